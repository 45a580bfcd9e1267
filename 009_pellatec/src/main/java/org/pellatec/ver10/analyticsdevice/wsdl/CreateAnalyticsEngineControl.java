package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngineControl;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Configuration" type="{http://www.pellatec.org/ver10/schema}AnalyticsEngineControl"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "configuration"
})
@XmlRootElement(name = "CreateAnalyticsEngineControl")
public class CreateAnalyticsEngineControl {

    // The element is marked required, so the schema expects exactly one Configuration child; JAXB
    // itself does not reject a null value on marshal, it simply omits the element, which produces
    // a message that does not match the schema. The field is accessed directly because the class
    // uses field access, so the getter and setter are not involved in binding.
    @XmlElement(name = "Configuration", required = true)
    protected AnalyticsEngineControl configuration;

    /**
     * Gets the value of the configuration property.
     * 
     * @return
     *     possible object is
     *     {@link AnalyticsEngineControl }
     *     
     */
    public AnalyticsEngineControl getConfiguration() {
        // Returns null when no Configuration element was present or none was set; callers must
        // check before dereferencing.
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link AnalyticsEngineControl }
     *     
     */
    public void setConfiguration(AnalyticsEngineControl value) {
        // No copy is made, so later changes to the passed control object are visible through this
        // wrapper until it is marshalled.
        this.configuration = value;
    }

}
