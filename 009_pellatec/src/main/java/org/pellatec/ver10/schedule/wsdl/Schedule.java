package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Schedule complex type; no members are used yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Schedule")
public class Schedule {

}
