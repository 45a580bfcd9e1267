/*
 * Carries the body of a CreateCertPathValidationPolicy request: an alias, validation parameters, a
 * list of trust anchors and an empty AnyParameters holder, each bound to an element in the
 * advancedsecurity namespace. JAXB fills the fields directly and writes them in propOrder order.
 * Single members use plain getters and setters, while the trust anchor list is created lazily and
 * changed in place.
 */
package org.pellatec.ver10.advancedsecurity.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the anonymous content of the CreateCertPathValidationPolicy element.
 * One member per part of its operation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "alias", "parameters", "trustAnchor", "anyParameters"
})
@XmlRootElement(name = "CreateCertPathValidationPolicy", namespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
public class CreateCertPathValidationPolicy {

    @XmlElement(name = "Alias", namespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    protected String alias;
    @XmlElement(name = "Parameters", namespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    protected CertPathValidationParameters parameters;
    @XmlElement(name = "TrustAnchor", namespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    protected List<TrustAnchor> trustAnchor;
    @XmlElement(name = "anyParameters", namespace = "http://www.pellatec.org/ver10/advancedsecurity/wsdl")
    protected AnyParameters anyParameters;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        this.alias = value;
    }

    public CertPathValidationParameters getParameters() {
        return parameters;
    }

    public void setParameters(CertPathValidationParameters value) {
        this.parameters = value;
    }

    // Unlike the other members it has no setter: the first call creates an empty list and later
    // calls return that same list. Anchors are therefore added to the returned list, and an absent
    // element reads as empty rather than null.
    public List<TrustAnchor> getTrustAnchor() {
        if (trustAnchor == null) {
            trustAnchor = new ArrayList<TrustAnchor>();
        }
        return this.trustAnchor;
    }

    // Returns null when the element was absent or never set, as the alias and parameters getters
    // also do.
    public AnyParameters getAnyParameters() {
        return anyParameters;
    }

    public void setAnyParameters(AnyParameters value) {
        this.anyParameters = value;
    }

    /**
     * Java class for the anonymous AnyParameters content; no members are used.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class AnyParameters {

    }

}
