package org.pellatec.ver10.actionengine.wsdl;

import java.math.BigInteger;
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
 * <p>Java class for HttpHostAddress complex type. <p> The following schema fragment specifies the expected content contained within this class. <p>
 * 
 * <pre>
 * &lt;complexType name="HttpHostAddress"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Value" type="{http://www.pellatec.org/ver10/actionengine/wsdl}string"/&gt;
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="formatType" use="required" type="{http://www.pellatec.org/ver10/actionengine/wsdl}AddressFormatType" /&gt;
 *       &lt;attribute name="portNo" type="{http://www.w3.org/2001/XMLSchema}integer" default="80" /&gt;
 *       &lt;anyAttribute/&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HttpHostAddress", propOrder = {"value", "any"})
public class HttpHostAddress {

	// Required text element, written before any wildcard elements by propOrder.
	@XmlElement(name = "Value", required = true)
	protected String value;
	@XmlAnyElement(lax = true)
	protected List<Object> any;
	@XmlAttribute(name = "formatType", required = true)
	protected AddressFormatType formatType;
	// Kept null when absent so marshalling leaves the attribute out; the getter supplies the
	// default.
	@XmlAttribute(name = "portNo")
	protected BigInteger portNo;
	// Unbound attributes are kept here for round trips; it starts empty, never null.
	@XmlAnyAttribute
	private Map<QName, String> otherAttributes = new HashMap<QName, String>();

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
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
		// On-demand creation; the returned list is the live backing list, never null.
		if (any == null) {
			any = new ArrayList<Object>();
		}
		return this.any;
	}

	/**
	 * Gets the value of the formatType property.
	 * 
	 * @return possible object is {@link AddressFormatType }
	 */
	public AddressFormatType getFormatType() {
		return formatType;
	}

	/**
	 * Sets the value of the formatType property.
	 * 
	 * @param value allowed object is {@link AddressFormatType }
	 */
	public void setFormatType(AddressFormatType value) {
		this.formatType = value;
	}

	/**
	 * Gets the value of the portNo property.
	 * 
	 * @return possible object is {@link BigInteger }
	 */
	public BigInteger getPortNo() {
		// Absent port reads as 80, the schema default for this type, unlike the FTP address, whose
		// default is 21. A new BigInteger is returned on each call, and values are not
		// range-checked.
		if (portNo == null) {
			return new BigInteger("80");
		} else {
			return portNo;
		}
	}

	/**
	 * Sets the value of the portNo property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 */
	public void setPortNo(BigInteger value) {
		this.portNo = value;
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
