/*
 * Converts SRPC traffic to and from bytes on a TCP stream: a 16-byte dispatcher header sent once,
 * then length-prefixed message frames whose payload is one GObject tree. The tree is written and
 * read recursively, optionally deflated after encoding and inflated before decoding. All methods
 * are static and keep no state. Reading first buffers a whole frame, so every length and count can
 * be checked against the bytes that really remain. Any break from the layout surfaces as
 * MalformedSrpcException, a subtype of IOException, so callers handle it like any other stream
 * failure.
 */
package de.talrator.v5.shared.networking.srpc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * The byte layout of SRPC on TCP; all numbers big-endian.
 * <pre>
 * Dispatcher header (sent once by the side that opened the connection):
 *   int magic 0x54524448 ("TRDH") | int protocol (0 = SRPC, 2 = export stream) | long serviceID
 * Message frame:
 *   int length (bytes that follow) | byte kind (0 = request, 1 = response) | long idHigh | long idLow
 *   | int method hash | int error | byte compression | byte encryption | payload
 *   (payload: one encoded GObject; deflated when compression != 0)
 * GObject:
 *   byte type, then  NONE (0): nothing (null payload)
 *                    LIST: int count, count GObjects
 *                    other types: byte present (0 = null value, 1 = value follows), value:
 *                      BOOLEAN byte | INT4 int | INT8, TIMESTAMP long | STRING int length + UTF-8
 *                      | ARRAY_OF_BYTE int length + bytes
 * </pre>
 * Anything else is malformed and raises {@link MalformedSrpcException}.
 */
public final class SrpcWireFormat {
    /**
     * First int of every dispatcher header; readHeader rejects a stream whose first four bytes
     * differ.
     */
    public static final int HEADER_MAGIC = 0x54524448;
    /**
     * Protocol values carried in the header; SrpcFactory writes PROTOCOL_SRPC when this side opens
     * the connection.
     */
    public static final int PROTOCOL_SRPC = 0;
    public static final int PROTOCOL_EXPORT_STREAM = 2;
    /** Largest frame accepted (256 MiB). */
    public static final int MAX_FRAME_LENGTH = 256 << 20;

    /**
     * Values of the kind byte; readMessage rejects any other value.
     */
    private static final byte KIND_REQUEST = 0;
    private static final byte KIND_RESPONSE = 1;
    /**
     * Type byte for a null GObject; it has no body, so a null payload costs exactly one byte.
     */
    private static final byte TYPE_NONE = 0;
    /**
     * Bytes between the length int and the payload: kind 1, id 8 + 8, hash 4, error 4, compression
     * 1, encryption 1 = 27. A frame with a null payload therefore has length 28 and takes 32 bytes
     * on the wire.
     */
    private static final int FRAME_FIXED_LENGTH = 1 + 8 + 8 + 4 + 4 + 1 + 1;

    private SrpcWireFormat() {
    }

    /** A frame, header or GObject that does not follow the layout above. */
    public static class MalformedSrpcException extends IOException {
        private static final long serialVersionUID = 1L;

        public MalformedSrpcException(String message) {
            super(message);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatcher header
    // ---------------------------------------------------------------------------------------------

    public static void writeHeader(OutputStream out, NetworkDispatcherHeader header) throws IOException {
        // The stream is flushed but not closed, so the socket stays usable for the frames that
        // follow.
        DataOutputStream data = new DataOutputStream(out);
        data.writeInt(HEADER_MAGIC);
        data.writeInt(header.getProtocol());
        data.writeLong(header.getServiceID());
        data.flush();
    }

    public static NetworkDispatcherHeader readHeader(InputStream in) throws IOException {
        // Reads 16 bytes when the magic matches; a stream ending earlier raises EOFException.
        // Protocol and service id are passed on without checks, leaving their meaning to the
        // caller.
        DataInputStream data = new DataInputStream(in);
        int magic = data.readInt();
        if (magic != HEADER_MAGIC) {
            throw new MalformedSrpcException("No dispatcher header (magic " + Integer.toHexString(magic) + ")");
        }
        return new NetworkDispatcherHeader(data.readInt(), data.readLong());
    }

    // ---------------------------------------------------------------------------------------------
    // Message frames
    // ---------------------------------------------------------------------------------------------

    public static byte[] encodeMessage(SrpcMessage message) throws IOException {
        // The payload is encoded first so its size is known before the length field is written;
        // compression applies only to the payload, never to the fixed fields.
        byte[] payload = encodeGObject(message.getPayload());
        if (message.getCompression() != 0) {
            payload = deflate(payload);
        }
        // Capacity is the exact frame size (4 length bytes + 27 + payload), so the buffer never
        // grows.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(4 + FRAME_FIXED_LENGTH + payload.length);
        DataOutputStream data = new DataOutputStream(bytes);
        // The length counts everything after itself; an INT4 payload (type, flag, int = 6 bytes)
        // gives 27 + 6 = 33.
        data.writeInt(FRAME_FIXED_LENGTH + payload.length);
        data.writeByte(message.isResponse() ? KIND_RESPONSE : KIND_REQUEST);
        // The UUID goes high half first, the order in which readMessage passes the two longs to
        // new UUID.
        data.writeLong(message.getId().getMostSignificantBits());
        data.writeLong(message.getId().getLeastSignificantBits());
        data.writeInt(message.getHash());
        data.writeInt(message.getError());
        data.writeByte(message.getCompression());
        data.writeByte(message.getEncryption());
        data.write(payload);
        data.flush();
        return bytes.toByteArray();
    }

    /**
     * Reads one frame.
     *
     * @throws EOFException           when the stream ends before a frame starts or within it
     * @throws MalformedSrpcException when the frame does not follow the layout
     */
    public static SrpcMessage readMessage(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        // The length is checked before allocating, so a corrupt value cannot allocate more than
        // MAX_FRAME_LENGTH bytes, and anything below 27 could not hold the fixed fields.
        int length = data.readInt();
        if (length < FRAME_FIXED_LENGTH || length > MAX_FRAME_LENGTH) {
            throw new MalformedSrpcException("Invalid frame length [" + length + "]");
        }
        // Once readFully returns, the stream sits at the next length field whatever the body
        // holds; parsing then works only on the copy.
        byte[] frame = new byte[length];
        data.readFully(frame);
        DataInputStream body = new DataInputStream(new ByteArrayInputStream(frame));
        byte kind = body.readByte();
        if (kind != KIND_REQUEST && kind != KIND_RESPONSE) {
            throw new MalformedSrpcException("Invalid message kind [" + kind + "]");
        }
        UUID id = new UUID(body.readLong(), body.readLong());
        Methods method;
        try {
            // An unknown hash is caught as IllegalArgumentException and rethrown as
            // MalformedSrpcException, so bad frames always end as one IOException type.
            method = Methods.valueOf(body.readInt());
        } catch (IllegalArgumentException ex) {
            throw new MalformedSrpcException(ex.getMessage());
        }
        int error = body.readInt();
        byte compression = body.readByte();
        byte encryption = body.readByte();
        // Everything after the fixed fields is payload; with length 28 this is the single
        // TYPE_NONE byte.
        byte[] payload = new byte[length - FRAME_FIXED_LENGTH];
        body.readFully(payload);
        // Inflation happens only here and inflate caps its output, so a small compressed frame
        // cannot expand without bound.
        if (compression != 0) {
            payload = inflate(payload);
        }
        DataInputStream payloadData = new DataInputStream(new ByteArrayInputStream(payload));
        GObject goPayload = readGObject(payloadData);
        // The payload must be exactly one GObject; leftover bytes mean the layouts disagree, so
        // the frame is rejected rather than partly used.
        if (payloadData.available() > 0) {
            throw new MalformedSrpcException("[" + payloadData.available() + "] bytes after the payload");
        }
        // The error and both flags are copied over so the rebuilt message reports the values it
        // arrived with.
        SrpcMessage message = SrpcMessage.create(id, method, kind == KIND_RESPONSE, goPayload);
        message.setError(error);
        message.setCompression(compression);
        message.setEncryption(encryption);
        return message;
    }

    // ---------------------------------------------------------------------------------------------
    // GObject
    // ---------------------------------------------------------------------------------------------

    static byte[] encodeGObject(GObject go) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(bytes);
        writeGObject(data, go);
        data.flush();
        return bytes.toByteArray();
    }

    private static void writeGObject(DataOutputStream out, GObject go) throws IOException {
        // A null GObject, top-level or inside a list, becomes one TYPE_NONE byte; readGObject
        // returns null for it at the top but rejects it as a list element.
        if (go == null) {
            out.writeByte(TYPE_NONE);
            return;
        }
        byte type = go.getType();
        out.writeByte(type);
        // Lists carry a child count and no present flag; children follow depth-first in order, so
        // a list of two INT4 values takes 1 + 4 + 6 + 6 = 17 bytes.
        if (type == SrpcDataType.LIST) {
            out.writeInt(go.size());
            for (GObject child : go.getChildren()) {
                writeGObject(out, child);
            }
            return;
        }
        Object value = go.getValue();
        // Every other type has a present flag, so a typed null value keeps its type through a
        // round trip, unlike a null GObject.
        out.writeByte(value == null ? 0 : 1);
        if (value == null) {
            return;
        }
        switch (type) {
        case SrpcDataType.BOOLEAN:
            out.writeByte(((Boolean) value) ? 1 : 0);
            break;
        case SrpcDataType.INT4:
            // Any Number is accepted and narrowed or widened, so a Long in an INT4 node keeps only
            // its low 32 bits.
            out.writeInt(((Number) value).intValue());
            break;
        case SrpcDataType.INT8:
        case SrpcDataType.TIMESTAMP:
            out.writeLong(((Number) value).longValue());
            break;
        case SrpcDataType.STRING:
            // Strings are sent as UTF-8 with a byte count, not a char count: "é" is written with
            // length 2.
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
            break;
        case SrpcDataType.ARRAY_OF_BYTE:
            writeBytes(out, (byte[]) value);
            break;
        // Unknown types fail before the frame is finished; the bytes already written are dropped
        // with the buffer when the exception leaves encodeGObject.
        default:
            throw new MalformedSrpcException("Cannot encode GObject type [" + type + "]");
        }
    }

    private static GObject readGObject(DataInputStream in) throws IOException {
        byte type = in.readByte();
        if (type == TYPE_NONE) {
            return null;
        }
        if (type == SrpcDataType.LIST) {
            // Each element takes at least one byte, so a count above the remaining bytes cannot be
            // valid; available() is exact here because the stream wraps a byte array.
            int count = in.readInt();
            if (count < 0 || count > in.available()) {
                throw new MalformedSrpcException("Invalid list size [" + count + "]");
            }
            GObject list = GObject.createList();
            for (int i = 0; i < count; i++) {
                GObject child = readGObject(in);
                // A TYPE_NONE element is rejected, so decoded lists hold no null children.
                if (child == null) {
                    throw new MalformedSrpcException("Missing list element");
                }
                list.addChild(child);
            }
            return list;
        }
        byte present = in.readByte();
        // Any other flag value means the bytes are out of step with the layout.
        if (present != 0 && present != 1) {
            throw new MalformedSrpcException("Invalid value flag [" + present + "]");
        }
        Object value = null;
        switch (type) {
        case SrpcDataType.BOOLEAN:
            // Any non-zero byte reads as true, while the writer only sends 1 or 0.
            value = present == 1 ? Boolean.valueOf(in.readByte() != 0) : null;
            break;
        case SrpcDataType.INT4:
            value = present == 1 ? Integer.valueOf(in.readInt()) : null;
            break;
        case SrpcDataType.INT8:
        case SrpcDataType.TIMESTAMP:
            value = present == 1 ? Long.valueOf(in.readLong()) : null;
            break;
        case SrpcDataType.STRING:
            value = present == 1 ? new String(readBytes(in), StandardCharsets.UTF_8) : null;
            break;
        case SrpcDataType.ARRAY_OF_BYTE:
            value = present == 1 ? readBytes(in) : null;
            break;
        default:
            throw new MalformedSrpcException("Unknown GObject type [" + type + "]");
        }
        // With a present flag of 0 the node keeps its type and gets a null value.
        return new GObject(type, value);
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        // Same bound as for list counts: a string or byte array can never claim more bytes than
        // remain in its frame, and nothing is allocated before that check.
        int length = in.readInt();
        if (length < 0 || length > in.available()) {
            throw new MalformedSrpcException("Invalid byte length [" + length + "]");
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static byte[] deflate(byte[] bytes) {
        // Deflater and Inflater hold native memory; end() in finally frees it on every path.
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(bytes);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length / 2 + 16);
            byte[] buffer = new byte[8192];
            // After finish(), deflate is called until finished(), so output larger than one 8 KiB
            // buffer is drained in several passes.
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    private static byte[] inflate(byte[] bytes) throws MalformedSrpcException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(bytes);
            ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length * 2 + 16);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // Zero output while the inflater wants more input or a dictionary means no
                // progress is possible; without this check a truncated payload would loop forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new MalformedSrpcException("Truncated compressed payload");
                }
                out.write(buffer, 0, count);
                // Checked after each chunk, so output can exceed MAX_FRAME_LENGTH by less than one
                // 8 KiB buffer before the exception.
                if (out.size() > MAX_FRAME_LENGTH) {
                    throw new MalformedSrpcException("Compressed payload too large");
                }
            }
            return out.toByteArray();
        } catch (DataFormatException ex) {
            throw new MalformedSrpcException("Invalid compressed payload: " + ex.getMessage());
        } finally {
            inflater.end();
        }
    }
}
