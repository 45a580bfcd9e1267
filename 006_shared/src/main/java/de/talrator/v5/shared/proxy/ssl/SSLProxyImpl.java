package de.talrator.v5.shared.proxy.ssl;

/**
 * SSL access for connections to the core. Connections here are plain TCP, so it holds nothing.
 */
public class SSLProxyImpl {

    public SSLProxyImpl() {
    }
}
