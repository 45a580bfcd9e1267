/*
 * JAXB binding for the GetAssignedServerCertificates root element; it declares no fields, so it
 * marshals to an element with no content.
 */
package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GetAssignedServerCertificates")
public class GetAssignedServerCertificates {

}
