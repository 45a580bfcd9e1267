package de.talrator.v5.re.shared.configuration.ltesupport;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the de.talrator.v5.re.shared.configuration.ltesupport package.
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
	 * The namespace is empty because the schema declares its elements with no target namespace;
	 * these names must match the XmlElement names used in LTESupportConfiguration.
	 */
	private final static QName	_ResolveIPHost_QNAME			= new QName("", "ResolveIPHost");

	private final static QName	_ResolveIPPort_QNAME			= new QName("", "ResolveIPPort");

	private final static QName	_ResolveIPTimeout_QNAME			= new QName("", "ResolveIPTimeout");

	private final static QName	_ResolveIPRetryInterval_QNAME	= new QName("", "ResolveIPRetryInterval");

	private final static QName	_ResolveIPRetryCount_QNAME		= new QName("", "ResolveIPRetryCount");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: de.talrator.v5.re.shared.configuration.ltesupport
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link LTESupportConfiguration }
	 * 
	 */
	public LTESupportConfiguration createLTESupportConfiguration() {
		// Used by JAXB through the XmlRegistry when it instantiates the LTESupport root element.
		return new LTESupportConfiguration();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ResolveIPHost")
	public JAXBElement<String> createResolveIPHost(String value) {
		// The scope argument is null, which marks the element as global rather than local to a
		// containing type.
		return new JAXBElement<String>(_ResolveIPHost_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ResolveIPPort")
	public JAXBElement<Integer> createResolveIPPort(Integer value) {
		// The boxed Integer lets a null value be wrapped, whereas the matching field in
		// LTESupportConfiguration is a primitive int.
		return new JAXBElement<Integer>(_ResolveIPPort_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ResolveIPTimeout")
	public JAXBElement<Integer> createResolveIPTimeout(Integer value) {
		return new JAXBElement<Integer>(_ResolveIPTimeout_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ResolveIPRetryInterval")
	public JAXBElement<Integer> createResolveIPRetryInterval(Integer value) {
		return new JAXBElement<Integer>(_ResolveIPRetryInterval_QNAME, Integer.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ResolveIPRetryCount")
	public JAXBElement<Integer> createResolveIPRetryCount(Integer value) {
		return new JAXBElement<Integer>(_ResolveIPRetryCount_QNAME, Integer.class, null, value);
	}

}
