package org.pellatec.ver10.uplink.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.pellatec.ver10.uplink.wsdl package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name used to wrap a bare Capabilities value as a global element, since
     * Capabilities itself is not a root element.
     */
    private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/uplink/wsdl", "Capabilities");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pellatec.ver10.uplink.wsdl
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetServiceCapabilities }
     * 
     */
    public GetServiceCapabilities createGetServiceCapabilities() {
        return new GetServiceCapabilities();
    }

    /**
     * Create an instance of {@link GetServiceCapabilitiesResponse }
     * 
     */
    public GetServiceCapabilitiesResponse createGetServiceCapabilitiesResponse() {
        return new GetServiceCapabilitiesResponse();
    }

    /**
     * Create an instance of {@link Capabilities }
     * 
     */
    public Capabilities createCapabilities() {
        // Plain instance without the element wrapper; marshalling it directly needs the
        // JAXBElement overload below.
        return new Capabilities();
    }

    /**
     * Create an instance of {@link GetUplinks }
     * 
     */
    public GetUplinks createGetUplinks() {
        return new GetUplinks();
    }

    /**
     * Create an instance of {@link GetUplinksResponse }
     * 
     */
    public GetUplinksResponse createGetUplinksResponse() {
        return new GetUplinksResponse();
    }

    /**
     * Create an instance of {@link Configuration }
     * 
     */
    public Configuration createConfiguration() {
        return new Configuration();
    }

    /**
     * Create an instance of {@link SetUplink }
     * 
     */
    public SetUplink createSetUplink() {
        return new SetUplink();
    }

    /**
     * Create an instance of {@link SetUplinkResponse }
     * 
     */
    public SetUplinkResponse createSetUplinkResponse() {
        return new SetUplinkResponse();
    }

    /**
     * Create an instance of {@link DeleteUplink }
     * 
     */
    public DeleteUplink createDeleteUplink() {
        return new DeleteUplink();
    }

    /**
     * Create an instance of {@link DeleteUplinkResponse }
     * 
     */
    public DeleteUplinkResponse createDeleteUplinkResponse() {
        return new DeleteUplinkResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Capabilities }{@code >}
     * 
     * @param value
     * Java instance representing xml element's value.
     * @return
     * the new instance of {@link JAXBElement }{@code <}{@link Capabilities }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.pellatec.org/ver10/uplink/wsdl", name = "Capabilities")
    public JAXBElement<Capabilities> createCapabilities(Capabilities value) {
        // Null scope marks this as a global element declaration; the wrapper is needed to marshal
        // Capabilities on its own, because the class carries no root element annotation.
        return new JAXBElement<Capabilities>(_Capabilities_QNAME, Capabilities.class, null, value);
    }

}
