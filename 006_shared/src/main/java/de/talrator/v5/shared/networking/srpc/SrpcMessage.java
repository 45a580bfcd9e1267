package de.talrator.v5.shared.networking.srpc;

import java.util.UUID;

/**
 * One SRPC request or response: id, method, error code and payload. A response has the id and
 * method of its request. Compression and encryption are flags (0 = off) sent with the message:
 * the transport deflates the payload when compression is on; connections here carry no SSL, so
 * the encryption flag is only passed on.
 */
public final class SrpcMessage {
    private final UUID id;
    private final Methods method;
    private final boolean response;
    private final GObject payload;
    /**
     * Defaults of 0 mean no error, no compression and no encryption; none of them goes into the
     * constructor.
     */
    private int error = 0;
    private byte compression = 0;
    private byte encryption = 0;

    private SrpcMessage(UUID id, Methods method, boolean response, GObject payload) {
        this.id = id;
        this.method = method;
        this.response = response;
        this.payload = payload;
    }

    public static SrpcMessage createRequest(Methods method, GObject payload) {
        // A random id per request lets its response, which carries the same id, be paired with it.
        return new SrpcMessage(UUID.randomUUID(), method, false, payload);
    }

    public static SrpcMessage createResponse(SrpcMessage request, GObject payload) {
        // Only id and method are copied; error and flags start at 0 and have to be set on the
        // response itself.
        return new SrpcMessage(request.id, request.method, true, payload);
    }

    /** Rebuilds a message read from the wire. */
    static SrpcMessage create(UUID id, Methods method, boolean response, GObject payload) {
        return new SrpcMessage(id, method, response, payload);
    }

    boolean isResponse() {
        return response;
    }

    byte getCompression() {
        return compression;
    }

    byte getEncryption() {
        return encryption;
    }

    public UUID getId() {
        return id;
    }

    public Methods getMethod() {
        return method;
    }

    /**
     * @return the hash of the method (see {@link Methods#valueOf(int)})
     */
    public int getHash() {
        // This is the method field on the wire; readMessage maps it back with Methods.valueOf.
        return method.hash();
    }

    public GObject getPayload() {
        return payload;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setCompression(byte compression) {
        this.compression = compression;
    }

    public void setEncryption(byte encryption) {
        this.encryption = encryption;
    }

    @Override
    public String toString() {
        return "[" + (response ? "Response" : "Request") + " " + method.methodName() + ", ID=[" + id + "], Error=["
                + error + "], Compression=[" + compression + "], Encryption=[" + encryption + "]]";
    }
}
