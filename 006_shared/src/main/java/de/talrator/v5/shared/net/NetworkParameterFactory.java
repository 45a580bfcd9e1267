/*
 * Public way to build NetworkParameter, whose constructor is package private.
 */
package de.talrator.v5.shared.net;

/**
 * Creates NetworkParameter objects.
 */
public final class NetworkParameterFactory {

    private NetworkParameterFactory() {
    }

    public static NetworkParameter createNetworkParameter(String host, int httpPort, boolean https, int sslPort,
            int timeout, boolean timeoutFromConfiguration, String[] userPassword) {
        // Copies the credential array so later changes to the caller's array do not reach the new
        // object; null stays null.
        return new NetworkParameter(host, httpPort, https, sslPort, timeout, timeoutFromConfiguration,
                userPassword == null ? null : userPassword.clone());
    }
}
