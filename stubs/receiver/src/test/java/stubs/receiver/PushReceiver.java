/*
 * Stand-in for the third-party platform that takes the program's device data push (XintzhTask:
 * basic info, status and related data, JSON POSTs to the sys_config sendBasicUrl / sendStatusUrl /
 * sendDataUrl addresses). An HTTP server on 127.0.0.1 that records every POST with its path and
 * JSON body, checks the message's md5 (md5 of timeStamp followed by the devNo entries joined) and
 * answers code 0 when it matches, an error code when it does not or the body is no JSON message.
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.receiver.PushReceiver
 *        -Dexec.args="9091"   (port; paths are free, e.g. http://127.0.0.1:9091/sendBasic)
 */
package stubs.receiver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushReceiver implements AutoCloseable {

    /** One POST received. */
    public static class Push {
        public final String path;
        public final String body;
        /** The body as JSON, null when it was none. */
        public final JSONObject message;
        public final boolean signatureValid;

        Push(String path, String body, JSONObject message, boolean signatureValid) {
            this.path = path;
            this.body = body;
            this.message = message;
            this.signatureValid = signatureValid;
        }
    }

    private final List<Push> pushes = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /** Listens on 127.0.0.1:port (0 = any free port). */
    public PushReceiver(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public List<Push> getPushes() {
        return new ArrayList<>(pushes);
    }

    /** The first POST to this path, or null. */
    public Push get(String path) {
        for (Push push : pushes) {
            if (push.path.equals(path)) {
                return push;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject message = null;
        try {
            message = JSONObject.parseObject(body);
        } catch (RuntimeException e) {
            // recorded as a body that is no message
        }
        boolean valid = message != null && signatureOf(message).equals(message.getString("md5"));
        pushes.add(new Push(exchange.getRequestURI().getPath(), body, message, valid));
        JSONObject answer = new JSONObject(true);
        answer.put("code", valid ? 0 : 1);
        answer.put("msg", valid ? "success" : message == null ? "body is no JSON message" : "md5 mismatch");
        send(exchange, 200, answer.toJSONString());
    }

    /** md5 (lower-case hex) of timeStamp followed by every devNo entry, no separator. */
    static String signatureOf(JSONObject message) {
        StringBuilder source = new StringBuilder(String.valueOf(message.getString("timeStamp")));
        JSONArray devNo = message.getJSONArray("devNo");
        if (devNo != null) {
            for (Object no : devNo) {
                source.append(no);
            }
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(source.toString().getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        PushReceiver receiver = new PushReceiver(args.length > 0 ? Integer.parseInt(args[0]) : 9091);
        System.out.println("push receiver on " + receiver.url("/"));
        int seen = 0;
        while (true) {
            Thread.sleep(500);
            List<Push> all = receiver.getPushes();
            for (; seen < all.size(); seen++) {
                Push push = all.get(seen);
                System.out.println(push.path + " md5 " + (push.signatureValid ? "ok" : "BAD") + ": " + push.body);
            }
        }
    }
}
