package org.pellatec.ver10.accesscontrol.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Area Type 
 * 
 * <p>Java class for Area complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Area">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.pellatec.org/ver10/accesscontrol/wsdl}AreaInfo">
 *       &lt;sequence>
 *         &lt;element name="Extension" type="{http://www.pellatec.org/ver10/accesscontrol/wsdl}AreaExtension" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Area", propOrder = {
    "extension"
})
public class Area
    extends AreaInfo
{

    // Marshalled after every element inherited from AreaInfoBase, because a subclass's sequence
    // follows its base type's content.
    @XmlElement(name = "Extension")
    protected AreaExtension extension;

    /**
     * Gets the value of the extension property.
     * 
     * @return
     *     possible object is
     *     {@link AreaExtension }
     *     
     */
    public AreaExtension getExtension() {
        // Null when the optional Extension element was absent; the schema allows zero or one.
        return extension;
    }

    /**
     * Sets the value of the extension property.
     * 
     * @param value
     *     allowed object is
     *     {@link AreaExtension }
     *     
     */
    public void setExtension(AreaExtension value) {
        // Passing null drops the Extension element from the next marshalled output.
        this.extension = value;
    }

}
