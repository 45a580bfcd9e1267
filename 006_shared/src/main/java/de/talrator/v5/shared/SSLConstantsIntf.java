package de.talrator.v5.shared;

/**
 * Marker for classes that handle SSL related configuration.
 */
public interface SSLConstantsIntf {
}
