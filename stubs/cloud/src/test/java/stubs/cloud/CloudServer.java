/*
 * Stand-in for the cloud server the program's cloud client (NettyClient) connects to. TCP, bare UTF-8
 * JSON objects both ways. It checks each client's clientId/password against its own accounts on
 * login (code 1), heartbeat (code 0) and password check (code -1) and answers with the client's JSON
 * plus "msg" ("连接成功" or a refusal); it records logins and heartbeats, sends request codes 2-19
 * to a logged-in client and records the answers (one queue per code).
 *
 * Start: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.cloud.CloudServer
 *        -Dexec.args="127.0.0.1 9999 CLIENT_ID PASSWORD"
 *        Then type one JSON request a line (e.g. {"code":15}); it goes to every logged-in client.
 */
package stubs.cloud;

import com.alibaba.fastjson.JSONObject;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.json.JsonObjectDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class CloudServer implements AutoCloseable {

    public static final String ACCEPTED = "连接成功";
    public static final String REFUSED = "账号或密码错误";

    /** One login, heartbeat or password check received. */
    public static class Attempt {
        public final int code;
        public final String clientId;
        public final boolean accepted;

        Attempt(int code, String clientId, boolean accepted) {
            this.code = code;
            this.clientId = clientId;
            this.accepted = accepted;
        }
    }

    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    private final Map<String, Channel> loggedIn = new ConcurrentHashMap<>();
    private final List<Attempt> attempts = new CopyOnWriteArrayList<>();
    private final Map<Integer, BlockingQueue<JSONObject>> answers = new ConcurrentHashMap<>();
    private final List<Channel> connections = new CopyOnWriteArrayList<>();
    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    private Channel server;
    /** Where received messages are reported (main prints them). */
    public volatile Consumer<String> log = line -> { };

    public CloudServer(String clientId, String password) {
        accounts.put(clientId, password);
    }

    public CloudServer start(String host, int port) throws InterruptedException {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_REUSEADDR, true)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new JsonObjectDecoder(), new Handler());
                    }
                })
                .bind(host, port).sync().channel();
        return this;
    }

    public int port() {
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    public List<Attempt> attempts() {
        return attempts;
    }

    /** Attempts of one kind (1 login, 0 heartbeat, -1 password check) by a client. */
    public long count(int code, String clientId, boolean accepted) {
        return attempts.stream().filter(a -> a.code == code && a.clientId.equals(clientId) && a.accepted == accepted).count();
    }

    public boolean isLoggedIn(String clientId) {
        Channel channel = loggedIn.get(clientId);
        return channel != null && channel.isActive();
    }

    /** Open connections from clients. */
    public long connectionCount() {
        return connections.stream().filter(Channel::isActive).count();
    }

    /** Sends a request to the logged-in client and waits for its answer (same code); null if none came. */
    public JSONObject request(String clientId, JSONObject request, long timeoutMs) throws InterruptedException {
        Channel channel = loggedIn.get(clientId);
        if (channel == null || !channel.isActive()) {
            throw new IllegalStateException("client not logged in: " + clientId);
        }
        BlockingQueue<JSONObject> queue = queue(request.getIntValue("code"));
        queue.clear();
        send(channel, request);
        return queue.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    private BlockingQueue<JSONObject> queue(int code) {
        return answers.computeIfAbsent(code, c -> new LinkedBlockingQueue<>());
    }

    private static void send(Channel channel, JSONObject json) {
        channel.writeAndFlush(Unpooled.copiedBuffer(json.toJSONString(), StandardCharsets.UTF_8));
    }

    private class Handler extends SimpleChannelInboundHandler<ByteBuf> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            connections.add(ctx.channel());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            loggedIn.values().remove(ctx.channel());
            connections.remove(ctx.channel());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf buf) {
            JSONObject message = JSONObject.parseObject(buf.toString(StandardCharsets.UTF_8));
            log.accept("received " + message.toJSONString());
            Integer code = message.getInteger("code");
            if (code == null) {
                return;
            }
            if (code > 1) {
                queue(code).add(message);
                return;
            }
            // 1 login, 0 heartbeat, -1 password check: the client's JSON comes back with the verdict
            String clientId = String.valueOf(message.get("clientId"));
            String password = accounts.get(clientId);
            boolean accepted = password != null && password.equals(message.getString("password"));
            attempts.add(new Attempt(code, clientId, accepted));
            if (accepted) {
                loggedIn.put(clientId, ctx.channel());
            } else {
                loggedIn.remove(clientId, ctx.channel());
            }
            message.put("msg", accepted ? ACCEPTED : REFUSED);
            send(ctx.channel(), message);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }

    @Override
    public void close() {
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
    }

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 9999;
        CloudServer cloud = new CloudServer(args.length > 2 ? args[2] : "client1", args.length > 3 ? args[3] : "secret")
                .start(host, port);
        System.out.println("cloud server on " + host + ":" + cloud.port());
        cloud.log = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                JSONObject request = JSONObject.parseObject(line);
                cloud.loggedIn.values().forEach(channel -> send(channel, request));
            }
        }
    }
}
