/*
 * Holds the single boolean carried by the JAXB root element SetClientAuthenticationRequired. Field
 * access binds the field directly, so XML reads and writes skip the accessor pair, while Java
 * callers use the getter and setter.
 */
package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="ClientAuthenticationRequired" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "clientAuthenticationRequired" })
@XmlRootElement(name = "SetClientAuthenticationRequired")
public class SetClientAuthenticationRequired {

	// A primitive can never be null, so JAXB always writes this element. A document that omits it
	// leaves the default false.
	protected boolean clientAuthenticationRequired;

	/**
	 * 获取clientAuthenticationRequired属性的值。
	 * 
	 */
	public boolean isClientAuthenticationRequired() {
		return clientAuthenticationRequired;
	}

	/**
	 * 设置clientAuthenticationRequired属性的值。
	 * 
	 */
	public void setClientAuthenticationRequired(boolean value) {
		// The setter does no checking, and each call overwrites the value the next marshal will
		// emit.
		this.clientAuthenticationRequired = value;
	}

}
