package org.pellatec.ver10.deviceio.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             The options may differ for different parameters of an output type. A device
 *             shall return the available options of an output based on the physically
 *             available configuration types via the command
 *             GetRelayOutputOptions.
 *             A device shall support the RelayOutputToken parameter of the GetRelayOutputOptions command in order 
 *             to give information about the available options for the selected input.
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
 *         &lt;element name="RelayOutputToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken" minOccurs="0"/>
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
    "relayOutputToken"
})
@XmlRootElement(name = "GetRelayOutputOptions")
public class GetRelayOutputOptions 
{

  // Optional (minOccurs 0). When null, the RelayOutputToken element is not written.
  @XmlElement(name = "RelayOutputToken")
  protected String relayOutputToken;

  /**
   * Gets the value of the relayOutputToken property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getRelayOutputToken() 
  {
      return relayOutputToken;
  }

  /**
   * Sets the value of the relayOutputToken property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setRelayOutputToken(String value) 
  {
      // Setting null removes the token from the marshalled request.
      this.relayOutputToken = value;
  }

}
