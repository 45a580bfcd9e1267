package org.pellatec.ver10.appmgmt.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for Capabilities complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="Capabilities">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="FormatsSupported" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Licensing" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="UploadPath" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="EventTopicPrefix" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Capabilities", propOrder = {
        "any"
})
public class Capabilities {

    // Under lax mode, child elements with a known JAXB root become bound objects and all others
    // become DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // A List mapped to an attribute is marshalled as a whitespace-separated list. On input, "zip
    // tar" becomes ["zip", "tar"], so a single format cannot contain a space.
    @XmlAttribute(name = "FormatsSupported")
    protected List<String> formatsSupported;
    // A wrapper type, so null means the attribute was absent. Unboxing the result of isLicensing
    // without a null check can throw NullPointerException.
    @XmlAttribute(name = "Licensing")
    protected Boolean licensing;
    // Kept as a plain String. The anyURI type is not enforced on assignment.
    @XmlAttribute(name = "UploadPath")
    @XmlSchemaType(name = "anyURI")
    protected String uploadPath;
    @XmlAttribute(name = "EventTopicPrefix")
    protected String eventTopicPrefix;
    // Created eagerly and never replaced, so getOtherAttributes always returns a non-null map.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the any property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the formatsSupported property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the formatsSupported property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getFormatsSupported().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getFormatsSupported() {
        // Creates the list on first access. Once it exists, an empty list is marshalled as an
        // attribute with empty text, while a null field leaves the attribute out.
        if (formatsSupported == null) {
            formatsSupported = new ArrayList<String>();
        }
        return this.formatsSupported;
    }

    /**
     * Gets the value of the licensing property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isLicensing() {
        // May return null when the attribute was absent.
        return licensing;
    }

    /**
     * Sets the value of the licensing property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setLicensing(Boolean value) {
        this.licensing = value;
    }

    /**
     * Gets the value of the uploadPath property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUploadPath() {
        return uploadPath;
    }

    /**
     * Sets the value of the uploadPath property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUploadPath(String value) {
        this.uploadPath = value;
    }

    /**
     * Gets the value of the eventTopicPrefix property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEventTopicPrefix() {
        return eventTopicPrefix;
    }

    /**
     * Sets the value of the eventTopicPrefix property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEventTopicPrefix(String value) {
        this.eventTopicPrefix = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     * <p>
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // The live map is returned, so any entry added is written as an extra attribute of
        // Capabilities.
        return otherAttributes;
    }

}
