package org.pellatec.ver10.deviceio.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             This command requests the available options for the parameters
 *             of a digital input. If a physical input exists with the SetDigitalInputConfigurations command,
 *             the device shall return the available options for this specific input. A device shall support
 *             the Token parameter of the GetDigitalInputConfigurationOptions command.
 *         
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Token" type="{http://www.pellatec.org/ver10/schema}ReferenceToken" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "token"
})
@XmlRootElement(name = "GetDigitalInputConfigurationOptions")
public class GetDigitalInputConfigurationOptions {

  // Optional (minOccurs 0). Leaving it null omits the element, and the request then applies to no
  // specific input.
  @XmlElement(name = "Token")
  protected String token;

  /**
   * Gets the value of the token property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getToken() {
      return token;
  }

  /**
   * Sets the value of the token property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setToken(String value) {
      // Passing null clears the token, so the Token element is left out of the request.
      this.token = value;
  }

}
