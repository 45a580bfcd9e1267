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
 * Request body with one required policy ID. Since the element has no namespace given here, its
 * qualification comes from the package-level schema settings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certPathValidationPolicyID" })
@XmlRootElement(name = "AddCertPathValidationPolicyAssignment")
public class AddCertPathValidationPolicyAssignment {

    // The adapter trims leading and trailing whitespace and collapses inner runs on unmarshal, so
    // " a  b " arrives as "a b". The required flag does not stop the setter from storing null.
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
        // Returns null until a value is set or unmarshalled.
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
        // No check is made here, so a value that is not a valid NCName is only rejected, if at
        // all, by schema validation.
        this.certPathValidationPolicyID = value;
    }

}
