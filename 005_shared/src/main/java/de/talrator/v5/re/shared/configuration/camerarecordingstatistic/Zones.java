package de.talrator.v5.re.shared.configuration.camerarecordingstatistic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Zone" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "zone" })
@XmlRootElement(name = "Zones")
public class Zones {
	// With FIELD access JAXB fills this list directly, and each Zone child element becomes one
	// entry in document order.
	@XmlElement(name = "Zone", required = true)
	protected List<ZoneStatistic>	zone;

	/**
	 * Gets the value of the zone property.
	 *
	 * <p>This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the zone property.
	 *
	 * <p>For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getZone().add(newItem);
	 * </pre>
	 *
	 * <p>Objects of the following type(s) are allowed in the list {@link ZoneStatistic }
	 */
	public List<ZoneStatistic> getZone() {
		// The list is created lazily, so the field stays null until it is first read; the getter
		// never returns null, and an empty list is written as no Zone elements.
		if (zone == null) {
			zone = new ArrayList<>();
		}
		// Returns the live list rather than a copy, so changes made by callers show up inside this
		// object.
		return zone;
	}
}
