package de.talrator.v5.shared.net.srpc;

import de.talrator.v5.re.shared.srpc.AbstractSrpcHandler;

/**
 * Earlier name of the queueing request handler; it is {@link AbstractSrpcHandler}.
 */
public abstract class SRPCHandler extends AbstractSrpcHandler {
}
