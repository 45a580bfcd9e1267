package org.pellatec.ver10.advancedsecurity.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response lists zero or more configurations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "configuration" })
@XmlRootElement(name = "GetAllDot1XConfigurationsResponse")
public class GetAllDot1XConfigurationsResponse {

    // Each Configuration element becomes one entry, in document order.
    @XmlElement(name = "Configuration")
    protected List<Dot1XConfiguration> configuration;

    /**
     * Gets the value of the configuration property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the configuration property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConfiguration().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Dot1XConfiguration }
     * 
     * 
     * @return The value of the configuration property.
     */
    public List<Dot1XConfiguration> getConfiguration() {
        // Created lazily, so a response with no Configuration elements gives an empty list.
        if (configuration == null) {
            configuration = new ArrayList<>();
        }
        // Returns the live list, so edits to it alter the marshalled output.
        return this.configuration;
    }

}
