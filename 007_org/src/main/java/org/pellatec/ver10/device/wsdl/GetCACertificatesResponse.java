package org.pellatec.ver10.device.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

import org.pellatec.ver10.schema.Certificate;

/**
 * This response contains all the CA certificates.
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "caCertificate"
})
@XmlRootElement(name = "GetCACertificatesResponse")
public class GetCACertificatesResponse {

    // Each repeated CACertificate element becomes one list entry, in document order.
    @XmlElement(name = "CACertificate")
    protected List<Certificate> caCertificate;

    /**
     * Certificate contents.
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Certificate }
     *
     *
     */
    public List<Certificate> getCACertificate() {
        // Lazily created so callers never see null; an absent CACertificate element yields an
        // empty list.
        if (caCertificate == null) {
            caCertificate = new ArrayList<>();
        }
        // Returns the live list, not a copy: callers add certificates through it, and there is no
        // setter.
        return this.caCertificate;
    }

}
