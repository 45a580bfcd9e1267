package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * List all the configured OSDs in a device.
 *
 *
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
    "configurationToken"
})
@XmlRootElement(name = "GetOSDs")
public class GetOSDs {

    // Optional element; when null, the request carries no ConfigurationToken at all.
    @XmlElement(name = "ConfigurationToken")
    protected String configurationToken;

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
        // Passing null removes the element from the marshalled request.
        this.configurationToken = value;
    }

}
