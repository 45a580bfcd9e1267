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
    "accessPoint"
})
@XmlRootElement(name = "GetAccessPointsResponse")
public class GetAccessPointsResponse {

    // Zero or more items. Unknown tokens in the request may yield fewer items than were asked for.
    @XmlElement(name = "AccessPoint")
    protected List<AccessPoint> accessPoint;

    /**
     * 
     * 		AccessPoint Item Configuration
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
        // Lazy creation means a response with no AccessPoint elements reads as an empty list.
        if (accessPoint == null) {
            accessPoint = new ArrayList<AccessPoint>();
        }
        // Live reference; order follows the XML document order.
        return this.accessPoint;
    }

}
