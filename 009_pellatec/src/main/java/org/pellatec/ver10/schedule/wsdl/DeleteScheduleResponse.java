/*
 * Binds an empty DeleteScheduleResponse root element; the class has no fields, so marshalling
 * writes the bare element and unmarshalling yields an instance with no data.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DeleteScheduleResponse")
public class DeleteScheduleResponse {
}
