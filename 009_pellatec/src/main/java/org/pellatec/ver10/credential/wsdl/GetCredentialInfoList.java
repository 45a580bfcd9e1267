/*
 * Carries the paging inputs of GetCredentialInfoList: an optional Limit and an optional
 * StartReference. Both are nullable, and the accessors store values without any checks.
 */
package org.pellatec.ver10.credential.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"limit", "startReference"})
@XmlRootElement(name = "GetCredentialInfoList")
public class GetCredentialInfoList {

    // The boxed Integer type allows null, which omits the element. No range is enforced here, so 0
    // or negative values pass through unchanged.
    @XmlElement(name = "Limit")
    protected Integer limit;

    // This is an opaque string that is passed through as given; when it is null, the
    // StartReference element is left out.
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
