package org.pellatec.ver10.provisioning.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.pellatec.ver10.provisioning.wsdl package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * One shared name for the Capabilities element, used when wrapping a Capabilities value in a
     * JAXBElement below.
     */
    private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/provisioning/wsdl",
            "Capabilities");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: org.pellatec.ver10.provisioning.wsdl
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Capabilities }
     * 
     */
    public Capabilities createCapabilities() {
        return new org.pellatec.ver10.provisioning.wsdl.Capabilities();
    }

    /**
     * Create an instance of {@link GetServiceCapabilities }
     * 
     */
    public GetServiceCapabilities createGetServiceCapabilities() {
        return new org.pellatec.ver10.provisioning.wsdl.GetServiceCapabilities();
    }

    /**
     * Create an instance of {@link GetServiceCapabilitiesResponse }
     * 
     */
    public GetServiceCapabilitiesResponse createGetServiceCapabilitiesResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.GetServiceCapabilitiesResponse();
    }

    /**
     * Create an instance of {@link PanMove }
     * 
     */
    public PanMove createPanMove() {
        return new org.pellatec.ver10.provisioning.wsdl.PanMove();
    }

    /**
     * Create an instance of {@link PanMoveResponse }
     * 
     */
    public PanMoveResponse createPanMoveResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.PanMoveResponse();
    }

    /**
     * Create an instance of {@link TiltMove }
     * 
     */
    public TiltMove createTiltMove() {
        return new org.pellatec.ver10.provisioning.wsdl.TiltMove();
    }

    /**
     * Create an instance of {@link TiltMoveResponse }
     * 
     */
    public TiltMoveResponse createTiltMoveResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.TiltMoveResponse();
    }

    /**
     * Create an instance of {@link ZoomMove }
     * 
     */
    public ZoomMove createZoomMove() {
        return new org.pellatec.ver10.provisioning.wsdl.ZoomMove();
    }

    /**
     * Create an instance of {@link ZoomMoveResponse }
     * 
     */
    public ZoomMoveResponse createZoomMoveResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.ZoomMoveResponse();
    }

    /**
     * Create an instance of {@link RollMove }
     * 
     */
    public RollMove createRollMove() {
        return new org.pellatec.ver10.provisioning.wsdl.RollMove();
    }

    /**
     * Create an instance of {@link RollMoveResponse }
     * 
     */
    public RollMoveResponse createRollMoveResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.RollMoveResponse();
    }

    /**
     * Create an instance of {@link FocusMove }
     * 
     */
    public FocusMove createFocusMove() {
        return new org.pellatec.ver10.provisioning.wsdl.FocusMove();
    }

    /**
     * Create an instance of {@link FocusMoveResponse }
     * 
     */
    public FocusMoveResponse createFocusMoveResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.FocusMoveResponse();
    }

    /**
     * Create an instance of {@link Stop }
     * 
     */
    public Stop createStop() {
        return new org.pellatec.ver10.provisioning.wsdl.Stop();
    }

    /**
     * Create an instance of {@link StopResponse }
     * 
     */
    public StopResponse createStopResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.StopResponse();
    }

    /**
     * Create an instance of {@link GetUsage }
     * 
     */
    public GetUsage createGetUsage() {
        return new org.pellatec.ver10.provisioning.wsdl.GetUsage();
    }

    /**
     * Create an instance of {@link GetUsageResponse }
     * 
     */
    public GetUsageResponse createGetUsageResponse() {
        return new org.pellatec.ver10.provisioning.wsdl.GetUsageResponse();
    }

    /**
     * Create an instance of {@link Usage }
     * 
     */
    public Usage createUsage() {
        return new org.pellatec.ver10.provisioning.wsdl.Usage();
    }

    /**
     * Create an instance of {@link SourceCapabilities }
     * 
     */
    public SourceCapabilities createSourceCapabilities() {
        return new org.pellatec.ver10.provisioning.wsdl.SourceCapabilities();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Capabilities }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.pellatec.org/ver10/provisioning/wsdl", name = "Capabilities")
    public JAXBElement<Capabilities> createCapabilities(Capabilities value) {
        // The null scope declares a global element rather than one local to an enclosing type; the
        // value may be null, giving an element with no content.
        return new JAXBElement<Capabilities>(_Capabilities_QNAME, Capabilities.class, null, value);
    }

}
