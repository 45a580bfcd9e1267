package org.pellatec.ver10.doorcontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Paged list request. Both fields are optional and stay null when their elements are absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "limit",
        "startReference"
})
@XmlRootElement(name = "GetDoorList")
public class GetDoorList {

    // A boxed Integer lets an absent Limit (null) be told apart from an explicit zero.
    @XmlElement(name = "Limit")
    protected Integer limit;
    // Null asks for the first page; otherwise pass the NextStartReference from the previous
    // response.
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
        this.limit = value;
    }

    /**
     * Gets the value of the startReference property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStartReference() {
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
        this.startReference = value;
    }

}
