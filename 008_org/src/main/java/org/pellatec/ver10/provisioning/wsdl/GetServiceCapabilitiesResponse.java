package org.pellatec.ver10.provisioning.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the GetServiceCapabilitiesResponse complex type; no members are used yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetServiceCapabilitiesResponse")
public class GetServiceCapabilitiesResponse {

}
