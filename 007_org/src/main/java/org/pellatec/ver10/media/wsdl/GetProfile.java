package org.pellatec.ver10.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Get a specific profile specified by ProfileToken.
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
 *         <element name="ProfileToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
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
    "profileToken"
})
@XmlRootElement(name = "GetProfile")
public class GetProfile {

    // required = true only shapes the generated schema; a null value still marshals, just without
    // ProfileToken, so callers must set it.
    @XmlElement(name = "ProfileToken", required = true)
    protected String profileToken;

    /**
     * Gets the value of the profileToken property.
     *
     *
     */
    public String getProfileToken() {
        // May be null after unmarshalling input that omitted the element.
        return profileToken;
    }

    /**
     * Sets the value of the profileToken property.
     *
     *
     */
    public void setProfileToken(String value) {
        // Stored as given, with no null or empty check.
        this.profileToken = value;
    }

}
