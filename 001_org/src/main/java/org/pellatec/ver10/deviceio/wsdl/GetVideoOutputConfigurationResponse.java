package org.pellatec.ver10.deviceio.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.pellatec.ver10.schema.VideoOutputConfiguration;

/**
 * 
 *             The response contains the requested video output configuration.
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
 *         &lt;element ref="{http://www.pellatec.org/ver10/schema}VideoOutputConfiguration"/>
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
    "videoOutputConfiguration",
    "any"
})
@XmlRootElement(name = "GetVideoOutputConfigurationResponse")
public class GetVideoOutputConfigurationResponse 
{

  // Required by the schema, but JAXB does not validate it by default, so it may be null when the
  // device omits it.
  @XmlElement(name = "VideoOutputConfiguration", required = true)
  protected VideoOutputConfiguration videoOutputConfiguration;
  
  // Extra elements from other namespaces that follow the configuration in the response are
  // collected here.
  @XmlAnyElement(lax = true)
  protected List<Object> any;

  /**
   * Gets the value of the videoOutputConfiguration property.
   * 
   * @return
   *     possible object is
   *     {@link VideoOutputConfiguration }
   *     
   */
  public VideoOutputConfiguration getVideoOutputConfiguration() 
  {
      return videoOutputConfiguration;
  }

  /**
   * Sets the value of the videoOutputConfiguration property.
   * 
   * @param value
   *     allowed object is
   *     {@link VideoOutputConfiguration }
   *     
   */
  public void setVideoOutputConfiguration(VideoOutputConfiguration value) 
  {
      this.videoOutputConfiguration = value;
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
      // Never null after this call. The returned list is the one held by the object, not a copy.
      if (any == null) 
      {
          any = new ArrayList<Object>();
      }
      return this.any;
  }
  
}
