package org.pellatec.ver10.deviceio.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AudioSourceToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
 *         &lt;any processContents='lax' namespace='##other' maxOccurs="unbounded" minOccurs="0"/>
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
    "audioSourceToken",
    "any"
    })
@XmlRootElement(name = "GetAudioSourceConfiguration")
public class GetAudioSourceConfiguration 
{
	// The token is required in the schema, but a missing element leaves it null, and setting null
	// omits it on marshalling.
	@XmlElement(name = "AudioSourceToken", required = true)
	protected String audioSourceToken;
	// The list of extension elements stays null until getAny is first called or unmarshalling
	// fills it.
	@XmlAnyElement(lax = true)
	protected List<Object> any;

  /**
   * Gets the value of the audioSourceToken property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getAudioSourceToken() 
  {
      return audioSourceToken;
  }

  /**
   * Sets the value of the audioSourceToken property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setAudioSourceToken(String value) 
  {
      this.audioSourceToken = value;
  }

  /**
   * Gets the value of the any property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the any property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getAny().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link Object }
   * 
   * 
   */
  public List<Object> getAny() 
  {
      // Creating the list here lets callers add items directly. Nothing is copied.
      if (any == null) 
      {
          any = new ArrayList<Object>();
      }
      return this.any;
  }
  
}
