/*
 * JAXB binding for the contentless root element GetRemoteDiscoveryMode; instances hold no state
 * and marshal to a bare element.
 */
package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetRemoteDiscoveryMode")
public class GetRemoteDiscoveryMode {
}
