/*
 * Binds the empty AddEventBrokerResponse root element with JAXB; having no fields, it marshals to
 * and from a bare element.
 */
package org.pellatec.ver10.events.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "AddEventBrokerResponse")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class AddEventBrokerResponse {
}
