/*
 * JAXB binding for the AddServerCertificateAssignmentResponse root element; with no fields, it
 * marshals to an element with no content.
 */
package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AddServerCertificateAssignmentResponse")
public class AddServerCertificateAssignmentResponse {

}
