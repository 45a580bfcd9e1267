package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request that wraps a single required configuration element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dot1XConfiguration" })
@XmlRootElement(name = "AddDot1XConfiguration")
public class AddDot1XConfiguration {

    // The configuration object is held by reference, so later edits to it show up in this request.
    @XmlElement(name = "Dot1XConfiguration", required = true)
    protected Dot1XConfiguration dot1XConfiguration;

    /**
     * Gets the value of the dot1XConfiguration property.
     * 
     * @return possible object is {@link Dot1XConfiguration }
     * 
     */
    public Dot1XConfiguration getDot1XConfiguration() {
        return dot1XConfiguration;
    }

    /**
     * Sets the value of the dot1XConfiguration property.
     * 
     * @param value
     *            allowed object is {@link Dot1XConfiguration }
     * 
     */
    public void setDot1XConfiguration(Dot1XConfiguration value) {
        this.dot1XConfiguration = value;
    }

}
