package de.talrator.v5.shared.util;

/**
 * A configuration value is missing or cannot be read.
 */
public class ConfigurationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConfigurationException(String message) {
        super(message);
    }
}
