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
 * Request with one required policy ID, whose whitespace is collapsed on unmarshal.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certPathValidationPolicyID" })
@XmlRootElement(name = "DeleteCertPathValidationPolicy")
public class DeleteCertPathValidationPolicy {

    // The required flag only affects schema generation and validation. A null value marshals with
    // the element missing.
    @XmlElement(name = "CertPathValidationPolicyID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String certPathValidationPolicyID;

    /**
     * Gets the value of the certPathValidationPolicyID property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCertPathValidationPolicyID() {
        // Returns null until a value is set.
        return certPathValidationPolicyID;
    }

    /**
     * Sets the value of the certPathValidationPolicyID property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCertPathValidationPolicyID(String value) {
        // Stored as given, with no check.
        this.certPathValidationPolicyID = value;
    }

}
