package de.talrator.v5.shared.interaction;

/**
 * Licence as delivered by the core: the licence XML as UTF-8 bytes, or null when no licence is
 * set (trial period).
 */
public class LicenseDataObject {
    /**
     * Declared as Object, so callers must check for null and cast before using the bytes.
     */
    private final Object value;

    public LicenseDataObject(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
