/*
 * Runs the TCP listener that devices connect to, as a Spring lifecycle bean. start() creates one
 * accept thread and a default-sized worker group, then gives every accepted socket its own
 * pipeline: idle detection, hex decoding and a fresh SmartIotHandler, so no handler object is
 * shared between connections. stop() closes the listening channel, shuts down both thread groups
 * and empties the shared channel map. isRunning() reports the flag that start() and stop() set.
 */
package com.jl.modules.netty;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.channel.AdaptiveRecvByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.MessageToMessageDecoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.SmartLifecycle;
import org.springframework.stereotype.Component;

/**
 * Device gateway server: devices connect over TCP on jldyx.nettyPort. Each read becomes one
 * upper-case hex string for a new SmartIotHandler; no read for jldyx.deviceOfflineTime seconds
 * marks the device offline. Started with the context, stopped before the beans it uses go away.
 */
@Component
public class NettyServer implements SmartLifecycle {

    private static final Logger log = LoggerFactory.getLogger(NettyServer.class);

    /** Open device channels, keyed by channel id. */
    private static final Map<String, Channel> MAP = new ConcurrentHashMap<>();

    /**
     * Injected before start() runs, so the bind uses the configured port.
     */
    @Value("${jldyx.nettyPort}")
    private int port;

    /**
     * Reader timeout in seconds for IdleStateHandler; the writer and all-idle timeouts are passed
     * as 0, which disables them.
     */
    @Value("${jldyx.deviceOfflineTime}")
    private int deviceOfflineTime;

    /**
     * Created in start() and released in stop(); stop() checks each one for null, so it also works
     * when start() never ran.
     */
    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    /**
     * Stays null when the bind in start() throws, which stop() checks before closing.
     */
    private Channel serverChannel;
    /**
     * volatile so isRunning() on any thread sees the latest value written by start() or stop().
     */
    private volatile boolean running;

    /**
     * Returns the live map itself, which stop() clears, not a snapshot.
     */
    public static Map<String, Channel> getMap() {
        return MAP;
    }

    @Override
    public void start() {
        // One thread is enough for accepting because there is a single listening socket.
        bossGroup = new NioEventLoopGroup(1);
        // No thread count is given, so Netty chooses its default size.
        workerGroup = new NioEventLoopGroup();
        ServerBootstrap bootstrap = new ServerBootstrap();
        // Up to 128 connections may wait in the accept queue; keep-alive lets the OS probe idle
        // device links.
        bootstrap.group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .option(ChannelOption.SO_BACKLOG, 128)
                .childOption(ChannelOption.SO_KEEPALIVE, true)
                // reads never shrink below 4 KB, so frames queued while the handler is busy come in one read
                .childOption(ChannelOption.RCVBUF_ALLOCATOR, new AdaptiveRecvByteBufAllocator(4096, 8192, 65536))
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // The idle handler comes first so it sees every inbound read. The decoder
                        // passes user events on, so SmartIotHandler gets both the hex Strings and
                        // the idle events.
                        ch.pipeline().addLast(new IdleStateHandler(deviceOfflineTime, 0, 0, TimeUnit.SECONDS));
                        ch.pipeline().addLast(new HexDecoder());
                        ch.pipeline().addLast(new SmartIotHandler());
                    }
                });
        try {
            // sync() blocks until the bind finishes and rethrows a bind failure, such as a port
            // already in use, into the catch below.
            serverChannel = bootstrap.bind(port).sync().channel();
            log.info("【设备网关启动成功】端口：" + port);
        } catch (Exception e) {
            log.error("【设备网关启动失败】端口：" + port, e);
            // Releases both thread groups so their threads do not stay alive after a failed bind.
            bossGroup.shutdownGracefully();
            workerGroup.shutdownGracefully();
        }
        running = true;
    }

    @Override
    public void stop() {
        // Cleared first, so isRunning() reports false while shutdown is still in progress.
        running = false;
        if (serverChannel != null) {
            // The listener closes before the groups, which stops new accepts during shutdown; each
            // syncUninterruptibly waits for its step to finish.
            serverChannel.close().syncUninterruptibly();
        }
        if (bossGroup != null) {
            bossGroup.shutdownGracefully().syncUninterruptibly();
        }
        if (workerGroup != null) {
            workerGroup.shutdownGracefully().syncUninterruptibly();
        }
        // Drops the references to channels of the stopped server.
        MAP.clear();
        log.info("【设备网关关闭】");
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * The bytes of one read as upper-case hex text.
     */
    static class HexDecoder extends MessageToMessageDecoder<ByteBuf> {
        @Override
        protected void decode(ChannelHandlerContext ctx, ByteBuf msg, List<Object> out) {
            // hexDump writes two digits per byte, for example bytes 0x0A 0xFF give "0aff", which
            // becomes "0AFF". Locale.ROOT keeps the upper-casing independent of the system locale.
            // No framing happens before this point, so one string can hold several frames or only
            // part of one.
            out.add(ByteBufUtil.hexDump(msg).toUpperCase(Locale.ROOT));
        }
    }
}
