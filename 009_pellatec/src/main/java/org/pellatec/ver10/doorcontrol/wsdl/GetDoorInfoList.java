package org.pellatec.ver10.doorcontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Paged listing request; both elements are optional and stay absent when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "limit",
    "startReference"
})
@XmlRootElement(name = "GetDoorInfoList")
public class GetDoorInfoList {

    // Boxed Integer so that an unset limit is omitted from the XML rather than sent as zero.
    @XmlElement(name = "Limit")
    protected Integer limit;
    // Continuation reference from an earlier page; null means the listing starts from the
    // beginning.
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
