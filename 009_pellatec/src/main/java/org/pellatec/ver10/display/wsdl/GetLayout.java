/*
 * JAXB root element for a display request that reads the current layout of one video output. It
 * holds the output token and a lazily built list for extra elements appended after it.
 */
package org.pellatec.ver10.display.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"videoOutput", "any"})
@XmlRootElement(name="GetLayout")
public class GetLayout {

    // Declared required, yet the setter accepts null; a caller must set this before marshalling to
    // produce a valid request.
    @XmlElement(name="VideoOutput", required=true)
    protected String videoOutput;
    @XmlAnyElement(lax=true)
    protected List<Object> any;

    public String getVideoOutput() {
        return videoOutput;
    }

    public void setVideoOutput(String value) {
        videoOutput = value;
    }

    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<>();
        }
        return this.any;
    }
}
