/*
 * Describes a requested stream through two child elements, Stream then Transport. The stream is an
 * enum; the transport wraps a protocol enum.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the StreamSetup complex type: the stream type and the transport of a requested
 * stream.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StreamSetup", propOrder = {
    "stream",
    "transport"
})
public class StreamSetup {

    // Marked required in the schema binding, but the setter accepts null without checking.
    @XmlElement(name = "Stream", required = true)
    protected StreamType stream;
    // Like stream, this is required by the binding but the setter does not check it.
    @XmlElement(name = "Transport", required = true)
    protected Transport transport;

    public StreamType getStream() {
        return stream;
    }

    public void setStream(StreamType value) {
        this.stream = value;
    }

    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport value) {
        this.transport = value;
    }

}
