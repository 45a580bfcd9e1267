/*
 * Defines the empty ModifyCredentialResponse root element; it has no fields, so it marshals with
 * no child content.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ModifyCredentialResponse")
public class ModifyCredentialResponse {}
