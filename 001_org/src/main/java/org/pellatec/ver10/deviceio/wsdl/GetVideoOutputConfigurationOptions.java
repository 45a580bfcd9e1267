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
 * 
 *             This command requests the available options of the video output
 *             configuration parameters. If a physical video output exists with the
 *             SetVideoOutputConfiguration command, the device
 *             shall return the available options for the configuration provided in this command.
 *             A device shall list the video output options via
 *             GetVideoOutputConfigurationOptions command.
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
 *         &lt;element name="VideoOutputToken" type="{http://www.pellatec.org/ver10/schema}ReferenceToken"/>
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
    "videoOutputToken",
    "any"
})
@XmlRootElement(name = "GetVideoOutputConfigurationOptions")
public class GetVideoOutputConfigurationOptions 
{

  // Names the video output whose options are requested. The schema requires it, but nothing here
  // checks that it is set.
  @XmlElement(name = "VideoOutputToken", required = true)
  protected String videoOutputToken;

  // Lax wildcard: known extension types bind to classes and others remain DOM elements. Insertion
  // order follows the list order.
  @XmlAnyElement(lax = true)
  protected List<Object> any;

  /**
   * Gets the value of the videoOutputToken property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getVideoOutputToken() 
  {
      return videoOutputToken;
  }

  /**
   * Sets the value of the videoOutputToken property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setVideoOutputToken(String value) 
  {
      this.videoOutputToken = value;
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
      // Creates the list on first access. Because there is no setter, items can only be added
      // through this reference.
      if (any == null) 
      {
          any = new ArrayList<Object>();
      }
      return this.any;
  }

}
