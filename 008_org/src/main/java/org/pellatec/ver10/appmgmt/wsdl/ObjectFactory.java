package org.pellatec.ver10.appmgmt.wsdl;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the org.pellatec.ver10.appmgmt.wsdl package.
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
	 * Holds the qualified name for the Capabilities element in the appmgmt wsdl namespace; it must
	 * match the namespace and name in the XmlElementDecl on createCapabilities(Capabilities), or
	 * marshalled elements will carry a different tag than the one JAXB registers.
	 */
	private final static QName _Capabilities_QNAME = new QName("http://www.pellatec.org/ver10/appmgmt/wsdl",
			"Capabilities");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: org.pellatec.ver10.appmgmt.wsdl
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link GetInstalledAppsResponse }
	 * 
	 */
	public GetInstalledAppsResponse createGetInstalledAppsResponse() {
		// Each no-argument factory returns a new empty instance with every field at its default;
		// callers fill the fields through setters before marshalling.
		return new GetInstalledAppsResponse();
	}

	/**
	 * Create an instance of {@link Uninstall }
	 * 
	 */
	public Uninstall createUninstall() {
		return new Uninstall();
	}

	/**
	 * Create an instance of {@link UninstallResponse }
	 * 
	 */
	public UninstallResponse createUninstallResponse() {
		return new UninstallResponse();
	}

	/**
	 * Create an instance of {@link GetAppsInfo }
	 * 
	 */
	public GetAppsInfo createGetAppsInfo() {
		return new GetAppsInfo();
	}

	/**
	 * Create an instance of {@link GetAppsInfoResponse }
	 * 
	 */
	public GetAppsInfoResponse createGetAppsInfoResponse() {
		return new GetAppsInfoResponse();
	}

	/**
	 * Create an instance of {@link AppInfo }
	 * 
	 */
	public AppInfo createAppInfo() {
		return new AppInfo();
	}

	/**
	 * Create an instance of {@link GetInstalledApps }
	 * 
	 */
	public GetInstalledApps createGetInstalledApps() {
		return new GetInstalledApps();
	}

	/**
	 * Create an instance of {@link GetInstalledAppsResponse.App }
	 * 
	 */
	public GetInstalledAppsResponse.App createGetInstalledAppsResponseApp() {
		// App is a nested static class, so it is reached through its outer type
		// GetInstalledAppsResponse, and the factory method name joins both names to keep it
		// unique.
		return new GetInstalledAppsResponse.App();
	}

	/**
	 * Create an instance of {@link Activate }
	 * 
	 */
	public Activate createActivate() {
		return new Activate();
	}

	/**
	 * Create an instance of {@link ActivateResponse }
	 * 
	 */
	public ActivateResponse createActivateResponse() {
		return new ActivateResponse();
	}

	/**
	 * Create an instance of {@link Deactivate }
	 * 
	 */
	public Deactivate createDeactivate() {
		return new Deactivate();
	}

	/**
	 * Create an instance of {@link DeactivateResponse }
	 * 
	 */
	public DeactivateResponse createDeactivateResponse() {
		return new DeactivateResponse();
	}

	/**
	 * Create an instance of {@link InstallLicense }
	 * 
	 */
	public InstallLicense createInstallLicense() {
		return new InstallLicense();
	}

	/**
	 * Create an instance of {@link InstallLicenseResponse }
	 * 
	 */
	public InstallLicenseResponse createInstallLicenseResponse() {
		return new InstallLicenseResponse();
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
		// This overload builds the bare Capabilities type, while createCapabilities(Capabilities)
		// wraps a value as the named root element for contexts that need the element declaration.
		return new Capabilities();
	}

	/**
	 * Create an instance of {@link GetDeviceId }
	 * 
	 */
	public GetDeviceId createGetDeviceId() {
		return new GetDeviceId();
	}

	/**
	 * Create an instance of {@link GetDeviceIdResponse }
	 * 
	 */
	public GetDeviceIdResponse createGetDeviceIdResponse() {
		return new GetDeviceIdResponse();
	}

	/**
	 * Create an instance of {@link LicenseInfo }
	 * 
	 */
	public LicenseInfo createLicenseInfo() {
		return new LicenseInfo();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link Capabilities }{@code >}
	 * 
	 * @param value
	 *            the value of the element
	 * @return JAXBElement<Capabilities> the JAXBElement<Capabilities>
	 *         constructed
	 */
	@XmlElementDecl(namespace = "http://www.pellatec.org/ver10/appmgmt/wsdl", name = "Capabilities")
	public JAXBElement<Capabilities> createCapabilities(Capabilities value) {
		// The scope argument is null, so this element is treated as global rather than local to
		// any enclosing type. The wrapper only names the value; it neither copies nor checks it,
		// so a null value is wrapped as it stands.
		return new JAXBElement<Capabilities>(_Capabilities_QNAME, Capabilities.class, null, value);
	}

}
