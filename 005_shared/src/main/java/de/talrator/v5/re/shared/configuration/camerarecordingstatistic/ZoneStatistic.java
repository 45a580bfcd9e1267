package de.talrator.v5.re.shared.configuration.camerarecordingstatistic;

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
 *         &lt;element ref="{}ZonePath"/>
 *         &lt;element ref="{}IsStartup"/>
 *         &lt;element ref="{}IsWritable"/>
 *         &lt;element ref="{}Quota"/>
 *         &lt;element ref="{}UsedSpace"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "zonePath", "isStartup", "isWritable", "quota", "usedSpace" })
@XmlRootElement(name = "Zone")
public class ZoneStatistic {

	// required = true is recorded in the generated schema, but JAXB does not by default reject a
	// document where the path is missing, so zonePath may still be null after unmarshalling.
	@XmlElement(name = "ZonePath", required = true)
	protected String	zonePath;

	// The field is named isStartup, so the generated getter becomes isIsStartup; renaming the
	// field changes the getter name and the bean property.
	@XmlElement(name = "IsStartup")
	protected boolean	isStartup;

	@XmlElement(name = "IsWritable")
	protected boolean	isWritable;

	// quota and usedSpace are primitives, so an absent element reads as 0; a zero quota cannot be
	// told apart from no quota.
	@XmlElement(name = "Quota")
	protected long		quota;

	@XmlElement(name = "UsedSpace")
	protected long		usedSpace;

	/**
	 * Gets the value of the zonePath property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getZonePath() {
		return zonePath;
	}

	/**
	 * Sets the value of the zonePath property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setZonePath(String value) {
		zonePath = value;
	}

	/**
	 * Gets the value of the isStartup property.
	 * 
	 */
	public boolean isIsStartup() {
		return isStartup;
	}

	/**
	 * Sets the value of the isStartup property.
	 * 
	 */
	public void setIsStartup(boolean value) {
		isStartup = value;
	}

	/**
	 * Gets the value of the isWritable property.
	 * 
	 */
	public boolean isIsWritable() {
		return isWritable;
	}

	/**
	 * Sets the value of the isWritable property.
	 * 
	 */
	public void setIsWritable(boolean value) {
		isWritable = value;
	}

	/**
	 * Gets the value of the quota property.
	 * 
	 */
	public long getQuota() {
		return quota;
	}

	/**
	 * Sets the value of the quota property.
	 * 
	 */
	public void setQuota(long value) {
		quota = value;
	}

	/**
	 * Gets the value of the usedSpace property.
	 * 
	 */
	public long getUsedSpace() {
		return usedSpace;
	}

	/**
	 * Sets the value of the usedSpace property.
	 * 
	 */
	public void setUsedSpace(long value) {
		usedSpace = value;
	}

}
