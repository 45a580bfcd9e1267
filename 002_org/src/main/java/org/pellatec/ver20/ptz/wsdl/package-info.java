/**
 * Binds this package's JAXB elements to the version 2 PTZ WSDL namespace, namespace-qualified.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver20/ptz/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver20.ptz.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
