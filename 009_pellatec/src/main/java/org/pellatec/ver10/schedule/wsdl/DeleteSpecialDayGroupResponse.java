/*
 * Binds an empty DeleteSpecialDayGroupResponse root element with no fields, so its instances carry
 * no data and marshal to the bare element.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeleteSpecialDayGroupResponse")
public class DeleteSpecialDayGroupResponse {
}
