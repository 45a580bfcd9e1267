/*
 * Encodes a string as UTF-8 into a newly allocated buffer, then writes and flushes it on the given
 * channel context.
 */
package com.jl.modules.netty.client;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.ChannelHandlerContext;

import java.nio.charset.Charset;

public class ClientUtils {
    public static void clientSendData(ChannelHandlerContext ctx,String data){
        ByteBuf buffer = ByteBufAllocator.DEFAULT.buffer();
        buffer.writeCharSequence(data, Charset.forName("UTF-8"));
        ctx.writeAndFlush(buffer);
    }
}
