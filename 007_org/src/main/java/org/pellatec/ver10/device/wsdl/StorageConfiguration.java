package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.DeviceEntity;

/**
 * Java class for the StorageConfiguration complex type; no members are used yet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StorageConfiguration")
public class StorageConfiguration extends DeviceEntity {

}
