package de.talrator.v5.shared.net.srpc;

import de.talrator.v5.shared.networking.srpc.GObject;

/**
 * Base of the SRPC request/response classes: each writes itself as a GObject and has a static
 * parseGObject reading it back.
 */
public abstract class RequestWrapper {
    /**
     * Each subclass adds its children in a fixed order, and its parseGObject reads them back by
     * index.
     */
    public abstract GObject createGObject();
}
