package de.talrator.v5.shared.proxy.ssl;

/**
 * SSL access for connections to the core. Signature only: not implemented yet.
 */
public class SSLProxyImpl {

    public SSLProxyImpl() {
    }
}
