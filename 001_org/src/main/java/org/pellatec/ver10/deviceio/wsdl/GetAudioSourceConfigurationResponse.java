package org.pellatec.ver10.deviceio.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AudioSourceConfiguration;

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
 *         &lt;element ref="{http://www.pellatec.org/ver10/schema}AudioSourceConfiguration"/>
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
    "audioSourceConfiguration",
    "any"
})
@XmlRootElement(name = "GetAudioSourceConfigurationResponse")
public class GetAudioSourceConfigurationResponse 
{
	// Required by the schema, yet it remains null if the device response omits the element.
	// Callers should check before use.
	@XmlElement(name = "AudioSourceConfiguration", required = true)
	protected AudioSourceConfiguration audioSourceConfiguration;
	// Holds vendor extension elements that follow the configuration. The propOrder keeps them
	// after it.
	@XmlAnyElement(lax = true)
	protected List<Object> any;

  /**
   * Gets the value of the audioSourceConfiguration property.
   * 
   * @return
   *     possible object is
   *     {@link AudioSourceConfiguration }
   *     
   */
  public AudioSourceConfiguration getAudioSourceConfiguration() 
  {
      return audioSourceConfiguration;
  }

  /**
   * Sets the value of the audioSourceConfiguration property.
   * 
   * @param value
   *     allowed object is
   *     {@link AudioSourceConfiguration }
   *     
   */
  public void setAudioSourceConfiguration(AudioSourceConfiguration value) 
  {
      this.audioSourceConfiguration = value;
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
      // Never returns null. An empty response yields an empty, modifiable list.
      if (any == null) 
      {
          any = new ArrayList<Object>();
      }
      return this.any;
  }
  
}
