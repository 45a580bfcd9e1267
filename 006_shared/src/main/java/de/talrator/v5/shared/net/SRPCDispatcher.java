package de.talrator.v5.shared.net;

/**
 * Accepts connections on a port and hands each to the listener registered for the id in its
 * header. Signature only: not implemented yet.
 */
public class SRPCDispatcher {

    public void init(int port) throws Exception {
    }

    public int shutdown() {
        return 0;
    }

    public void registerListener(SRPCDispatcherListener listener, Long id) {
    }

    /**
     * @return the listener that was registered for id, or null
     */
    public SRPCDispatcherListener deregisterListener(Long id) throws Exception {
        return null;
    }
}
