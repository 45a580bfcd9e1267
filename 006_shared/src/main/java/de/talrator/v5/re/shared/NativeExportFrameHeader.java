package de.talrator.v5.re.shared;

import de.talrator.v5.shared.Basic;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Abstraction of a frame's header information that is transferred to the client.
 * Layout: | Magic | FileHash | Length | Fillbytes |<br>
 * MAGIC 4 bytes FileHash 32 bytes Length 8 bytes Fillbytes 20 bytes (up to
 * {@link #HEADER_LENGTH} bytes) <br>
 * <br>
 */
public class NativeExportFrameHeader {

	public final static byte[] MAGIC = { (byte) 0xA0, (byte) 0xB0, (byte) 0xC0, (byte) 0xD0 };
	public final static int HASH_LENGTH = 32;
	public final static int HEADER_LENGTH = 64;
	private final byte[] fileHash;
	private final byte[] length;
	/**
	 * 4 + 32 + 8 + 20 = 64 bytes, which matches HEADER_LENGTH.
	 */
	private final byte[] fillBytes = new byte[20];

	public NativeExportFrameHeader(final String fileHash, final long length)
			throws TalraTorException {
		if (fileHash == null) {
			throw new TalraTorException(-20002, "Hash is null");
		} else if (fileHash.length() != HASH_LENGTH) {
			throw new TalraTorException(-20002, "Hash has wrong length");
		}
		// The hash is checked as 32 characters, but getBytes uses the platform charset, so
		// non-ASCII input can produce more than 32 bytes and a longer header.
		this.fileHash = fileHash.getBytes();
		this.length = Basic.int8ToByteArray(length);
	}

	public byte[] create() throws IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream(HEADER_LENGTH);
		baos.write(MAGIC);
		baos.write(this.fileHash);
		baos.write(this.length);
		baos.write(this.fillBytes);
		return baos.toByteArray();
	}

	/**
	 *
	 * @param payload payload bytes
	 * @return ExportFrameHeader
	 * @throws java.io.IOException
	 * @throws de.talrator.v5.shared.util.TalraTorException talrator exception
	 */
	public static NativeExportFrameHeader parse(final byte[] payload) throws IOException, TalraTorException {
		// Input longer than 64 bytes is accepted, and only the first 44 bytes are read from it.
		if (payload == null || payload.length < HEADER_LENGTH) {
			throw new TalraTorException(-20002, "Payload invalid");
		}

		ByteBuffer byteBuffer = ByteBuffer.wrap(payload); // big endian by default
		byteBuffer.position(MAGIC.length); // skip the magic, it is not checked
		byte[] fileHash = new byte[HASH_LENGTH];
		byteBuffer.get(fileHash); // read 32 bytes

		long length = byteBuffer.getLong(); // read 8 bytes

		// The constructor checks the hash again, so a decoded string that is not 32 characters
		// long throws TalraTorException.
		return new NativeExportFrameHeader(new String(fileHash), length);
	}

	/**
	 *
	 * @return fileHash as String size of HASH_LENGTH
	 */
	public String getFileHash() {
		return new String(this.fileHash);
	}

	/**
	 *
	 * @return File length
	 */
	public long getLength() {
		return Basic.byteArrayToInt8(this.length);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("FileHash: ");
		sb.append(new String(this.fileHash));
		sb.append(", Length: ");
		sb.append(Basic.byteArrayToInt8(this.length));
		return sb.toString();
	}

}
