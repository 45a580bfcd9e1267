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
 *         &lt;element name="CertPathValidationPolicyID" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certPathValidationPolicyID" })
@XmlRootElement(name = "RemoveCertPathValidationPolicyAssignment")
public class RemoveCertPathValidationPolicyAssignment {

	// The ID must be present, because the element is required. The collapse adapter trims the text
	// and folds internal whitespace runs when reading, so " id " binds as "id". Only the xs:NCName
	// type is declared here; the ID's content is not checked.
	@XmlElement(name = "CertPathValidationPolicyID", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NCName")
	protected String certPathValidationPolicyID;

	/**
	 * 获取certPathValidationPolicyID属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCertPathValidationPolicyID() {
		return certPathValidationPolicyID;
	}

	/**
	 * 设置certPathValidationPolicyID属性的值。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCertPathValidationPolicyID(String value) {
		// No validation is done. A null value drops the required element from the output.
		this.certPathValidationPolicyID = value;
	}

}
