package org.pellatec.ver10.analyticsdevice.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element name="ConfigurationToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken" maxOccurs="unbounded"/&gt;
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
    "configurationToken"
})
@XmlRootElement(name = "DeleteAnalyticsEngineInputs")
public class DeleteAnalyticsEngineInputs {

    // At least one ConfigurationToken is expected by the schema; each string is a reference token
    // naming an input to delete. JAXB does not enforce the minimum, so an empty list sends a
    // request with no tokens. Duplicate tokens are kept as given.
    @XmlElement(name = "ConfigurationToken", required = true)
    protected List<String> configurationToken;

    /**
     * Gets the value of the configurationToken property.
     * 
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the configurationToken property.</p>
     * 
     * <p>For example, to add a new item, do as follows:</p>
     * <pre>
     *    getConfigurationToken().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link String }</p>
     * 
     * 
     * @return
     *     The value of the configurationToken property.
     */
    public List<String> getConfigurationToken() {
        // Lazily created so the getter never returns null, whether or not any tokens were
        // unmarshalled.
        if (configurationToken == null) {
            // The list preserves insertion order, which becomes the order of ConfigurationToken
            // elements in the request.
            configurationToken = new ArrayList<String>();
        }
        // Callers add tokens through this live list because no setter is provided.
        return this.configurationToken;
    }

}
