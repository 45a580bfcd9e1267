package org.pellatec.ver10.advancedsecurity.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java类 anonymous complex type的定义。
 * 
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Crl" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *         &lt;element name="Alias" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AnyParameters" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *                   &lt;any/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "crl", "alias", "anyParameters" })
@XmlRootElement(name = "UploadCRL")
public class UploadCRL {

	// The content is carried as xs:base64Binary, with encoding and decoding done by JAXB. An empty
	// array differs from null: only null leaves out the required element.
	@XmlElement(name = "Crl", required = true)
	protected byte[] crl;
	@XmlElement(name = "Alias")
	protected String alias;
	// Without @XmlElement, the element binds as lower-case "anyParameters" rather than
	// "AnyParameters". When null, it is left out, since it is optional.
	protected UploadCRL.AnyParameters anyParameters;

	/**
	 * 获取crl属性的值。
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getCrl() {
		return crl;
	}

	/**
	 * 设置crl属性的值。
	 * 
	 * @param value allowed object is byte[]
	 */
	public void setCrl(byte[] value) {
		// The cast is a no-op. The array reference is stored as is, so later changes by the caller
		// show through.
		this.crl = ((byte[]) value);
	}

	/**
	 * 获取alias属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * 设置alias属性的值。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAlias(String value) {
		this.alias = value;
	}

	/**
	 * 获取anyParameters属性的值。
	 * 
	 * @return possible object is {@link UploadCRL.AnyParameters }
	 * 
	 */
	public UploadCRL.AnyParameters getAnyParameters() {
		return anyParameters;
	}

	/**
	 * 设置anyParameters属性的值。
	 * 
	 * @param value allowed object is {@link UploadCRL.AnyParameters }
	 * 
	 */
	public void setAnyParameters(UploadCRL.AnyParameters value) {
		this.anyParameters = value;
	}

	/**
	 * <p>
	 * Java类 anonymous complex type的定义。
	 * 
	 * <p>
	 * 以下模式片段指定包含在此类中的预期内容。
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
	 *         &lt;any/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "any" })
	public static class AnyParameters {

		// The any-sequence is unbounded and optional, so this holds zero or more arbitrary
		// elements. The lax setting binds the known ones to classes and keeps the rest as DOM
		// Elements.
		@XmlAnyElement(lax = true)
		protected List<Object> any;

		/**
		 * Gets the value of the any property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
		 * for the any property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getAny().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link Element }
		 * {@link Object }
		 * 
		 * 
		 */
		public List<Object> getAny() {
			// The list is created lazily, so this getter never returns null. An empty list writes
			// an empty AnyParameters element.
			if (any == null) {
				any = new ArrayList<Object>();
			}
			return this.any;
		}

	}

}
