package org.pellatec.ver10.authenticationbehavior.wsdl;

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

/**
 * <p>Java class for ServiceCapabilities complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ServiceCapabilities">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="MaxLimit" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="MaxAuthenticationProfiles" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="MaxPoliciesPerAuthenticationProfile" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="MaxSecurityLevels" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="MaxRecognitionGroupsPerSecurityLevel" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="MaxRecognitionMethodsPerRecognitionGroup" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="ClientSuppliedTokenSupported" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="SupportedAuthenticationModes" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;anyAttribute processContents='lax'/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceCapabilities", propOrder = {
    "any"
})
public class ServiceCapabilities {

    // With lax set, child elements of a known type are unmarshalled into their bound classes, and
    // the rest are kept as DOM elements in this list.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // This is a primitive long, so a missing MaxLimit attribute cannot be told apart from 0;
    // required = true is checked only when schema validation is turned on.
    @XmlAttribute(name = "MaxLimit", required = true)
    protected long maxLimit;
    @XmlAttribute(name = "MaxAuthenticationProfiles", required = true)
    protected long maxAuthenticationProfiles;
    @XmlAttribute(name = "MaxPoliciesPerAuthenticationProfile", required = true)
    protected long maxPoliciesPerAuthenticationProfile;
    @XmlAttribute(name = "MaxSecurityLevels", required = true)
    protected long maxSecurityLevels;
    @XmlAttribute(name = "MaxRecognitionGroupsPerSecurityLevel", required = true)
    protected long maxRecognitionGroupsPerSecurityLevel;
    @XmlAttribute(name = "MaxRecognitionMethodsPerRecognitionGroup", required = true)
    protected long maxRecognitionMethodsPerRecognitionGroup;
    // A Boolean wrapper is used so that an absent attribute stays null and is left out when
    // marshalling, rather than being written as false.
    @XmlAttribute(name = "ClientSuppliedTokenSupported")
    protected Boolean clientSuppliedTokenSupported;
    // A List bound to an attribute is written as a single space-separated value, so a mode
    // containing a space would be split into two on the next read.
    @XmlAttribute(name = "SupportedAuthenticationModes")
    protected List<String> supportedAuthenticationModes;
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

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
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets the value of the maxLimit property.
     * 
     */
    public long getMaxLimit() {
        return maxLimit;
    }

    /**
     * Sets the value of the maxLimit property.
     * 
     */
    public void setMaxLimit(long value) {
        this.maxLimit = value;
    }

    /**
     * Gets the value of the maxAuthenticationProfiles property.
     * 
     */
    public long getMaxAuthenticationProfiles() {
        return maxAuthenticationProfiles;
    }

    /**
     * Sets the value of the maxAuthenticationProfiles property.
     * 
     */
    public void setMaxAuthenticationProfiles(long value) {
        this.maxAuthenticationProfiles = value;
    }

    /**
     * Gets the value of the maxPoliciesPerAuthenticationProfile property.
     * 
     */
    public long getMaxPoliciesPerAuthenticationProfile() {
        return maxPoliciesPerAuthenticationProfile;
    }

    /**
     * Sets the value of the maxPoliciesPerAuthenticationProfile property.
     * 
     */
    public void setMaxPoliciesPerAuthenticationProfile(long value) {
        this.maxPoliciesPerAuthenticationProfile = value;
    }

    /**
     * Gets the value of the maxSecurityLevels property.
     * 
     */
    public long getMaxSecurityLevels() {
        return maxSecurityLevels;
    }

    /**
     * Sets the value of the maxSecurityLevels property.
     * 
     */
    public void setMaxSecurityLevels(long value) {
        this.maxSecurityLevels = value;
    }

    /**
     * Gets the value of the maxRecognitionGroupsPerSecurityLevel property.
     * 
     */
    public long getMaxRecognitionGroupsPerSecurityLevel() {
        return maxRecognitionGroupsPerSecurityLevel;
    }

    /**
     * Sets the value of the maxRecognitionGroupsPerSecurityLevel property.
     * 
     */
    public void setMaxRecognitionGroupsPerSecurityLevel(long value) {
        this.maxRecognitionGroupsPerSecurityLevel = value;
    }

    /**
     * Gets the value of the maxRecognitionMethodsPerRecognitionGroup property.
     * 
     */
    public long getMaxRecognitionMethodsPerRecognitionGroup() {
        return maxRecognitionMethodsPerRecognitionGroup;
    }

    /**
     * Sets the value of the maxRecognitionMethodsPerRecognitionGroup property.
     * 
     */
    public void setMaxRecognitionMethodsPerRecognitionGroup(long value) {
        this.maxRecognitionMethodsPerRecognitionGroup = value;
    }

    /**
     * Gets the value of the clientSuppliedTokenSupported property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isClientSuppliedTokenSupported() {
        // An absent attribute reads as false, so this getter cannot tell unset apart from an
        // explicit false; the field keeps that difference for marshalling.
        if (clientSuppliedTokenSupported == null) {
            return false;
        } else {
            return clientSuppliedTokenSupported;
        }
    }

    /**
     * Sets the value of the clientSuppliedTokenSupported property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setClientSuppliedTokenSupported(Boolean value) {
        this.clientSuppliedTokenSupported = value;
    }

    /**
     * Gets the value of the supportedAuthenticationModes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedAuthenticationModes property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedAuthenticationModes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getSupportedAuthenticationModes() {
        // As with getAny, the list is created on first use; an empty list writes no
        // SupportedAuthenticationModes attribute.
        if (supportedAuthenticationModes == null) {
            supportedAuthenticationModes = new ArrayList<String>();
        }
        return this.supportedAuthenticationModes;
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
