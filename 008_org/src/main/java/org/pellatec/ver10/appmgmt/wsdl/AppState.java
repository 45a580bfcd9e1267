package org.pellatec.ver10.appmgmt.wsdl;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AppState.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="AppState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Active"/>
 *     &lt;enumeration value="Inactive"/>
 *     &lt;enumeration value="Installing"/>
 *     &lt;enumeration value="Uninstalling"/>
 *     &lt;enumeration value="Removed"/>
 *     &lt;enumeration value="InstallationFailed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "AppState")
@XmlEnum
public enum AppState {


    /**
     * ONVIF client application active
     */
    @XmlEnumValue("Active")
    ACTIVE("Active"),

    /**
     * ONVIF client application Inactive
     */
    @XmlEnumValue("Inactive")
    INACTIVE("Inactive"),

    /**
     * ONVIF client application installing
     */
    @XmlEnumValue("Installing")
    INSTALLING("Installing"),

    /**
     * ONVIF client application uninstalling
     */
    @XmlEnumValue("Uninstalling")
    UNINSTALLING("Uninstalling"),

    /**
     * ONVIF client application removal successful
     */
    @XmlEnumValue("Removed")
    REMOVED("Removed"),

    /**
     * ONVIF client application installation failed
     */
    @XmlEnumValue("InstallationFailed")
    INSTALLATION_FAILED("InstallationFailed");
    /**
     * The exact XML text for each constant. It is case sensitive and differs from name().
     */
    private final String value;

    AppState(String v) {
        value = v;
    }

    /**
     * Linear search over six constants. A null argument or text with the wrong case matches
     * nothing and throws IllegalArgumentException; for example, "active" fails where "Active"
     * succeeds.
     */
    public static AppState fromValue(String v) {
        for (AppState c : AppState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Gives the XML form, so INSTALLATION_FAILED returns "InstallationFailed".
     */
    public String value() {
        return value;
    }

}
