/*
 * Holds a device's network settings in final fields: host, HTTP port, HTTPS flag with its port, a
 * timeout with a flag for whether it was configured, and credentials. The constructor is package
 * private, so outside code builds instances through NetworkParameterFactory, which passes in a
 * copy of the credential array. Equality and hashing compare every field, the array by content.
 */
package de.talrator.v5.shared.net;

import java.util.Arrays;

/**
 * Network settings of a device: host, HTTP/HTTPS ports, timeout and credentials.
 */
public class NetworkParameter {
    private final String host;
    private final int httpPort;
    private final boolean https;
    private final int sslPort;
    private final int timeout;
    private final boolean timeoutFromConfiguration;
    /**
     * Expected as user then password; toString reads only index 0.
     */
    private final String[] userPassword;

    NetworkParameter(String host, int httpPort, boolean https, int sslPort, int timeout,
            boolean timeoutFromConfiguration, String[] userPassword) {
        this.host = host;
        this.httpPort = httpPort;
        this.https = https;
        this.sslPort = sslPort;
        this.timeout = timeout;
        this.timeoutFromConfiguration = timeoutFromConfiguration;
        this.userPassword = userPassword;
    }

    public String getHost() {
        return host;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public boolean isHttps() {
        return https;
    }

    public int getSslPort() {
        return sslPort;
    }

    /** @return the timeout in ms */
    public int getTimeout() {
        return timeout;
    }

    /** @return true if the timeout was configured, false if it is the default */
    public boolean isTimeoutFromConfiguration() {
        return timeoutFromConfiguration;
    }

    /** @return user and password (may be null) */
    public String[] getUserPassword() {
        // Returns a copy so callers cannot alter the stored array.
        return userPassword == null ? null : userPassword.clone();
    }

    @Override
    public String toString() {
        // Prints only the first array element as User, so the second element never appears; a null
        // or empty array prints null.
        return "[NetworkParameter, Host=[" + host + "], HttpPort=[" + httpPort + "], Https=[" + https + "], SslPort=["
                + sslPort + "], Timeout=[" + timeout + " ms" + (timeoutFromConfiguration ? ", configured" : "")
                + "], User=[" + (userPassword != null && userPassword.length > 0 ? userPassword[0] : null) + "]]";
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NetworkParameter)) {
            return false;
        }
        NetworkParameter that = (NetworkParameter) other;
        // Arrays.equals compares credentials by content; two null arrays are equal, but null and
        // an empty array are not.
        return httpPort == that.httpPort && https == that.https && sslPort == that.sslPort && timeout == that.timeout
                && timeoutFromConfiguration == that.timeoutFromConfiguration && java.util.Objects.equals(host, that.host)
                && Arrays.equals(userPassword, that.userPassword);
    }

    @Override
    public int hashCode() {
        // Uses Arrays.hashCode so arrays with equal content hash alike, matching equals.
        return java.util.Objects.hash(host, httpPort, https, sslPort, timeout, timeoutFromConfiguration)
                * 31 + Arrays.hashCode(userPassword);
    }
}
