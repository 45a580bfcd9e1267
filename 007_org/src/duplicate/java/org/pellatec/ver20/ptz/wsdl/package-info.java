/**
 * Binds the XML types of this package to the PTZ WSDL namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver20/ptz/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver20.ptz.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
