/*
 * Binds the Uri element of the MediaUri type; JAXB reads and writes the field directly.
 */
package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the MediaUri complex type; only the URI is bound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MediaUri", propOrder = {
    "uri"
})
public class MediaUri {

    // required marks Uri as mandatory in the schema. anyURI keeps the value as a String, with no
    // parsing.
    @XmlElement(name = "Uri", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

}
