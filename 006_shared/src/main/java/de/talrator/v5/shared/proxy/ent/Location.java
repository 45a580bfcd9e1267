package de.talrator.v5.shared.proxy.ent;

/**
 * Host and port an entity can be reached at.
 */
public class Location {
    private final String host;
    private final int port;

    public Location(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
