/*
 * Binds the GetSpecialDayGroupInfoList root element with optional Limit and StartReference
 * children, written in that order as fixed by propOrder.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"limit", "startReference"})
@XmlRootElement(name = "GetSpecialDayGroupInfoList")
public class GetSpecialDayGroupInfoList {

    // Integer, not int, so the limit can be absent; null omits the Limit element.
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
