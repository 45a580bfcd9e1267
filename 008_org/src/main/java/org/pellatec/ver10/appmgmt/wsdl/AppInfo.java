package org.pellatec.ver10.appmgmt.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyAttribute;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * <p>Java class for AppInfo complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="AppInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AppID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Version" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Licenses" type="{http://www.pellatec.org/ver10/appmgmt/wsdl}LicenseInfo" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Privileges" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="InstallationDate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="LastUpdate" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="State" type="{http://www.pellatec.org/ver10/appmgmt/wsdl}AppState"/>
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Autostart" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="Website" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="OpenSource" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *         &lt;element name="Configuration" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/>
 *         &lt;element name="InterfaceDescription" type="{http://www.w3.org/2001/XMLSchema}anyURI" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;any processContents='lax' maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;anyAttribute/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AppInfo", propOrder = {
        "appID",
        "name",
        "version",
        "licenses",
        "privileges",
        "installationDate",
        "lastUpdate",
        "state",
        "status",
        "autostart",
        "website",
        "openSource",
        "configuration",
        "interfaceDescription",
        "any"
})
public class AppInfo {

    // With field access, JAXB writes these fields directly and bypasses the setters and lazy
    // getters. Any field renamed must also be renamed in propOrder, which fixes the element order
    // of the schema sequence.
    @XmlElement(name = "AppID", required = true)
    protected String appID;
    @XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Version", required = true)
    protected String version;
    // Stays null when no Licenses element arrives. An absent list and an empty list marshal the
    // same way, with no elements emitted.
    @XmlElement(name = "Licenses")
    protected List<LicenseInfo> licenses;
    @XmlElement(name = "Privileges")
    protected List<String> privileges;
    // Holds the lexical dateTime as parsed, including any timezone offset. A value without an
    // offset stays without one and is not normalised to a zone here.
    @XmlElement(name = "InstallationDate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar installationDate;
    @XmlElement(name = "LastUpdate", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastUpdate;
    // Bound through AppState's XmlEnumValue texts, so the XML carries "Active" or
    // "InstallationFailed" rather than the Java constant names.
    @XmlElement(name = "State", required = true)
    @XmlSchemaType(name = "string")
    protected AppState state;
    @XmlElement(name = "Status", required = true)
    protected String status;
    // This is a primitive, so it is always marshalled and defaults to false. It cannot express an
    // absent element, which suits the schema because Autostart has no minOccurs of zero.
    @XmlElement(name = "Autostart")
    protected boolean autostart;
    // The anyURI type is only a schema hint. The value is kept as a plain String and is never
    // checked as a URI.
    @XmlElement(name = "Website", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String website;
    @XmlElement(name = "OpenSource")
    @XmlSchemaType(name = "anyURI")
    protected String openSource;
    @XmlElement(name = "Configuration")
    @XmlSchemaType(name = "anyURI")
    protected String configuration;
    // Every InterfaceDescription element becomes one String entry in this list, in document order.
    @XmlElement(name = "InterfaceDescription")
    @XmlSchemaType(name = "anyURI")
    protected List<String> interfaceDescription;
    // Because the mode is lax, trailing unknown elements whose names map to a known JAXB root
    // become bound objects. All others are kept as DOM elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;
    // Collects attributes that match no typed property. It is created eagerly so
    // getOtherAttributes never returns null, and it has no setter.
    @XmlAnyAttribute
    private Map<QName, String> otherAttributes = new HashMap<QName, String>();

    /**
     * Gets the value of the appID property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAppID() {
        return appID;
    }

    /**
     * Sets the value of the appID property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAppID(String value) {
        this.appID = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the licenses property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the licenses property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getLicenses().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LicenseInfo }
     */
    public List<LicenseInfo> getLicenses() {
        // Replaces a null field with an empty list on first access. After that call the instance
        // always marshals as having a list, even if it stays empty.
        if (licenses == null) {
            licenses = new ArrayList<LicenseInfo>();
        }
        return this.licenses;
    }

    /**
     * Gets the value of the privileges property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the privileges property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getPrivileges().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getPrivileges() {
        // Same lazy creation as getLicenses. Entries added to the returned list become Privileges
        // elements on marshalling.
        if (privileges == null) {
            privileges = new ArrayList<String>();
        }
        return this.privileges;
    }

    /**
     * Gets the value of the installationDate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getInstallationDate() {
        return installationDate;
    }

    /**
     * Sets the value of the installationDate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setInstallationDate(XMLGregorianCalendar value) {
        this.installationDate = value;
    }

    /**
     * Gets the value of the lastUpdate property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getLastUpdate() {
        return lastUpdate;
    }

    /**
     * Sets the value of the lastUpdate property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setLastUpdate(XMLGregorianCalendar value) {
        this.lastUpdate = value;
    }

    /**
     * Gets the value of the state property.
     *
     * @return possible object is
     * {@link AppState }
     */
    public AppState getState() {
        return state;
    }

    /**
     * Sets the value of the state property.
     *
     * @param value allowed object is
     *              {@link AppState }
     */
    public void setState(AppState value) {
        this.state = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * Gets the value of the autostart property.
     */
    public boolean isAutostart() {
        // Returns false both when the element said false and when the object was never populated.
        return autostart;
    }

    /**
     * Sets the value of the autostart property.
     */
    public void setAutostart(boolean value) {
        this.autostart = value;
    }

    /**
     * Gets the value of the website property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getWebsite() {
        return website;
    }

    /**
     * Sets the value of the website property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setWebsite(String value) {
        this.website = value;
    }

    /**
     * Gets the value of the openSource property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOpenSource() {
        return openSource;
    }

    /**
     * Sets the value of the openSource property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOpenSource(String value) {
        this.openSource = value;
    }

    /**
     * Gets the value of the configuration property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getConfiguration() {
        return configuration;
    }

    /**
     * Sets the value of the configuration property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setConfiguration(String value) {
        this.configuration = value;
    }

    /**
     * Gets the value of the interfaceDescription property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the interfaceDescription property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getInterfaceDescription().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getInterfaceDescription() {
        // Lazy creation, so callers can add entries without a null check.
        if (interfaceDescription == null) {
            interfaceDescription = new ArrayList<String>();
        }
        return this.interfaceDescription;
    }

    /**
     * Gets the value of the any property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Jakarta XML Binding object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Object }
     */
    public List<Object> getAny() {
        // Items added here are written after InterfaceDescription, as the final entry in propOrder
        // requires.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

    /**
     * Gets a map that contains attributes that aren't bound to any typed property on this class.
     * <p>
     * <p>
     * the map is keyed by the name of the attribute and
     * the value is the string value of the attribute.
     * <p>
     * the map returned by this method is live, and you can add new attribute
     * by updating the map directly. Because of this design, there's no setter.
     *
     * @return always non-null
     */
    public Map<QName, String> getOtherAttributes() {
        // The live map is returned, so a put here adds an attribute to the marshalled AppInfo.
        return otherAttributes;
    }

}
