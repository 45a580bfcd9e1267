/*
 * JAXB binding for the contentless root element GetServiceCapabilities; instances carry no data
 * and marshal to an element without children.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetServiceCapabilities")
public class GetServiceCapabilities {
}
