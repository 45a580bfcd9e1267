/*
 * Holds the repeated FormatTypeInfo elements of a GetSupportedFormatTypesResponse in a list that
 * is created on demand.
 */
package org.pellatec.ver10.credential.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "formatTypeInfo")
@XmlRootElement(name = "GetSupportedFormatTypesResponse")
public class GetSupportedFormatTypesResponse {

    /**
     * The element is marked required, but the code does not check it, so an empty list marshals to
     * no FormatTypeInfo elements.
     */
    @XmlElement(name = "FormatTypeInfo", required = true)
    protected List<CredentialIdentifierFormatTypeInfo> formatTypeInfo;

    /**
     * Creates the list lazily and returns the same instance on each call, so callers fill the
     * response through it.
     */
    public List<CredentialIdentifierFormatTypeInfo> getFormatTypeInfo() {
        if (formatTypeInfo == null) {
            formatTypeInfo = new ArrayList<>();
        }
        return formatTypeInfo;
    }
}
