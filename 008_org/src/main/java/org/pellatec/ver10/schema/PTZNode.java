package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PTZNode complex type; no members are used yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PTZNode")
public class PTZNode extends DeviceEntity {

}
