package de.talrator.v5.shared.crypto;

import de.talrator.v5.shared.proxy.ssl.SSLProxyImpl;

/**
 * Sets up the keys of a runtime environment with the core and fetches its token. Signature only:
 * not implemented yet.
 */
public class Crypto {

    public Crypto(SSLProxyImpl sslProxy) {
    }

    /**
     * @return 0 on success, otherwise an error code
     */
    public int init(String keystore, String entMgrHost, int entMgrPort, String coreServiceMainHost, int coreServiceMainPort,
            long entMgrId, byte[] keyFromCore) {
        return 0;
    }

    /**
     * @return the token, or null if none was obtained
     */
    public String getCayugaToken() {
        return null;
    }

    public void shutdown() {
    }
}
