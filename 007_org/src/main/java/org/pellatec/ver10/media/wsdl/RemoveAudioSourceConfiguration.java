/*
 * JAXB root class for the RemoveAudioSourceConfiguration element, which holds a single
 * ProfileToken child string; the getter and setter only read and write that field.
 */
package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "profileToken"
})
@XmlRootElement(name = "RemoveAudioSourceConfiguration")
public class RemoveAudioSourceConfiguration {

    // Starts as null; required=true marks ProfileToken as mandatory in the schema mapping, but the
    // setter accepts any value, null included.
    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;

    public String getProfileToken() {
        return profileToken;
    }

    public void setProfileToken(String value) {
        this.profileToken = value;
    }

}
