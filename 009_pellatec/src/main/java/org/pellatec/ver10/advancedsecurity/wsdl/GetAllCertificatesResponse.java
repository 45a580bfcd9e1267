package org.pellatec.ver10.advancedsecurity.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The response lists zero or more certificates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certificate" })
@XmlRootElement(name = "GetAllCertificatesResponse")
public class GetAllCertificatesResponse {

    // X509Certificate is the type from this package, not java.security.cert.X509Certificate.
    @XmlElement(name = "Certificate")
    protected List<X509Certificate> certificate;

    /**
     * Gets the value of the certificate property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the certificate property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCertificate().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link X509Certificate }
     * 
     * 
     * @return The value of the certificate property.
     */
    public List<X509Certificate> getCertificate() {
        // Created lazily, so a response with no certificates gives an empty list rather than null.
        if (certificate == null) {
            certificate = new ArrayList<>();
        }
        // Returns the live list, so changes to it alter what gets marshalled.
        return this.certificate;
    }

}
