/*
 * Binds a POST body setting to XML: three optional attributes (formData, includeEvent,
 * includeMedia), extra child elements, and any other attributes. JAXB uses the fields directly.
 */
package org.pellatec.ver10.actionengine.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostBodyConfiguration", propOrder = {
        "any"
})
public class PostBodyConfiguration {

    // Lax mode unmarshals a known child element into its bound class and leaves an unknown one as
    // a DOM element.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    @XmlAttribute(name = "formData")
    protected String formData;
    @XmlAttribute(name = "includeEvent")
    protected Boolean includeEvent;
    @XmlAttribute(name = "includeMedia")
    protected Boolean includeMedia;
    // Collects attributes that match none of the three named ones, keyed by qualified name;
    // callers edit this live map in place.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    // Creates the list lazily and returns the live list, not a copy, so callers add extension
    // elements through it; there is no setter.
    public List<Object> getAny() {
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    public String getFormData() {
        return formData;
    }

    public void setFormData(String value) {
        this.formData = value;
    }

    // Returns null when the attribute is absent, so callers should check before unboxing.
    public Boolean isIncludeEvent() {
        return includeEvent;
    }

    public void setIncludeEvent(Boolean value) {
        this.includeEvent = value;
    }

    public Boolean isIncludeMedia() {
        return includeMedia;
    }

    public void setIncludeMedia(Boolean value) {
        this.includeMedia = value;
    }

    public Map<QName, String> getOtherAttributes() {
        return otherAttributes;
    }

}
