package org.pellatec.ver10.analyticsdevice.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AnalyticsEngineInput;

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
 *         &lt;element name="Configuration" type="{http://www.pellatec.org/ver10/schema}AnalyticsEngineInput" maxOccurs="unbounded"/&gt;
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
@XmlRootElement(name = "CreateAnalyticsEngineInputsResponse")
public class CreateAnalyticsEngineInputsResponse {

    // One or more Configuration elements are expected; each holds an input created by the device,
    // and an empty list would marshal as no elements at all.
    @XmlElement(name = "Configuration", required = true)
    protected List<AnalyticsEngineInput> configuration;

    /**
     * Gets the value of the configuration property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the configuration property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getConfiguration().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link AnalyticsEngineInput }</p>
     * 
     * 
     * @return
     *     The value of the configuration property.
     */
    public List<AnalyticsEngineInput> getConfiguration() {
        // Lazy creation means the getter never returns null, even when the response contained no
        // Configuration elements.
        if (configuration == null) {
            // An ArrayList preserves element order, so the inputs come back in the order the
            // device listed them.
            configuration = new ArrayList<AnalyticsEngineInput>();
        }
        // Modifying this returned list changes what gets marshalled, as the class offers no
        // setter.
        return this.configuration;
    }

}
