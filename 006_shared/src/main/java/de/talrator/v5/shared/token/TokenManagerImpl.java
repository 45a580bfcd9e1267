package de.talrator.v5.shared.token;

/**
 * Signature only: not implemented yet.
 */
public class TokenManagerImpl implements TokenManager {

    @Override
    public void init(String token, TokenRefresher tokenRefresher) {
    }

    @Override
    public String getToken() {
        return null;
    }
}
