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
@XmlRootElement(name = "GetVideoOutputConfiguration")
public class GetVideoOutputConfiguration 
{
	// Required by the schema, but left unchecked. It must be set before sending, or the request
	// carries no token.
	@XmlElement(name = "VideoOutputToken", required = true)
	protected String videoOutputToken;
	// Extension elements from other namespaces. The propOrder places them after the token.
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
      // Returns the live backing list, creating it on first use. Edits change the request
      // directly.
      if (any == null) 
      {
          any = new ArrayList<Object>();
      }
      return this.any;
  }

}
