/*
 * Binds the GetScheduleList root element with optional Limit and StartReference children, written
 * in that order; it has the same shape as GetScheduleInfoList under a different element name.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"limit", "startReference"})
@XmlRootElement(name = "GetScheduleList")
public class GetScheduleList {

    // A boxed Integer lets the limit be absent; null omits the Limit element.
    @XmlElement(name = "Limit")
    protected Integer limit;

    // A null start reference omits the StartReference element.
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
