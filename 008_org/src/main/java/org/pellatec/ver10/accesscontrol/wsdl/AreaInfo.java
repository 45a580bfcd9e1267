package org.pellatec.ver10.accesscontrol.wsdl;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Areainfo Type 
 * 
 * <p>Java class for AreaInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AreaInfo">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.pellatec.org/ver10/accesscontrol/wsdl}AreaInfoBase">
 *       &lt;anyAttribute processContents='lax'/>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AreaInfo")
@XmlSeeAlso({
    // Lets the JAXB context that knows AreaInfo also bind Area, so an Area held in an AreaInfo
    // slot keeps its subtype when marshalled.
    Area.class
})
public class AreaInfo
    extends AreaInfoBase
{

    // Holds any attribute not bound to a typed field, so unknown attributes survive a read and
    // write round trip. It is set at construction and never replaced.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
        // Entries put into this map are written out as attributes on the next marshal.
        return otherAttributes;
    }

}
