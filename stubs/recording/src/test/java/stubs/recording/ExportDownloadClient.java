/*
 * Stand-in for the client that fetches an export (the operator's side of an export download): it
 * connects to the dispatcher that offers the export (an MDS, or any RECore running a
 * NativeExportDownloadHandler) with protocol 2 and the export id, and reads per file the 64-byte
 * frame header and the file, in the order of the file list the export was announced with.
 */
package stubs.recording;

import de.talrator.v5.re.shared.ExportDirectoryEntry;
import de.talrator.v5.re.shared.NativeExportFrameHeader;
import de.talrator.v5.shared.networking.srpc.NetworkDispatcherHeader;
import de.talrator.v5.shared.networking.srpc.SrpcWireFormat;
import de.talrator.v5.shared.util.TalraTorException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

public final class ExportDownloadClient {

    private ExportDownloadClient() {
    }

    /**
     * Writes each file below targetDir (its relative path kept).
     *
     * @throws IOException when a header does not match the file list or the stream ends early
     */
    public static void download(String host, int port, long exportId, List<ExportDirectoryEntry> files, Path targetDir)
            throws IOException, TalraTorException {
        try (Socket socket = new Socket(host, port)) {
            socket.setSoTimeout(30000);
            SrpcWireFormat.writeHeader(socket.getOutputStream(),
                    new NetworkDispatcherHeader(SrpcWireFormat.PROTOCOL_EXPORT_STREAM, exportId));
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] buffer = new byte[64 * 1024];
            for (ExportDirectoryEntry file : files) {
                byte[] headerBytes = new byte[NativeExportFrameHeader.HEADER_LENGTH];
                in.readFully(headerBytes);
                NativeExportFrameHeader header = NativeExportFrameHeader.parse(headerBytes);
                if (!Arrays.equals(NativeExportFrameHeader.MAGIC, Arrays.copyOf(headerBytes, NativeExportFrameHeader.MAGIC.length))
                        || !header.getFileHash().equals(file.getFileHash()) || header.getLength() != file.getFileLength()) {
                    throw new IOException("Header [" + header + "] does not announce " + file);
                }
                Path target = targetDir.resolve(file.getRelativeFilePath());
                Files.createDirectories(target.getParent());
                try (OutputStream out = Files.newOutputStream(target)) {
                    for (long left = header.getLength(); left > 0;) {
                        int count = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (count < 0) {
                            throw new IOException("Stream ended within " + file);
                        }
                        out.write(buffer, 0, count);
                        left -= count;
                    }
                }
            }
        }
    }
}
