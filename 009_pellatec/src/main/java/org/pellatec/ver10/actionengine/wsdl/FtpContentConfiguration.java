package org.pellatec.ver10.actionengine.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for FtpContentConfiguration complex type. <p> The following schema fragment specifies the expected content contained
 * within this class. <p>
 * 
 * <pre>
 * &lt;complexType name="FtpContentConfiguration"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="UploadImages" type="{http://www.pellatec.org/ver10/actionengine/wsdl}FtpContentConfigurationUploadImages" minOccurs="0"/&gt;
 *         &lt;element name="UploadFile" type="{http://www.pellatec.org/ver10/actionengine/wsdl}FtpContentConfigurationUploadFile" minOccurs="0"/&gt;
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="Type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;anyAttribute/&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FtpContentConfiguration", propOrder = {"uploadImages",
		"uploadFile", "any"})
public class FtpContentConfiguration {

	// Optional element; stays null when UploadImages is absent, and a null value is left out on
	// marshal rather than written as an empty element.
	@XmlElement(name = "UploadImages")
	protected FtpContentConfigurationUploadImages uploadImages;
	// Optional like UploadImages; by propOrder it is written after UploadImages and before any
	// extension elements.
	@XmlElement(name = "UploadFile")
	protected FtpContentConfigurationUploadFile uploadFile;
	// Lax wildcard: unknown elements whose type is known to the JAXB context come back as bound
	// objects, others as DOM elements. Null until first read through getAny.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	// Marked required, but nothing here enforces it; a null type is accepted by the setter and
	// only a schema-validating marshaller would reject it.
	@XmlAttribute(name = "Type", required = true)
	protected String type;
	// Collects attributes with no matching field, so they survive a read and write round trip.
	// Created eagerly, so it is never null.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	/**
	 * Gets the value of the uploadImages property.
	 * 
	 * @return possible object is {@link FtpContentConfigurationUploadImages }
	 */
	public FtpContentConfigurationUploadImages getUploadImages() {
		return uploadImages;
	}

	/**
	 * Sets the value of the uploadImages property.
	 * 
	 * @param value allowed object is {@link FtpContentConfigurationUploadImages }
	 */
	public void setUploadImages(FtpContentConfigurationUploadImages value) {
		this.uploadImages = value;
	}

	/**
	 * Gets the value of the uploadFile property.
	 * 
	 * @return possible object is {@link FtpContentConfigurationUploadFile }
	 */
	public FtpContentConfigurationUploadFile getUploadFile() {
		return uploadFile;
	}

	/**
	 * Sets the value of the uploadFile property.
	 * 
	 * @param value allowed object is {@link FtpContentConfigurationUploadFile }
	 */
	public void setUploadFile(FtpContentConfigurationUploadFile value) {
		this.uploadFile = value;
	}

	/**
	 * Gets the value of the any property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
	 * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the any property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAny().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 */
	public List<Object> getAny() {
		// Lazy creation keeps an empty wildcard list at null until asked for, and guarantees
		// callers a non-null list they can add to.
		if (any == null) {
			any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets a map that contains attributes that aren't bound to any typed property on this class.
	 * <p>
	 * the map is keyed by the name of the attribute and the value is the string value of the attribute. the map returned by this method is live, and
	 * you can add new attribute by updating the map directly. Because of this design, there's no setter.
	 * 
	 * @return always non-null
	 */
	public Map<QName, String> getOtherAttributes() {
		return otherAttributes;
	}

}
