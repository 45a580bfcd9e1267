package org.pellatec.ver10.appmgmt.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Info" type="{http://www.pellatec.org/ver10/appmgmt/wsdl}AppInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "info"
})
@XmlRootElement(name = "GetAppsInfoResponse")
public class GetAppsInfoResponse {

    // Stays null when the response contains no Info elements. Each Info element becomes one
    // AppInfo entry, in document order.
    @XmlElement(name = "Info")
    protected List<AppInfo> info;

    /**
     * Gets the value of the info property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the info property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getInfo().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AppInfo }
     */
    public List<AppInfo> getInfo() {
        // Callers get an empty list instead of null for a response with no applications. The
        // returned list is live, so adding to it changes what gets marshalled.
        if (info == null) {
            info = new ArrayList<AppInfo>();
        }
        return this.info;
    }

}
