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
 * Request naming the certificate to delete by its ID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certificateID" })
@XmlRootElement(name = "DeleteCertificate")
public class DeleteCertificate {

    // Whitespace in the ID is collapsed on unmarshal. Null leaves the required element out of the
    // output.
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
        // Returns null if the ID was never set.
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
        // No format check is made against NCName here.
        this.certificateID = value;
    }

}
