package de.talrator.v5.re.shared.token;

import de.talrator.v5.re.shared.RECore;
import de.talrator.v5.shared.proxy.ent.EntMgrProxy;
import de.talrator.v5.shared.token.TokenRefresher;
import de.talrator.v5.shared.util.ConfigurationException;
import de.talrator.v5.shared.util.TalraTorException;

import java.util.concurrent.TimeUnit;

/**
 * {@link TokenRefresher} implementation that uses the RE Core to retrieve a
 * new token.
 */
public class RETokenRefresher implements TokenRefresher {
    private final RECore core;
    private final String pathKeystore;
    private final byte[] keyFromCore;
    private final long entMgrId;

    /**
     * Creates a new token refresher instance.
     *
     * @param core      the RE core instance
     * @param pathKeystore path of key store
     * @param keyFromCore  key material from Core
     * @param entMgrId  the entity manager id
     */
    public RETokenRefresher(RECore core, String pathKeystore, byte[] keyFromCore, long entMgrId) {
        this.core = core;
        this.pathKeystore = pathKeystore;
        // Defensive copy, so later changes to the caller's array do not alter the key sent to the
        // Core; a null key stays null.
        this.keyFromCore = keyFromCore != null ? keyFromCore.clone() : null;
        this.entMgrId = entMgrId;
    }

    @Override
    public String refreshToken(String currentToken) throws TalraTorException {
        final EntMgrProxy entMgrProxy = core.getEntMgrProxy();
        // The proxy can be null before the Core is ready, so this fails with -21001 instead of a
        // NullPointerException.
        if (entMgrProxy != null) {
            // Thirty seconds is passed as milliseconds, 30000.
            return entMgrProxy.refreshToken(currentToken, TimeUnit.SECONDS.toMillis(30));
        }
        throw new TalraTorException(-21001, "EntMgrProxy not ready");
    }

    @Override
    public String getNewToken() throws TalraTorException {
        try {
            return core.getTokenAndEncryptionKeyFromCore(pathKeystore, keyFromCore, entMgrId);
        } catch (ConfigurationException ex) {
            throw new TalraTorException(-21002, ex.getMessage());
        }
    }
}
