/**
 * Binds the XML types of this package to the schema namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/schema", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
