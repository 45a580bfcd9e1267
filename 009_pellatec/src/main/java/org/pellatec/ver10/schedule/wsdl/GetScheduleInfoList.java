/*
 * Binds the GetScheduleInfoList root element with two optional children, written in the order
 * Limit then StartReference as fixed by propOrder.
 */
package org.pellatec.ver10.schedule.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"limit", "startReference"})
@XmlRootElement(name = "GetScheduleInfoList")
public class GetScheduleInfoList {

    // Integer rather than int so that null can mean the element is absent; a null limit produces
    // no Limit element.
    @XmlElement(name = "Limit")
    protected Integer limit;

    // Also optional; left null, it produces no StartReference element.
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
