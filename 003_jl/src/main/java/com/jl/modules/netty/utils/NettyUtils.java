/*
 * Sends hex commands to a connected device over its Netty channel and waits for the device's
 * answer through Redis. sendCommandAndCheck calls sendCommand and then getRedisCode. sendCommand
 * appends a CRC to the hex data, reads the device's client id from Redis under
 * RedisKeys.getClientIdByMacNo(serialNumber) and writes the frame to the matching channel in
 * NettyServer's map. getRedisCode then polls the key serialNumber:code until it holds "0" or "1".
 * getRedisClientLogin polls any key in the same way but returns null instead of throwing when it
 * runs out of tries. The Redis keys are the only state shared with the reply side.
 */
package com.jl.modules.netty.utils;

import com.jl.common.exception.RRException;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.NettyServer;
import com.jl.modules.utils.ByteUtil;
import com.jl.modules.utils.CRC16Utils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;

import java.io.IOException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description netty发送
 */
@Component
public class NettyUtils {

    private static final Logger log = LoggerFactory.getLogger(NettyUtils.class);

    /**
     * Injected by Spring, so every method except the static getByteBuf needs the managed bean
     * rather than a new instance.
     */
    @Autowired
    private RedisUtils redisUtils;

    /**
     * RETRY_COUNT and RETRY_SLEEP_TIME bound both polling loops to 10 reads, 300 ms apart, so a
     * caller blocks for about 3 seconds before giving up.
     */
    private static final int RETRY_COUNT = 10;

    private static final long RETRY_SLEEP_TIME =  300L;

    /**
     * A Redis value of "0" counts as success and "1" as failure. Any other value, including a
     * missing key, keeps the loop polling.
     */
    private static final String SUCCESS_CODE = "0";

    private static final String FAIL_CODE = "1";

    /**
     * Message key for the error raised when the write to the device throws IOException.
     */
    private static final String NETTY_ERROR_1 = "netty.error.1";

    /**
     * Message key for the error raised when no reply arrives within the retry window.
     */
    private static final String NETTY_ERROR_2 = "netty.error.2";

    /**
     * Returns true only when the device answered "0" and false when it answered "1". It throws
     * RRException on an IOException or on a timeout. If no channel matches the device, nothing is
     * sent, and the following poll runs out and throws for any code other than "13".
     */
    public boolean sendCommandAndCheck(String data, String serialNumber, String code){
        boolean flag = false;
        try {
            sendCommand(data, serialNumber);
            flag = getRedisCode(serialNumber, code);
        } catch (IOException e) {
            throw new RRException(I18nUtil.getMessage(NETTY_ERROR_1));
        }
        return flag;
    }

    /**
     * Sends without waiting for a reply; only an IOException from sendCommand surfaces, as
     * RRException.
     */
    public void sendCommandAndIgnore(String data, String serialNumber){
        try {
            sendCommand(data, serialNumber);
        } catch (IOException e) {
            throw new RRException(I18nUtil.getMessage(NETTY_ERROR_1));
        }
    }

    /**
     * The CRC is computed over the bytes of data alone and appended as hex, so data must be an
     * even-length hex string without a CRC. For example, RESTART "FE13000700000000" is eight
     * bytes, and its CRC text is added after those 16 characters.
     */
    public void sendCommand(String data, String serialNumber) throws IOException {
        StringBuilder sendData = new StringBuilder(data);
        byte[] crc = CRC16Utils.HexString2Bytes(data);
        String wordCrc = ConvertCode.getCRC3(crc);
        sendData.append(wordCrc);
        log.info("【设备号：{}】平台向设备下发指令内容：{}",serialNumber,sendData);
        Map<String, Channel> map = NettyServer.getMap();
        // If the Redis key is missing, tcpId is null and no map key equals it, so the method
        // returns without writing anything or raising an error.
        String tcpId = redisUtils.get(RedisKeys.getClientIdByMacNo(serialNumber));
        for (Map.Entry<String, Channel> entry : map.entrySet()){
            if(entry.getKey().equals(tcpId)){
                Channel tx = entry.getValue();
                ByteBuf byteBuf = getByteBuf(tx,sendData.toString());
                // writeAndFlush is asynchronous and its future is not checked, so a failed write
                // shows up only as a missing reply in the later poll.
                tx.writeAndFlush(byteBuf);
                break;
            }
        }
    }


    /**
     * Code "13" returns true at once with no polling. For any other code, the key is
     * serialNumber:code; for serial "A1" and code "16" it reads "A1:16".
     */
    public boolean getRedisCode(String serialNumber, String code){
        boolean flag = false;
        if ("13".equals(code)){
            flag = true;
        } else {
            String redisKey = serialNumber + ":" + code;
            for (int i = 0; i < RETRY_COUNT; i++) {
                String data = redisUtils.get(redisKey);
                // 返回成功码
                if (SUCCESS_CODE.equals(data)) {
                    // Deleting the reply key after reading it keeps a stale answer from satisfying
                    // the next command with the same code. The failure branch below deletes it for
                    // the same reason.
                    redisUtils.delete(redisKey);
                    flag = true;
                    break;
                }
                // 返回失败码
                if (FAIL_CODE.equals(data)) {
                    redisUtils.delete(redisKey);
                    break;
                }

                try {
                    // If the sleep is interrupted, the interruption is logged and the loop goes on
                    // to its next read.
                    Thread.sleep(RETRY_SLEEP_TIME);
                } catch (InterruptedException e) {
                    log.error(e.getMessage());
                }
                // The check comes after the sleep, so the timeout fires after the tenth read plus
                // one more 300 ms wait.
                if(i == RETRY_COUNT - 1){
                    throw new RRException(I18nUtil.getMessage(NETTY_ERROR_2));
                }
            }
        }
        return flag;
    }

    /**
     * The buffer comes from the channel's own allocator so it matches the channel's buffer type.
     * Netty releases a message once it has been written, so the caller hands it straight to
     * writeAndFlush and keeps no reference.
     */
    public static ByteBuf getByteBuf(Channel ctx, String data) {
        byte[] bytes = ByteUtil.hexStr2bytes(data);
        ByteBuf buf = ctx.alloc().buffer();
        buf.writeBytes(bytes);
        return buf;
    }

    /**
     * Returns the first non-empty value found under key and deletes the key so it is consumed
     * once. After 10 tries (about 3 s) it returns null; unlike getRedisCode, it does not throw.
     */
    public String getRedisClientLogin(String key){
        String clientId = null;
        for (int i = 0; i < RETRY_COUNT; i++) {
            String data = redisUtils.get(key);
            if(data != null && data.length() > 0){
                clientId = data;
                redisUtils.delete(key);
                break;
            }
            try {
                Thread.sleep(RETRY_SLEEP_TIME);
            } catch (InterruptedException e) {
                log.error(e.getMessage());
            }
        }
        return clientId;
    }

}
