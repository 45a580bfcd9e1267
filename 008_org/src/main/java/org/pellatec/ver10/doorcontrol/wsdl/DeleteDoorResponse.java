/*
 * Maps the JAXB root element DeleteDoorResponse, which carries no child content.
 */
package org.pellatec.ver10.doorcontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No fields exist, so marshalling yields an empty element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeleteDoorResponse")
public class DeleteDoorResponse {

}
