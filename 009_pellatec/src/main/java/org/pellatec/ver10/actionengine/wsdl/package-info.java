/**
 * Places the package's types in the action-engine namespace and qualifies local elements with it.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/actionengine/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
