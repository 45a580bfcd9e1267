package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Limit" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="StartReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "limit",
    "startReference"
})
@XmlRootElement(name = "GetAccessPointList")
public class GetAccessPointList {

    // Boxed so that an absent Limit (null) differs from an explicit 0; when null, the element is
    // left out.
    @XmlElement(name = "Limit")
    protected Integer limit;
    // Pass the NextStartReference from the previous response; null asks for the first page.
    @XmlElement(name = "StartReference")
    protected String startReference;

    /**
     * Gets the value of the limit property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getLimit() {
        // Null when no limit was given. Range checks are left to the device.
        return limit;
    }

    /**
     * Sets the value of the limit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setLimit(Integer value) {
        // Null removes the Limit element from the request.
        this.limit = value;
    }

    /**
     * 
     * 		StartReference returned by previous call
     * 
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStartReference() {
        // Null means start from the beginning of the list.
        return startReference;
    }

    /**
     * Sets the value of the startReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStartReference(String value) {
        // Stored as is, with no check against earlier responses.
        this.startReference = value;
    }

}
