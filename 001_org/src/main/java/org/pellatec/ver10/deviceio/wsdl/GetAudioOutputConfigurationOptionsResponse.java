package org.pellatec.ver10.deviceio.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.AudioOutputConfigurationOptions;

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
 *         &lt;element ref="{http://www.pellatec.org/ver10/schema}AudioOutputOptions"/>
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
    "audioOutputOptions",
    "any"
})
@XmlRootElement(name = "GetAudioOutputConfigurationOptionsResponse")
public class GetAudioOutputConfigurationOptionsResponse 
{
	// Required in the schema, but nothing here enforces it, so the value may be null after
	// unmarshalling.
	@XmlElement(name = "AudioOutputOptions", required = true)
	protected AudioOutputConfigurationOptions audioOutputOptions;
	// Catches elements from other namespaces. With lax set, known types are bound to their classes
	// and unknown ones stay as DOM elements.
	@XmlAnyElement(lax = true)
	protected List<Object> any;

  /**
   * Gets the value of the audioOutputOptions property.
   * 
   * @return
   *     possible object is
   *     {@link AudioOutputConfigurationOptions }
   *     
   */
  public AudioOutputConfigurationOptions getAudioOutputOptions() 
  {
      return audioOutputOptions;
  }

  /**
   * Sets the value of the audioOutputOptions property.
   * 
   * @param value
   *     allowed object is
   *     {@link AudioOutputConfigurationOptions }
   *     
   */
  public void setAudioOutputOptions(AudioOutputConfigurationOptions value) 
  {
      this.audioOutputOptions = value;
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
      // Lazily creates the list, so callers never get null. The list is live and there is no
      // setter.
      if (any == null) 
      {
          any = new ArrayList<Object>();
      }
      return this.any;
  }
  
}
