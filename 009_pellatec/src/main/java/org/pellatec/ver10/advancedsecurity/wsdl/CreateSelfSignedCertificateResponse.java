package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The response carries the ID of the new certificate.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certificateID" })
@XmlRootElement(name = "CreateSelfSignedCertificateResponse")
public class CreateSelfSignedCertificateResponse {

    // The value is whitespace-collapsed on unmarshal and is expected to be an NCName.
    @XmlElement(name = "CertificateID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String certificateID;

    /**
     * Gets the value of the certificateID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCertificateID() {
        // Returns null if the response lacked the element or validation was off.
        return certificateID;
    }

    /**
     * Sets the value of the certificateID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCertificateID(String value) {
        // Stored as given, with no format check.
        this.certificateID = value;
    }

}
