package de.talrator.v5.shared.networking.srpc;

/**
 * Header of a connection to the dispatcher: protocol (0 = SRPC, 2 = export stream) and the id of
 * the service addressed (entity id or export id).
 */
public class NetworkDispatcherHeader {
    /**
     * Stored as given; no check against 0 or 2 is made here.
     */
    private final int protocol;
    private final long serviceID;

    public NetworkDispatcherHeader(int protocol, long serviceID) {
        this.protocol = protocol;
        this.serviceID = serviceID;
    }

    public int getProtocol() {
        return protocol;
    }

    public long getServiceID() {
        return serviceID;
    }

    @Override
    public String toString() {
        return "[NetworkDispatcherHeader, Protocol=[" + protocol + "], ServiceID=[" + serviceID + "]]";
    }
}
