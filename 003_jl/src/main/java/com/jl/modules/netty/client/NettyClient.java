/*
 * Builds and owns the TCP connection to the configured cloud host and port. run sets up the
 * bootstrap once, with a pipeline of idle detection, JSON framing, logging and a
 * NettyClientHandler, and then connects. reconnect reuses that bootstrap, so run must come first.
 * shutdown clears the handler's shared context and stops the event loop group, and a later run
 * then builds a new group.
 */
package com.jl.modules.netty.client;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.FixedRecvByteBufAllocator;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.json.JsonObjectDecoder;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class NettyClient {
    private static final Logger log = LoggerFactory.getLogger(NettyClient.class);


    /**
     * Replaced in run after a shutdown, because a group that is shutting down cannot accept new
     * channels.
     */
    private NioEventLoopGroup eventLoopGroup = new NioEventLoopGroup();

    /**
     * Static, so one null check in run covers every instance; non-null means the client has
     * already been set up.
     */
    private static Bootstrap bootstrap;

    @Value("${jldyx.cloud.host}")
    private String cloudHost;
    @Value("${jldyx.cloud.port}")
    private int cloudPort;

    public void run() {
        // An early return here keeps a second call from opening a second connection while the
        // group is still live.
        if (bootstrap != null && !eventLoopGroup.isShuttingDown()) {
            return; // already running
        }
        if (eventLoopGroup.isShuttingDown()) {
            eventLoopGroup = new NioEventLoopGroup(); // switched off before
        }
        bootstrap = new Bootstrap();
        bootstrap.group(eventLoopGroup)
                .channel(NioSocketChannel.class)
                .remoteAddress(cloudHost, cloudPort)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.RCVBUF_ALLOCATOR, new FixedRecvByteBufAllocator(16 * 1024))
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel socketChannel) {
                        // Fires a READER_IDLE event after 120 seconds without inbound data; the
                        // writer and all-idle timers are off (0).
                        socketChannel.pipeline().addLast(new IdleStateHandler(120, 0, 0, TimeUnit.SECONDS));
                        // Splits the byte stream into whole JSON objects, so each read further
                        // down carries one complete message.
                        socketChannel.pipeline().addLast(new JsonObjectDecoder());
                        socketChannel.pipeline().addLast(new LoggingHandler());
                        socketChannel.pipeline().addLast(new NettyClientHandler());
                    }
                });
        reconnect();
    }

    public void reconnect() {
        ChannelFuture channelFuture = bootstrap.connect();
        channelFuture.addListener((ChannelFutureListener) future -> {
            if (future.cause() != null) {
                log.error("云客户端连接失败!");
                // A failed attempt schedules another one on that channel's event loop after 2
                // seconds, and this repeats with no limit until a connect succeeds.
                future.channel().eventLoop().schedule(() -> reconnect(), 2, TimeUnit.SECONDS);
            } else {
                log.info("云客户端连接成功!");
            }
        });
    }

    @PreDestroy
    public void shutdown() {
        NettyClientHandler.clientCtx = null;
        eventLoopGroup.shutdownGracefully();
        log.info("[Netty客户端关闭]");
    }
}
