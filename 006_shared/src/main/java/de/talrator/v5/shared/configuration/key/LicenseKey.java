/*
 * Binds the LicenseKey root element down to its Features and Modules children through the nested
 * LicenseInfo class.
 */
package de.talrator.v5.shared.configuration.key;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Licence document: LicenseKey/LicenseInfo/{Features, Modules}.
 */
@XmlRootElement(name = "LicenseKey")
@XmlAccessorType(XmlAccessType.FIELD)
public class LicenseKey {
    @XmlElement(name = "LicenseInfo")
    private LicenseInfo licenseInfo;

    /**
     * Returns null when LicenseInfo is absent, so callers must check it before calling getFeatures
     * or getModules.
     */
    public LicenseInfo getLicenseInfo() {
        return licenseInfo;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class LicenseInfo {
        @XmlElement(name = "Features")
        private Features features;

        @XmlElement(name = "Modules")
        private Modules modules;

        /**
         * Null when the Features element is absent; the same holds for getModules.
         */
        public Features getFeatures() {
            return features;
        }

        public Modules getModules() {
            return modules;
        }
    }
}
