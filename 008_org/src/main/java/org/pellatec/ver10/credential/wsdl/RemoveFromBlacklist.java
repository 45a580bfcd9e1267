package org.pellatec.ver10.credential.wsdl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Identifier" type="{http://www.pellatec.org/ver10/credential/wsdl}CredentialIdentifierItem" maxOccurs="unbounded"/>
 *         &lt;any/>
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
    "identifier",
    "any"
})
@XmlRootElement(name = "RemoveFromBlacklist")
public class RemoveFromBlacklist {

    // required only marks the element as mandatory in generated schema; JAXB does not enforce it,
    // so an empty list still marshals with no Identifier elements.
    @XmlElement(name = "Identifier", required = true)
    protected List<CredentialIdentifierItem> identifier;
    // Lax matching binds unknown trailing elements to known classes where it can and keeps the
    // rest as DOM elements; it must stay after identifier, as propOrder lists.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the identifier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the identifier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIdentifier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CredentialIdentifierItem }
     * 
     * 
     */
    public List<CredentialIdentifierItem> getIdentifier() {
        // The list is created on first access; callers must add at least one item, since nothing
        // here checks that the list is non-empty before sending.
        if (identifier == null) {
            identifier = new ArrayList<CredentialIdentifierItem>();
        }
        return this.identifier;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getAny() {
        // The list is created on first access, so an unset list and an empty one marshal the same
        // way, with no extra elements written.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
