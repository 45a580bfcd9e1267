package de.talrator.v5.re.shared;

import de.talrator.v5.shared.net.srpc.RequestWrapper;

/**
 * Receives what a media database server pushes to its client.
 */
public interface DatabaseProxyListener {
    /**
     * @param statusContent the parsed status of a content (a srpc.ReqStatusContent)
     */
    void sendContentStatus(RequestWrapper statusContent);
}
