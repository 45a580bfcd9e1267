package de.talrator.v5.shared.crypto;

import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.proxy.ssl.SSLProxyImpl;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fetches the token of a runtime environment from the core: asks the entity manager (or, if it
 * cannot be reached, the configured core service main) for a token issued for the key from the
 * core. Connections here are plain TCP, so the keystore is not read.
 */
public class Crypto {
    /**
     * 30 s, passed in ms to both init and getToken.
     */
    private static final long TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    private final Logger logger = LogManager.getLogger(Crypto.class);
    /**
     * Volatile because init and shutdown write it and getCayugaToken may read it on another
     * thread.
     */
    private volatile String token = null;

    public Crypto(SSLProxyImpl sslProxy) {
    }

    /**
     * @return 0 on success, otherwise an error code
     */
    public int init(String keystore, String entMgrHost, int entMgrPort, String coreServiceMainHost, int coreServiceMainPort,
            long entMgrId, byte[] keyFromCore) {
        EntMgrProxy proxy = new EntMgrProxy();
        int errorCode = proxy.init(entMgrHost, entMgrPort, entMgrId, TIMEOUT);
        // The fallback runs only if the entity manager failed and a core service main is
        // configured: host not null and not "-1", port above 0. The first proxy is shut down
        // before it is replaced.
        if (errorCode != 0 && coreServiceMainHost != null && !"-1".equals(coreServiceMainHost) && coreServiceMainPort > 0) {
            proxy.shutdown();
            logger.warn("Entity manager [" + entMgrHost + ":" + entMgrPort + "] failed with error [" + errorCode
                    + "], trying core service main [" + coreServiceMainHost + ":" + coreServiceMainPort + "]");
            proxy = new EntMgrProxy();
            errorCode = proxy.init(coreServiceMainHost, coreServiceMainPort, 2L, TIMEOUT);
        }
        // finally shuts down whichever proxy is current on every path, including the early error
        // return.
        try {
            if (errorCode != 0) {
                // This is the error code of the last attempt, which is the fallback's when the
                // fallback ran.
                return errorCode;
            }
            // If getToken throws, the previous token stays unchanged.
            token = proxy.getToken(keyFromCore, TIMEOUT);
            return 0;
        } catch (TalraTorException ex) {
            logger.warn("Getting token failed with error [" + ex.getErrorCode() + "]: " + ex.getMessage());
            return ex.getErrorCode();
        } finally {
            proxy.shutdown();
        }
    }

    /**
     * @return the token, or null if none was obtained
     */
    public String getCayugaToken() {
        return token;
    }

    public void shutdown() {
        token = null;
    }
}
