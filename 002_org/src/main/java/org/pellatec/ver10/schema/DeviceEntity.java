/*
 * JAXB base type for entities identified by a single token attribute, bound by direct field
 * access. The XmlSeeAlso list makes a JAXB context built for this type also load each listed
 * subclass, so those subclasses can be read and written wherever a DeviceEntity is expected.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.device.wsdl.StorageConfiguration;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceEntity")
@XmlSeeAlso({
    StorageConfiguration.class,
    RelayOutput.class,
    NetworkInterface.class,
    DigitalInput.class,
    VideoSource.class,
    PTZNode.class,
    OSDConfiguration.class,
    AudioSource.class,
    AudioOutput.class,
    VideoOutput.class
})
public class DeviceEntity {

    // Written as an XML attribute rather than a child element; required marks it mandatory in the
    // schema only, and the setter still accepts null.
    @XmlAttribute(name = "token", required = true)
    protected String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }

}
