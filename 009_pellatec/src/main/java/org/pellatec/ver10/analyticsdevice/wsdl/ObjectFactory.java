package org.pellatec.ver10.analyticsdevice.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the org.pellatec.ver10.analyticsdevice.wsdl package.
 * 
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * The namespace must match package-info; a mismatch would give a QName that the schema does
	 * not recognise. It is created once and shared, since QName is immutable.
	 */
	private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/analyticsdevice/wsdl",
			"Capabilities");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.pellatec.ver10.analyticsdevice.wsdl
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link GetServiceCapabilities }
	 * 
	 */
	public GetServiceCapabilities createGetServiceCapabilities() {
		// The factory methods only construct empty instances, so required fields still have to be
		// filled in by the caller.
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
		// Returns the bare type with no root-element wrapper; to marshal it on its own, use the
		// JAXBElement overload below.
		return new Capabilities();
	}

	/**
	 * Create an instance of {@link DeleteAnalyticsEngineControl }
	 * 
	 */
	public DeleteAnalyticsEngineControl createDeleteAnalyticsEngineControl() {
		return new DeleteAnalyticsEngineControl();
	}

	/**
	 * Create an instance of {@link DeleteAnalyticsEngineControlResponse }
	 * 
	 */
	public DeleteAnalyticsEngineControlResponse createDeleteAnalyticsEngineControlResponse() {
		return new DeleteAnalyticsEngineControlResponse();
	}

	/**
	 * Create an instance of {@link CreateAnalyticsEngineInputs }
	 * 
	 */
	public CreateAnalyticsEngineInputs createCreateAnalyticsEngineInputs() {
		return new CreateAnalyticsEngineInputs();
	}

	/**
	 * Create an instance of {@link CreateAnalyticsEngineInputsResponse }
	 * 
	 */
	public CreateAnalyticsEngineInputsResponse createCreateAnalyticsEngineInputsResponse() {
		return new CreateAnalyticsEngineInputsResponse();
	}

	/**
	 * Create an instance of {@link CreateAnalyticsEngineControl }
	 * 
	 */
	public CreateAnalyticsEngineControl createCreateAnalyticsEngineControl() {
		return new CreateAnalyticsEngineControl();
	}

	/**
	 * Create an instance of {@link CreateAnalyticsEngineControlResponse }
	 * 
	 */
	public CreateAnalyticsEngineControlResponse createCreateAnalyticsEngineControlResponse() {
		return new CreateAnalyticsEngineControlResponse();
	}

	/**
	 * Create an instance of {@link SetAnalyticsEngineControl }
	 * 
	 */
	public SetAnalyticsEngineControl createSetAnalyticsEngineControl() {
		return new SetAnalyticsEngineControl();
	}

	/**
	 * Create an instance of {@link SetAnalyticsEngineControlResponse }
	 * 
	 */
	public SetAnalyticsEngineControlResponse createSetAnalyticsEngineControlResponse() {
		return new SetAnalyticsEngineControlResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineControl }
	 * 
	 */
	public GetAnalyticsEngineControl createGetAnalyticsEngineControl() {
		return new GetAnalyticsEngineControl();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineControlResponse }
	 * 
	 */
	public GetAnalyticsEngineControlResponse createGetAnalyticsEngineControlResponse() {
		return new GetAnalyticsEngineControlResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineControls }
	 * 
	 */
	public GetAnalyticsEngineControls createGetAnalyticsEngineControls() {
		return new GetAnalyticsEngineControls();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineControlsResponse }
	 * 
	 */
	public GetAnalyticsEngineControlsResponse createGetAnalyticsEngineControlsResponse() {
		return new GetAnalyticsEngineControlsResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngine }
	 * 
	 */
	public GetAnalyticsEngine createGetAnalyticsEngine() {
		return new GetAnalyticsEngine();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineResponse }
	 * 
	 */
	public GetAnalyticsEngineResponse createGetAnalyticsEngineResponse() {
		return new GetAnalyticsEngineResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngines }
	 * 
	 */
	public GetAnalyticsEngines createGetAnalyticsEngines() {
		return new GetAnalyticsEngines();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEnginesResponse }
	 * 
	 */
	public GetAnalyticsEnginesResponse createGetAnalyticsEnginesResponse() {
		return new GetAnalyticsEnginesResponse();
	}

	/**
	 * Create an instance of {@link SetVideoAnalyticsConfiguration }
	 * 
	 */
	public SetVideoAnalyticsConfiguration createSetVideoAnalyticsConfiguration() {
		return new SetVideoAnalyticsConfiguration();
	}

	/**
	 * Create an instance of {@link SetVideoAnalyticsConfigurationResponse }
	 * 
	 */
	public SetVideoAnalyticsConfigurationResponse createSetVideoAnalyticsConfigurationResponse() {
		return new SetVideoAnalyticsConfigurationResponse();
	}

	/**
	 * Create an instance of {@link SetAnalyticsEngineInput }
	 * 
	 */
	public SetAnalyticsEngineInput createSetAnalyticsEngineInput() {
		return new SetAnalyticsEngineInput();
	}

	/**
	 * Create an instance of {@link SetAnalyticsEngineInputResponse }
	 * 
	 */
	public SetAnalyticsEngineInputResponse createSetAnalyticsEngineInputResponse() {
		return new SetAnalyticsEngineInputResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineInput }
	 * 
	 */
	public GetAnalyticsEngineInput createGetAnalyticsEngineInput() {
		return new GetAnalyticsEngineInput();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineInputResponse }
	 * 
	 */
	public GetAnalyticsEngineInputResponse createGetAnalyticsEngineInputResponse() {
		return new GetAnalyticsEngineInputResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineInputs }
	 * 
	 */
	public GetAnalyticsEngineInputs createGetAnalyticsEngineInputs() {
		return new GetAnalyticsEngineInputs();
	}

	/**
	 * Create an instance of {@link GetAnalyticsEngineInputsResponse }
	 * 
	 */
	public GetAnalyticsEngineInputsResponse createGetAnalyticsEngineInputsResponse() {
		return new GetAnalyticsEngineInputsResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsDeviceStreamUri }
	 * 
	 */
	public GetAnalyticsDeviceStreamUri createGetAnalyticsDeviceStreamUri() {
		// Both required fields start null; set StreamSetup and the control token before sending.
		return new GetAnalyticsDeviceStreamUri();
	}

	/**
	 * Create an instance of {@link GetAnalyticsDeviceStreamUriResponse }
	 * 
	 */
	public GetAnalyticsDeviceStreamUriResponse createGetAnalyticsDeviceStreamUriResponse() {
		return new GetAnalyticsDeviceStreamUriResponse();
	}

	/**
	 * Create an instance of {@link GetVideoAnalyticsConfiguration }
	 * 
	 */
	public GetVideoAnalyticsConfiguration createGetVideoAnalyticsConfiguration() {
		return new GetVideoAnalyticsConfiguration();
	}

	/**
	 * Create an instance of {@link GetVideoAnalyticsConfigurationResponse }
	 * 
	 */
	public GetVideoAnalyticsConfigurationResponse createGetVideoAnalyticsConfigurationResponse() {
		return new GetVideoAnalyticsConfigurationResponse();
	}

	/**
	 * Create an instance of {@link DeleteAnalyticsEngineInputs }
	 * 
	 */
	public DeleteAnalyticsEngineInputs createDeleteAnalyticsEngineInputs() {
		return new DeleteAnalyticsEngineInputs();
	}

	/**
	 * Create an instance of {@link DeleteAnalyticsEngineInputsResponse }
	 * 
	 */
	public DeleteAnalyticsEngineInputsResponse createDeleteAnalyticsEngineInputsResponse() {
		return new DeleteAnalyticsEngineInputsResponse();
	}

	/**
	 * Create an instance of {@link GetAnalyticsState }
	 * 
	 */
	public GetAnalyticsState createGetAnalyticsState() {
		return new GetAnalyticsState();
	}

	/**
	 * Create an instance of {@link GetAnalyticsStateResponse }
	 * 
	 */
	public GetAnalyticsStateResponse createGetAnalyticsStateResponse() {
		return new GetAnalyticsStateResponse();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Capabilities }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.pellatec.org/ver10/analyticsdevice/wsdl", name = "Capabilities")
	public JAXBElement<Capabilities> createCapabilities(Capabilities value) {
		// Wraps the value in a Capabilities element in the service namespace. The null scope makes
		// it a global element declaration, and a null value is stored as given.
		return (new JAXBElement<Capabilities>(_Capabilities_QNAME, Capabilities.class, null, value));
	}

}
