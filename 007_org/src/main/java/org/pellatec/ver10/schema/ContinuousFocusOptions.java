package org.pellatec.ver10.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ContinuousFocusOptions complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="ContinuousFocusOptions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Speed" type="{http://www.pellatec.org/ver10/schema}FloatRange"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContinuousFocusOptions", propOrder = {
        "speed"
})
public class ContinuousFocusOptions {

    // Marked required for schema generation, but unmarshalling does not enforce it, so a missing
    // element leaves this null.
    @XmlElement(name = "Speed", required = true)
    protected FloatRange speed;

    /**
     * Ruft den Wert der speed-Eigenschaft ab.
     *
     */
    public FloatRange getSpeed() {
        // May be null when the element was missing; callers should check before reading bounds.
        return speed;
    }

    /**
     * Legt den Wert der speed-Eigenschaft fest.
     *
     */
    public void setSpeed(FloatRange value) {
        // Stores the reference itself, so later changes to the passed range show through this
        // object.
        this.speed = value;
    }

}
