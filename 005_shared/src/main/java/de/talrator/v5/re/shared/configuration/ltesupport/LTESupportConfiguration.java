package de.talrator.v5.re.shared.configuration.ltesupport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ResolveIPHost"/>
 *         &lt;element ref="{}ResolveIPPort"/>
 *         &lt;element ref="{}ResolveIPTimeout"/>
 *         &lt;element ref="{}ResolveIPRetryInterval"/>
 *         &lt;element ref="{}ResolveIPRetryCount"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "resolveIPHost", "resolveIPPort", "resolveIPTimeout", "resolveIPRetryInterval", "resolveIPRetryCount" })
@XmlRootElement(name = "LTESupport")
public class LTESupportConfiguration {

	// required = true only marks the schema; when the element is missing the host is still null
	// after unmarshalling, so check it before resolving.
	@XmlElement(name = "ResolveIPHost", required = true)
	protected String	resolveIPHost;

	// Port, timeout, retry interval and retry count are primitive ints, so any missing element
	// reads as 0; a zero value cannot be told apart from one that was never configured.
	@XmlElement(name = "ResolveIPPort")
	protected int		resolveIPPort;

	@XmlElement(name = "ResolveIPTimeout")
	protected int		resolveIPTimeout;

	// This class checks no range; a negative or zero interval or count is stored as it is given.
	@XmlElement(name = "ResolveIPRetryInterval")
	protected int		resolveIPRetryInterval;

	@XmlElement(name = "ResolveIPRetryCount")
	protected int		resolveIPRetryCount;

	/**
	 * Gets the value of the resolveIPHost property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResolveIPHost() {
		return resolveIPHost;
	}

	/**
	 * Sets the value of the resolveIPHost property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setResolveIPHost(String value) {
		resolveIPHost = value;
	}

	/**
	 * Gets the value of the resolveIPPort property.
	 * 
	 */
	public int getResolveIPPort() {
		return resolveIPPort;
	}

	/**
	 * Sets the value of the resolveIPPort property.
	 * 
	 */
	public void setResolveIPPort(int value) {
		resolveIPPort = value;
	}

	/**
	 * Gets the value of the resolveIPTimeout property.
	 * 
	 */
	public int getResolveIPTimeout() {
		return resolveIPTimeout;
	}

	/**
	 * Sets the value of the resolveIPTimeout property.
	 * 
	 */
	public void setResolveIPTimeout(int value) {
		resolveIPTimeout = value;
	}

	/**
	 * Gets the value of the resolveIPRetryInterval property.
	 * 
	 */
	public int getResolveIPRetryInterval() {
		return resolveIPRetryInterval;
	}

	/**
	 * Sets the value of the resolveIPRetryInterval property.
	 * 
	 */
	public void setResolveIPRetryInterval(int value) {
		resolveIPRetryInterval = value;
	}

	/**
	 * Gets the value of the resolveIPRetryCount property.
	 * 
	 */
	public int getResolveIPRetryCount() {
		return resolveIPRetryCount;
	}

	/**
	 * Sets the value of the resolveIPRetryCount property.
	 * 
	 */
	public void setResolveIPRetryCount(int value) {
		resolveIPRetryCount = value;
	}

}
