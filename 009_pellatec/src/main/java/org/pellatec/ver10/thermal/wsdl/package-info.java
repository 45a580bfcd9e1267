/**
 * QUALIFIED elementFormDefault puts the local elements of this package's beans into the thermal
 * wsdl namespace.
 */
@XmlSchema(namespace = "http://www.pellatec.org/ver10/thermal/wsdl", elementFormDefault = XmlNsForm.QUALIFIED)
package org.pellatec.ver10.thermal.wsdl;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
