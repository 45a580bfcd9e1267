package org.pellatec.ver10.authenticationbehavior.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>Java class for RecognitionGroup complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RecognitionGroup">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RecognitionMethod" type="{http://www.pellatec.org/ver10/authenticationbehavior/wsdl}RecognitionMethod" maxOccurs="unbounded"/>
 *         &lt;element name="Extension" type="{http://www.pellatec.org/ver10/authenticationbehavior/wsdl}RecognitionGroupExtension" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute processContents='lax'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecognitionGroup", propOrder = {
    "recognitionMethod",
    "extension"
})
public class RecognitionGroup {

    // The schema requires at least one RecognitionMethod, but nothing here enforces it; an empty
    // list is marshalled with no RecognitionMethod elements at all.
    @XmlElement(name = "RecognitionMethod")
    protected List<RecognitionMethod> recognitionMethod;
    // Null means the optional Extension element is left out when marshalling.
    @XmlElement(name = "Extension")
    protected RecognitionGroupExtension extension;
    // Attributes not named in the schema land here on unmarshal and are written back on marshal,
    // so unknown attributes survive a round trip.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the recognitionMethod property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the recognitionMethod property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRecognitionMethod().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RecognitionMethod }
     * 
     * 
     */
    public List<RecognitionMethod> getRecognitionMethod() {
        // The list is created on first access, so the getter never returns null, and calling it
        // alone is enough to make the field non-null.
        if (recognitionMethod == null) {
            recognitionMethod = new ArrayList<RecognitionMethod>();
        }
        return this.recognitionMethod;
    }

    /**
     * Gets the value of the extension property.
     * 
     * @return
     *     possible object is
     *     {@link RecognitionGroupExtension }
     *     
     */
    public RecognitionGroupExtension getExtension() {
        return extension;
    }

    /**
     * Sets the value of the extension property.
     * 
     * @param value
     *     allowed object is
     *     {@link RecognitionGroupExtension }
     *     
     */
    public void setExtension(RecognitionGroupExtension value) {
        this.extension = value;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * 
     * <p>
     * the map is keyed by the name of the attribute and 
     * the value is the string value of the attribute.
     * 
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     * 
     * 
     * @return
     *     always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
