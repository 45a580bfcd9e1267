/*
 * Runs the client side of the cloud link. On connect it sends the stored CLOUD_CLIENT_NAME config
 * as a code 1 message. Each inbound JSON object is dispatched by its numeric code to a
 * ClientMessageAnalysis method, and user events send a code 0 heartbeat built from the same
 * config. On a drop or an error, a disconnect note is written into the stored config row, and an
 * inactive channel also triggers a reconnect. Spring beans are held in static fields so that the
 * instances NettyClient creates with new can use them.
 */
package com.jl.modules.netty.client;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.sys.entity.SysConfigEntity;
import com.jl.modules.sys.service.SysConfigService;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.CharsetUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@ChannelHandler.Sharable
public class NettyClientHandler extends SimpleChannelInboundHandler<String> {
    private static final Logger log = LoggerFactory.getLogger(NettyClientHandler.class);

    private static NettyClient nettyClient;

    @Autowired
    public void setNettyClient(NettyClient nettyClient) {
        NettyClientHandler.nettyClient = nettyClient;
    }

    private static SysConfigService sysConfigService;

    @Autowired
    public void setSysConfigService(SysConfigService sysConfigService) {
        NettyClientHandler.sysConfigService = sysConfigService;
    }

    private static ClientMessageAnalysis clientMessageAnalysis;

    @Autowired
    public void setClientMessageAnalysis(ClientMessageAnalysis clientMessageAnalysis) {
        NettyClientHandler.clientMessageAnalysis = clientMessageAnalysis;
    }

    /**
     * Holds the latest active context, set after the code 1 message and on each heartbeat and
     * cleared by NettyClient.shutdown; it is public so that other code can send through the live
     * channel.
     */
    public static ChannelHandlerContext clientCtx;


    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String s) {
    }

    /**
     * 建立连接时通知
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        // The config is read again on each connect, so a changed client type or id takes effect at
        // the next connection.
        JSONObject jsonConfig = JSONObject.parseObject(sysConfigService.getValue("CLOUD_CLIENT_NAME"));
        if(jsonConfig==null){
            // With no stored config the client closes down instead of announcing itself; a later
            // NettyClient.run builds a new event loop group.
            nettyClient.shutdown();
            return;
        }
        // Type "2" also closes the client, the same condition that keeps ClientStartListener from
        // starting it.
        if("2".equals(jsonConfig.getString("cloudClientType"))){
            nettyClient.shutdown();
            return;
        }
        String cloudClientId = jsonConfig.getString("clientId");
        // Without a clientId nothing is sent and clientCtx keeps its previous value.
        if(cloudClientId==null){
            return;
        }
        log.info("连接服务器成功!云账号:{}", cloudClientId);
        // The whole stored config is sent with code 1 added, e.g. {"clientId":"a"} goes out with
        // an extra "code":1.
        jsonConfig.put("code",1);
        ClientUtils.clientSendData(ctx, jsonConfig.toString());
        clientCtx = ctx;
    }


    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        log.info("通知连接断开 ID标识:{}", ctx.pipeline().channel().id().toString());
        // reconnect opens a new channel from the shared bootstrap and retries every two seconds on
        // failure, while this channel is closed.
        ctx.close();
        nettyClient.reconnect();
        //判断参数是否存在
        SysConfigEntity dataConfig = sysConfigService.selectOne(new EntityWrapper<SysConfigEntity>().eq("param_key", "CLOUD_CLIENT_NAME"));
        if(dataConfig!=null){
            JSONObject dataJson = JSONObject.parseObject(dataConfig.getParamValue());
            dataJson.put("msg","连接断开!");
            dataConfig.setParamValue(dataJson.toString());
            sysConfigService.update(dataConfig);
        }
    }

    /**
     * 处理异常信息
     */

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        log.error("客户端触发异常：" + cause.toString());
        // No reconnect is started here; closing an active channel makes Netty fire
        // channelInactive, which reconnects and writes the same note again.
        ctx.close();
        //判断参数是否存在
        SysConfigEntity dataConfig = sysConfigService.selectOne(new EntityWrapper<SysConfigEntity>().eq("param_key", "CLOUD_CLIENT_NAME"));
        if(dataConfig!=null){
            JSONObject dataJson = JSONObject.parseObject(dataConfig.getParamValue());
            dataJson.put("msg","连接断开!");
            dataConfig.setParamValue(dataJson.toString());
            sysConfigService.update(dataConfig);
        }

    }

    /**
     * 发送心跳包
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // The event is passed on to later handlers first, and then a heartbeat goes out for every
        // user event, not only idle ones.
        super.userEventTriggered(ctx, evt);
        // The heartbeat is the stored config plus code 0 and msgType; with NettyClient's
        // 120-second reader-idle timer, one is sent after two minutes without inbound data.
        JSONObject jsonConfig = JSONObject.parseObject(sysConfigService.getValue("CLOUD_CLIENT_NAME"));
        jsonConfig.put("code",0);
        jsonConfig.put("msgType","心跳");
        clientCtx = ctx;
        ClientUtils.clientSendData(ctx, jsonConfig.toString());
        //进行重连
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent event = (IdleStateEvent) evt;
            if (event.state().equals(IdleState.READER_IDLE)) {

            } else if (event.state().equals(IdleState.WRITER_IDLE)) {
                System.out.println("长期未向服务器发送数据");
            } else if (event.state().equals(IdleState.ALL_IDLE)) {
                System.out.println("ALL");
                nettyClient.reconnect();
            }
        }
    }

    /**
     * 接收信息回调
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
            // Overriding channelRead bypasses channelRead0 and its automatic release, so this
            // method releases the buffer itself, both on a parse failure and after dispatch.
            ByteBuf byteBuf = (ByteBuf) msg;
            String data = byteBuf.toString(CharsetUtil.UTF_8);
            JSONObject jsonObject = null;
            try {
                // Unparseable text is logged and dropped, and the connection stays open.
                jsonObject = JSONObject.parseObject(data);
            } catch (RuntimeException e) {
                log.error("客户端解析异常:{}", data);
                byteBuf.release();
                return;
            }
        log.info("客户端收到数据:{},ID:{}",data, ctx.channel().id().toString());
            Integer code = (Integer) jsonObject.get("code");
            Object language = jsonObject.get("JL-Language");
            // Concatenation turns a missing key into "null", which matches neither tag and leaves
            // LANGUAGE_TYPE unchanged.
            String lan = language+"";
            // LANGUAGE_TYPE is a static setting, so the language of the latest message applies to
            // everything that reads it afterwards: en-US sets 2 and zh-CN sets 1.
            if("en-US".equals(lan)){
                I18nUtil.LANGUAGE_TYPE = 2;
            }else if("zh-CN".equals(lan)){
                I18nUtil.LANGUAGE_TYPE = 1;
            }
            // Codes -1 through 19 each map to one ClientMessageAnalysis method, which receives the
            // context to reply on; other codes are ignored. For example, {"code":4} goes to
            // deviceList.
            switch (code) {
                case -1:
                    clientMessageAnalysis.updateClientPassWord(ctx, jsonObject);
                    break;
                case 0:
                    clientMessageAnalysis.heartbeat(ctx, jsonObject);
                    break;
                case 1:
                    clientMessageAnalysis.clientConnection(ctx, jsonObject);
                    break;
                case 2:
                    clientMessageAnalysis.login(ctx, jsonObject);
                    break;
                case 3:
                    clientMessageAnalysis.deviceInfo(ctx, jsonObject);
                    break;
                case 4:
                    clientMessageAnalysis.deviceList(ctx, jsonObject);
                    break;
                case 5:
                    clientMessageAnalysis.deviceDoor(ctx, jsonObject);
                    break;
                case 6:
                    clientMessageAnalysis.deviceDoorSet(ctx, jsonObject);
                    break;
                case 7:
                    clientMessageAnalysis.deviceFan(ctx, jsonObject);
                    break;
                case 8:
                    clientMessageAnalysis.deviceFanSet(ctx, jsonObject);
                    break;
                case 9:
                    clientMessageAnalysis.deviceAlertIn(ctx, jsonObject);
                    break;
                case 10:
                    clientMessageAnalysis.deviceAlertOut(ctx, jsonObject);
                    break;
                case 11:
                    clientMessageAnalysis.deviceOutPut(ctx, jsonObject);
                    break;
                case 12:
                    clientMessageAnalysis.deviceInPut(ctx, jsonObject);
                    break;
                case 13:
                    clientMessageAnalysis.deviceOutPutSet(ctx, jsonObject);
                    break;
                case 14:
                    clientMessageAnalysis.deviceAlert(ctx, jsonObject);
                    break;
                case 15:
                    clientMessageAnalysis.aboutInfo(ctx, jsonObject);
                    break;
                case 16:
                    clientMessageAnalysis.orderList(ctx, jsonObject);
                    break;
                case 17:
                    clientMessageAnalysis.orderInfo(ctx, jsonObject);
                    break;
                case 18:
                    clientMessageAnalysis.collectWorkOrder(ctx, jsonObject);
                    break;
                case 19:
                    clientMessageAnalysis.orderIndex(ctx, jsonObject);
                    break;
                default:
                    break;
            }
            // The parsed jsonObject no longer depends on the buffer, so releasing it after
            // dispatch is enough.
            byteBuf.release();
    }
}
