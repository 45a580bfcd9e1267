package org.pellatec.ver10.accesscontrol.wsdl;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="NextStartReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AccessPoint" type="{http://www.pellatec.org/ver10/accesscontrol/wsdl}AccessPoint" maxOccurs="unbounded" minOccurs="0"/>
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
    "nextStartReference",
    "accessPoint"
})
@XmlRootElement(name = "GetAccessPointListResponse")
public class GetAccessPointListResponse {

    // Null or missing means this is the last page; a non-null value goes into the next request's
    // StartReference.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;
    // May hold fewer items than the requested Limit even when more pages follow; go by
    // nextStartReference, not by count.
    @XmlElement(name = "AccessPoint")
    protected List<AccessPoint> accessPoint;

    /**
     * 
     * 	StartReference to use in next call to get the following items.
     * 	If absent, no more items to get.
     * 
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNextStartReference() {
        // Callers should loop until this returns null. An empty string is still a reference and
        // does not end paging.
        return nextStartReference;
    }

    /**
     * Sets the value of the nextStartReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNextStartReference(String value) {
        // Setting null marks the response as the final page.
        this.nextStartReference = value;
    }

    /**
     * 
     * 	AccessPoint Configuration Info item.
     * 
     * Gets the value of the accessPoint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the accessPoint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAccessPoint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AccessPoint }
     * 
     * 
     */
    public List<AccessPoint> getAccessPoint() {
        // Created on first access, so an empty page reads as an empty list, never null.
        if (accessPoint == null) {
            accessPoint = new ArrayList<AccessPoint>();
        }
        // Live list: additions here are marshalled with the response.
        return this.accessPoint;
    }

}
