/*
 * Caches one token and, on each getToken call, keeps it, refreshes it or replaces it, noting when
 * it was last set. init must be called first: it stores the initial token and the refresher and
 * starts the age clock. Without a refresher, getToken only returns what init stored. Both public
 * methods are synchronized, so calls to the refresher run one at a time and other callers wait for
 * them.
 */
package de.talrator.v5.shared.token;

import de.talrator.v5.shared.util.TalraTorException;

import java.util.concurrent.TimeUnit;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Hands out the current token. A missing token is fetched anew; a token older than
 * {@link #REFRESH_INTERVAL_MS} is refreshed (or, if refreshing fails, fetched anew). When both
 * fail the old token is kept.
 */
public class TokenManagerImpl implements TokenManager {
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10);

    private final Logger logger = LogManager.getLogger(TokenManagerImpl.class);
    private String token = null;
    /**
     * Wall-clock milliseconds of the last non-null set, so a jump in the system clock changes the
     * computed age.
     */
    private long tokenTime = 0;
    private TokenRefresher tokenRefresher = null;

    @Override
    public synchronized void init(String token, TokenRefresher tokenRefresher) {
        this.token = token;
        this.tokenRefresher = tokenRefresher;
        this.tokenTime = System.currentTimeMillis();
    }

    @Override
    public synchronized String getToken() {
        if (tokenRefresher == null) {
            return token;
        }
        if (token == null) {
            // If the fetch fails the token stays null, so the next call tries again.
            setToken(fetchNewToken());
        } else if (System.currentTimeMillis() - tokenTime >= REFRESH_INTERVAL_MS) {
            String refreshed = null;
            try {
                refreshed = tokenRefresher.refreshToken(token);
            } catch (TalraTorException ex) {
                logger.warn("Refreshing token failed with error [" + ex.getErrorCode() + "]: " + ex.getMessage());
            }
            // If the fetch also yields null, setToken keeps the old token and its old time, so the
            // next call retries at once.
            setToken(refreshed != null ? refreshed : fetchNewToken());
        }
        return token;
    }

    private String fetchNewToken() {
        try {
            return tokenRefresher.getNewToken();
        } catch (TalraTorException ex) {
            logger.warn("Getting new token failed with error [" + ex.getErrorCode() + "]: " + ex.getMessage());
            return null;
        }
    }

    private void setToken(String newToken) {
        // A null result never overwrites the token. Only a non-null token resets the age clock.
        if (newToken != null) {
            token = newToken;
            tokenTime = System.currentTimeMillis();
        }
    }
}
