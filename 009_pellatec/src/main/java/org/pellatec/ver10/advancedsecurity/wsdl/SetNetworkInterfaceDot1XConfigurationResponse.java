package org.pellatec.ver10.advancedsecurity.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="RebootNeeded" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "rebootNeeded" })
@XmlRootElement(name = "SetNetworkInterfaceDot1XConfigurationResponse")
public class SetNetworkInterfaceDot1XConfigurationResponse {

	// As a primitive, the field defaults to false when the element is missing, so "absent" cannot
	// be told apart from "no reboot".
	@XmlElement(name = "RebootNeeded")
	protected boolean rebootNeeded;

	/**
	 * 获取rebootNeeded属性的值。
	 * 
	 */
	public boolean isRebootNeeded() {
		return rebootNeeded;
	}

	/**
	 * 设置rebootNeeded属性的值。
	 * 
	 */
	public void setRebootNeeded(boolean value) {
		this.rebootNeeded = value;
	}

}
