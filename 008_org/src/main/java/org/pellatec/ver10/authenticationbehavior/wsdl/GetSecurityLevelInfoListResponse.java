/*
 * Carries one page of a GetSecurityLevelInfoListResponse for JAXB. propOrder fixes the element
 * order: NextStartReference first, then each SecurityLevelInfo.
 */
package org.pellatec.ver10.authenticationbehavior.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the GetSecurityLevelInfoListResponse element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nextStartReference", "securityLevelInfo"
})
@XmlRootElement(name = "GetSecurityLevelInfoListResponse")
public class GetSecurityLevelInfoListResponse {

    // Null means the NextStartReference element is omitted when this object is marshalled.
    @XmlElement(name = "NextStartReference")
    protected String nextStartReference;
    @XmlElement(name = "SecurityLevelInfo")
    protected List<SecurityLevelInfo> securityLevelInfo;

    public String getNextStartReference() {
        return nextStartReference;
    }

    public void setNextStartReference(String value) {
        this.nextStartReference = value;
    }

    public List<SecurityLevelInfo> getSecurityLevelInfo() {
        // The first call creates an empty list, so the result is never null. With no setter,
        // callers fill the response by adding to this live list.
        if (securityLevelInfo == null) {
            securityLevelInfo = new ArrayList<SecurityLevelInfo>();
        }
        return this.securityLevelInfo;
    }

}
