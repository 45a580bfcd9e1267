package org.pellatec.ver10.actionengine.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the DeleteActionsResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeleteActionsResponse")
public class DeleteActionsResponse {

}
