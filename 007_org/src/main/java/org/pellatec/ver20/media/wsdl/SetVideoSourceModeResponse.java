package org.pellatec.ver20.media.wsdl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für anonymous complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Reboot" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
    "reboot"
})
@XmlRootElement(name = "SetVideoSourceModeResponse")
public class SetVideoSourceModeResponse {

    // A primitive boolean is always marshalled, so a response built without setReboot states false
    // rather than omitting the element.
    @XmlElement(name = "Reboot")
    protected boolean reboot;

    /**
     * Ruft den Wert der reboot-Eigenschaft ab.
     * 
     */
    public boolean isReboot() {
        // A missing Reboot element also reads as false, so no reboot is implied.
        return reboot;
    }

    /**
     * Legt den Wert der reboot-Eigenschaft fest.
     * 
     */
    public void setReboot(boolean value) {
        // Setting true tells the client the new mode applies only after a device restart.
        this.reboot = value;
    }

}
