package de.talrator.v5.shared.token;

/**
 * Holds the current token and keeps it valid through a refresher.
 */
public interface TokenManager {
    void init(String token, TokenRefresher tokenRefresher);

    String getToken();
}
