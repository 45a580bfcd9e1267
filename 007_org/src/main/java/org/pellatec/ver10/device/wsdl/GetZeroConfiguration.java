/*
 * Binds the contentless root element GetZeroConfiguration for JAXB; no state exists, so
 * marshalling writes only the element.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetZeroConfiguration")
public class GetZeroConfiguration {
}
