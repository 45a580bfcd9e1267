package de.talrator.v5.shared.token;

import de.talrator.v5.shared.util.TalraTorException;

/**
 * Gets a token from its issuer.
 */
public interface TokenRefresher {
    String refreshToken(String currentToken) throws TalraTorException;

    String getNewToken() throws TalraTorException;
}
