/*
 * Converts a host and port to and from a two-child list GObject. parseGObject reads by position in
 * the order createGObject adds, and both fields are fixed after construction.
 */
package de.talrator.v5.shared.proxy.ent;

import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * Host and port an entity can be reached at. On the wire: [String host, Integer port].
 */
public class Location {
    private final String host;
    private final int port;

    public Location(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static Location parseGObject(GObject go) {
        return new Location(go.getChildAt(0).getAsString(), go.getChildAt(1).getAsInt());
    }

    public GObject createGObject() {
        GObject go = GObject.createList();
        go.addChild(host);
        go.addChild(port);
        return go;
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
