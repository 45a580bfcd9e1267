/*
 * Binds the OperatePresetTourResponse XML element to a JAXB class that holds no content.
 */
package org.pellatec.ver20.ptz.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty type name keeps the schema type anonymous to this element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OperatePresetTourResponse")
public class OperatePresetTourResponse {

}
