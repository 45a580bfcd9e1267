/*
 * JAXB root element for a display request that removes one pane configuration from a video output.
 * It names the output and the pane by token and then allows any extra elements. The two tokens are
 * plain fields with getters and setters, and the extension list is created lazily by its getter.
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
@XmlType(name="", propOrder={"videoOutput", "paneToken", "any"})
@XmlRootElement(name="DeletePaneConfiguration")
public class DeletePaneConfiguration {

    @XmlElement(name="VideoOutput", required=true)
    protected String videoOutput;
    @XmlElement(name="PaneToken", required=true)
    protected String paneToken;
    @XmlAnyElement(lax=true)
    protected List<Object> any;

    public String getVideoOutput() {
        return videoOutput;
    }

    public void setVideoOutput(String value) {
        videoOutput = value;
    }

    public String getPaneToken() {
        return paneToken;
    }

    public void setPaneToken(String value) {
        paneToken = value;
    }

    // The first call creates an empty list; later calls return that same list, so entries added
    // through it persist on this object.
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<>();
        }
        return this.any;
    }
}
