package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * <p>
 * Java-Klasse für ObjectId complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="ObjectId">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="ObjectId" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectId")
@XmlSeeAlso({
        // Registers java.lang.Object with the JAXB context; it names no subtype of this class.
        Object.class
})
public class ObjectId {

    // Held as BigInteger because xs:integer is unbounded; the attribute is optional, so null means
    // it was absent and nothing is written.
    @XmlAttribute(name = "ObjectId")
    protected BigInteger objectId;

    /**
     * Ruft den Wert der objectId-Eigenschaft ab.
     *
     * @return possible object is
     * {@link BigInteger }
     */
    public BigInteger getObjectId() {
        // Null when the attribute was absent; call longValueExact or intValueExact only after a
        // range check.
        return objectId;
    }

    /**
     * Legt den Wert der objectId-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link BigInteger }
     */
    public void setObjectId(BigInteger value) {
        // Passing null removes the attribute from the marshalled output.
        this.objectId = value;
    }

}
