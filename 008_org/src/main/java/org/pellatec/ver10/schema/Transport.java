package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the Transport complex type; the optional tunnel is not bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Transport", propOrder = {
    "protocol"
})
public class Transport {

    // With no @XmlEnumValue the protocol is written as its constant name, such as TCP; a null
    // protocol drops the element.
    @XmlElement(name = "Protocol", required = true)
    protected TransportProtocol protocol;

    public TransportProtocol getProtocol() {
        return protocol;
    }

    public void setProtocol(TransportProtocol value) {
        this.protocol = value;
    }

}
