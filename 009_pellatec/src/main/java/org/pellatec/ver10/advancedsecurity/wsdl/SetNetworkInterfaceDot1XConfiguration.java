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
 *         &lt;element name="Token" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *         &lt;element name="Dot1XID" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "token", "dot1XID" })
@XmlRootElement(name = "SetNetworkInterfaceDot1XConfiguration")
public class SetNetworkInterfaceDot1XConfiguration {

	// No name is given, so the element binds as lower-case "token". There is no collapse adapter
	// here, unlike dot1XID, so surrounding whitespace is kept.
	@XmlElement(required = true)
	protected String token;
	// The collapse adapter trims and folds whitespace on input. propOrder writes this element
	// after token.
	@XmlElement(name = "Dot1XID", required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlSchemaType(name = "NCName")
	protected String dot1XID;

	/**
	 * 获取token属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getToken() {
		return token;
	}

	/**
	 * 设置token属性的值。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setToken(String value) {
		this.token = value;
	}

	/**
	 * 获取dot1XID属性的值。
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDot1XID() {
		return dot1XID;
	}

	/**
	 * 设置dot1XID属性的值。
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDot1XID(String value) {
		this.dot1XID = value;
	}

}
