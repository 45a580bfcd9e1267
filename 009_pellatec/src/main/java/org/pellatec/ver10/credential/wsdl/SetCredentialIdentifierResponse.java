/*
 * Empty JAXB root element answering a set-identifier request; it has no fields, so only its
 * presence is marshalled.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="")
@XmlRootElement(name="SetCredentialIdentifierResponse")
public class SetCredentialIdentifierResponse {

}
