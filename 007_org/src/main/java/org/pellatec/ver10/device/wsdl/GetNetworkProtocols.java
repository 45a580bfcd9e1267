/*
 * Represents the root element GetNetworkProtocols as an anonymous JAXB type with no children, so
 * any instance marshals identically.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetNetworkProtocols")
public class GetNetworkProtocols {
}
