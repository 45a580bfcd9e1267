package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Requests the available options and limitations for an
 * MetadataConfigurations.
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
@XmlRootElement(name = "GetMetadataConfigurationOptions")
public class GetMetadataConfigurationOptions {

    // Optional element from minOccurs="0"; when null it is left out of the XML. The propOrder
    // places it before ProfileToken.
    @XmlElement(name = "ConfigurationToken")
    protected String configurationToken;
    // Also optional; either token, both or neither may be sent, and nothing here checks the
    // combination.
    @XmlElement(name = "ProfileToken")
    protected String profileToken;

    /**
     * Gets the value of the configurationToken property.
     *
     *
     */
    public String getConfigurationToken() {
        // Returns null when the element was absent.
        return configurationToken;
    }

    /**
     * Sets the value of the configurationToken property.
     *
     *
     */
    public void setConfigurationToken(String value) {
        // Passing null removes the element from the next marshalled request.
        this.configurationToken = value;
    }

    /**
     * Gets the value of the profileToken property.
     *
     *
     */
    public String getProfileToken() {
        return profileToken;
    }

    /**
     * Sets the value of the profileToken property.
     *
     *
     */
    public void setProfileToken(String value) {
        this.profileToken = value;
    }

}
