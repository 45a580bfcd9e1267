/**
 * Qualified form puts this package's elements in the device IO WSDL namespace (spelled deviceIO,
 * as DeviceIOPService uses it).
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/deviceIO/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.deviceio.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
