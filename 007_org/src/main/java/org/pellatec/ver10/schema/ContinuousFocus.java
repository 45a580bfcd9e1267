package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ContinuousFocus complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="ContinuousFocus">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Speed" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContinuousFocus", propOrder = {
        "speed"
})
public class ContinuousFocus {

    // A primitive float always marshals, so an unset speed is written as 0.0 rather than omitted.
    @XmlElement(name = "Speed")
    protected float speed;

    /**
     * Ruft den Wert der speed-Eigenschaft ab.
     *
     */
    public float getSpeed() {
        // Returns 0.0 when the element was absent, so a zero speed cannot be told apart from a
        // missing one.
        return speed;
    }

    /**
     * Legt den Wert der speed-Eigenschaft fest.
     *
     */
    public void setSpeed(float value) {
        // Any float is accepted here, including NaN and values outside the device's advertised
        // range.
        this.speed = value;
    }

}
