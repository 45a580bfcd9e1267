/*
 * Binds the GetSpecialDayGroupList root element with optional Limit and StartReference children in
 * that order; it has the same shape as GetSpecialDayGroupInfoList under another element name.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"limit", "startReference"})
@XmlRootElement(name = "GetSpecialDayGroupList")
public class GetSpecialDayGroupList {

    // Boxed so that null can stand for an absent Limit element.
    @XmlElement(name = "Limit")
    protected Integer limit;

    // Null omits the StartReference element.
    @XmlElement(name = "StartReference")
    protected String startReference;

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer value) {
        this.limit = value;
    }

    public String getStartReference() {
        return startReference;
    }

    public void setStartReference(String value) {
        this.startReference = value;
    }
}
