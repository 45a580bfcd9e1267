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
@XmlRootElement(name = "CreateAnalyticsEngineControlResponse")
public class CreateAnalyticsEngineControlResponse {

    // The schema allows one or more Configuration elements. Under field access JAXB writes into
    // this field directly, and an empty list marshals as no elements at all, which the required
    // constraint does not catch.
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
        // The list is created lazily so that callers never see null; a response that had no
        // Configuration elements yields an empty list here rather than null.
        if (configuration == null) {
            // An ArrayList keeps the elements in document order, which is the order they are
            // marshalled back out.
            configuration = new ArrayList<AnalyticsEngineInput>();
        }
        // The live list is returned so that adding to it fills the response, which is why no
        // setter exists.
        return this.configuration;
    }

}
