package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Requests the available options and limitations for an
 * AudioSourceConfigurations.
 *
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType>
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="ConfigurationToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken" minOccurs="0"/>
 *         <element name="ProfileToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "configurationToken",
        "profileToken"
})
@XmlRootElement(name = "GetAudioSourceConfigurationOptions")
public class GetAudioSourceConfigurationOptions {

    // Optional element from minOccurs="0"; when null, JAXB leaves ConfigurationToken out of the
    // XML entirely. The propOrder on the class fixes it before ProfileToken.
    @XmlElement(name = "ConfigurationToken")
    protected String configurationToken;
    // Also optional; the request may carry either token, both or neither, and nothing here checks
    // which combination was sent.
    @XmlElement(name = "ProfileToken")
    protected String profileToken;

    /**
     * Gets the value of the configurationToken property.
     *
     * @return
     * possible object is
     * {@link String }
     */
    public String getConfigurationToken() {
        // Returns null when the element was absent from the unmarshalled XML.
        return configurationToken;
    }

    /**
     * Sets the value of the configurationToken property.
     *
     * @param value allowed object is {@link String }
     */
    public void setConfigurationToken(String value) {
        // Passing null removes the element from the next marshalled request; no validation of the
        // token value is done here.
        this.configurationToken = value;
    }

    /**
     * Gets the value of the profileToken property.
     *
     * @return possible object is {@link String }
     */
    public String getProfileToken() {
        return profileToken;
    }

    /**
     * Sets the value of the profileToken property.
     *
     * @param value allowed object is {@link String }
     */
    public void setProfileToken(String value) {
        this.profileToken = value;
    }

}
