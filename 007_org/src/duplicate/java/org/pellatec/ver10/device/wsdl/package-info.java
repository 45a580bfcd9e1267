/**
 * Binds the XML types of this package to the device WSDL namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/device/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
