/*
 * Stand-in for the LTE IP-mapping service (LTESupport/ResolveIPHost:ResolveIPPort) that
 * LteHostResolver asks: a TCP line server on 127.0.0.1. Per connection it reads one line (the
 * address of a device in the mobile network), answers with the line it read and, on the second
 * line, the address mapped to it, or "0" when it knows no mapping.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *            -Dexec.mainClass=stubs.recording.IpMappingStandIn -Dexec.args="[port] [ue=mapped ...]"
 *        (default port 60030)
 */
package stubs.recording;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

public class IpMappingStandIn implements Closeable {

    private final ServerSocket server;
    private final Map<String, String> mappings = new ConcurrentHashMap<>();

    /** @param port port on 127.0.0.1 (0: a free one) */
    public IpMappingStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::serve, "IpMappingStandIn");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void map(String ueAddress, String mappedAddress) {
        mappings.put(ueAddress, mappedAddress);
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
                PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.US_ASCII);
                String ueAddress = in.readLine();
                if (ueAddress != null) {
                    out.println(ueAddress);
                    out.println(mappings.getOrDefault(ueAddress.trim(), "0"));
                }
            } catch (IOException ex) {
                // next connection
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        IpMappingStandIn mapping = new IpMappingStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 60030);
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split("=", 2);
            mapping.map(pair[0], pair[1]);
        }
        System.out.println("IP-mapping stand-in listening on 127.0.0.1:" + mapping.getPort());
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(stopped::countDown));
        stopped.await();
    }
}
