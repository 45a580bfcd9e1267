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
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for FtpFileNameConfigurations complex type. <p> The following schema fragment specifies the expected content contained within this
 * class. <p>
 * 
 * <pre>
 * &lt;complexType name="FtpFileNameConfigurations"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="file_name" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="suffix" type="{http://www.pellatec.org/ver10/actionengine/wsdl}FileSuffixType" /&gt;
 *       &lt;anyAttribute/&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FtpFileNameConfigurations", propOrder = {
		"any"
})
public class FtpFileNameConfigurations {

	// Lax wildcard, the only child content of this type; null until getAny first creates it.
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	@XmlAttribute(name = "file_name")
	protected String fileName;
	// Left null when the attribute is absent, so marshalling omits it even though the getter
	// reports NONE.
	@XmlAttribute(name = "suffix")
	protected FileSuffixType suffix;
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
		// Created on first read so the returned list is never null and additions go straight into
		// this object.
		if (any == null) {
			any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Gets the value of the fileName property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Sets the value of the fileName property.
	 * 
	 * @param value allowed object is {@link String }
	 */
	public void setFileName(String value) {
		this.fileName = value;
	}

	/**
	 * Gets the value of the suffix property.
	 * 
	 * @return possible object is {@link FileSuffixType }
	 */
	public FileSuffixType getSuffix() {
		// Absent suffix reads as NONE, so callers never see null; the field itself stays null, and
		// setSuffix(null) restores this default.
		if (suffix == null) {
			return FileSuffixType.NONE;
		} else {
			return suffix;
		}
	}

	/**
	 * Sets the value of the suffix property.
	 * 
	 * @param value allowed object is {@link FileSuffixType }
	 */
	public void setSuffix(FileSuffixType value) {
		this.suffix = value;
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
