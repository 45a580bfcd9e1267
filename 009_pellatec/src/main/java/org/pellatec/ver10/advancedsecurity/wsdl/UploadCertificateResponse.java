package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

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
 *         &lt;element name="CertificateID" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *         &lt;element name="KeyID" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certificateID", "keyID" })
@XmlRootElement(name = "UploadCertificateResponse")
public class UploadCertificateResponse {

	// The collapse adapter normalizes whitespace when reading. Both IDs are required, and
	// propOrder writes CertificateID before KeyID.
	@XmlElement(name = "CertificateID", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NCName")
	protected String certificateID;
	// No validation is done. A null value drops the required KeyID element from the output.
	@XmlElement(name = "KeyID", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NCName")
	protected String keyID;

	/**
	 * 获取certificateID属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCertificateID() {
		return certificateID;
	}

	/**
	 * 设置certificateID属性的值。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCertificateID(String value) {
		this.certificateID = value;
	}

	/**
	 * 获取keyID属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKeyID() {
		return keyID;
	}

	/**
	 * 设置keyID属性的值。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setKeyID(String value) {
		this.keyID = value;
	}

}
