/*
 * Receives frames already sorted by type and passes each to the service that parses it, together
 * with the device registered on the channel. The registration is a Redis entry keyed by the
 * channel id holding the device serial number; most handlers resolve that serial to a device row
 * and drop the frame silently when either is missing. addRedisKey is the other half of command
 * sending: it records a device's reply status under serial and command code so the sender can poll
 * for it. Service exceptions are not caught here and go back to the caller.
 */
package com.jl.modules.netty;

import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceAirService;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceCircuitBreakerService;
import com.jl.modules.sys.service.QdDeviceDehumidifyService;
import com.jl.modules.sys.service.QdDeviceDoorService;
import com.jl.modules.sys.service.QdDeviceElectricService;
import com.jl.modules.sys.service.QdDeviceFireService;
import com.jl.modules.sys.service.QdDeviceHjjcService;
import com.jl.modules.sys.service.QdDeviceIPCService;
import com.jl.modules.sys.service.QdDeviceKwhService;
import com.jl.modules.sys.service.QdDeviceLeakageService;
import com.jl.modules.sys.service.QdDeviceMacService;
import com.jl.modules.sys.service.QdDeviceMeterService;
import com.jl.modules.sys.service.QdDeviceMeterThreeService;
import com.jl.modules.sys.service.QdDeviceMeterTwoService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceOutSetService;
import com.jl.modules.sys.service.QdDevicePbxQuarantineService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceRainService;
import com.jl.modules.sys.service.QdDeviceRateService;
import com.jl.modules.sys.service.QdDeviceSensorCurrService;
import com.jl.modules.sys.service.QdDeviceSensorVolService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdDeviceSolarEnergyService;
import com.jl.modules.sys.service.QdDeviceSolarEnergyThreeService;
import com.jl.modules.sys.service.QdDeviceSolarEnergyTwoService;
import com.jl.modules.sys.service.QdDeviceUpsService;
import com.jl.modules.sys.service.QdDeviceUpsTwoService;
import com.jl.modules.sys.service.QdDeviceWaterPumpService;
import com.jl.modules.sys.service.QdDeviceZchService;

import io.netty.channel.ChannelHandlerContext;

import java.net.InetSocketAddress;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Hands the device frames SmartIotHandler sorts by type to the service parsers. The device is
 * the one registered on the channel (type 12 frame); frames from an unregistered channel are
 * dropped.
 */
@Component
@Slf4j
public class MessageAnalysis {

    /**
     * Holds the channel-to-serial entries read by getMacno and the reply statuses written by
     * addRedisKey.
     */
    @Autowired
    private RedisUtils redisUtils;
    /**
     * Resolves serials to device rows for getDevice and also handles the device-level frames:
     * version, info, temperature, LATInfo and upgrade.
     */
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private QdDeviceMacService qdDeviceMacService;
    @Autowired
    private QdDevicePbxService qdDevicePbxService;
    @Autowired
    private QdDevicePbxQuarantineService qdDevicePbxQuarantineService;
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;
    @Autowired
    private QdDeviceAlertOutService qdDeviceAlertOutService;
    @Autowired
    private QdDeviceRateService qdDeviceRateService;
    @Autowired
    private QdDeviceDoorService qdDeviceDoorService;
    @Autowired
    private QdDeviceHjjcService qdDeviceHjjcService;
    @Autowired
    private QdDeviceSensorVolService qdDeviceSensorVolService;
    @Autowired
    private QdDeviceSensorCurrService qdDeviceSensorCurrService;
    @Autowired
    private QdDeviceIPCService qdDeviceIPCService;
    @Autowired
    private QdDeviceAirService qdDeviceAirService;
    @Autowired
    private QdDeviceUpsService qdDeviceUpsService;
    @Autowired
    private QdDeviceUpsTwoService qdDeviceUpsTwoService;
    @Autowired
    private QdDeviceElectricService qdDeviceElectricService;
    @Autowired
    private QdDeviceZchService qdDeviceZchService;
    /**
     * qdDeviceMeterService and its Two and Three variants back the sub-type choice in deviceMeter;
     * the UPS and solar services pair up the same way.
     */
    @Autowired
    private QdDeviceMeterService qdDeviceMeterService;
    @Autowired
    private QdDeviceMeterTwoService qdDeviceMeterTwoService;
    @Autowired
    private QdDeviceMeterThreeService qdDeviceMeterThreeService;
    @Autowired
    private QdDeviceCircuitBreakerService qdDeviceCircuitBreakerService;
    @Autowired
    private QdDeviceSolarEnergyService qdDeviceSolarEnergyService;
    @Autowired
    private QdDeviceSolarEnergyTwoService qdDeviceSolarEnergyTwoService;
    @Autowired
    private QdDeviceSolarEnergyThreeService qdDeviceSolarEnergyThreeService;
    @Autowired
    private QdDeviceRainService qdDeviceRainService;
    @Autowired
    private QdDeviceFireService qdDeviceFireService;
    @Autowired
    private QdDeviceDehumidifyService qdDeviceDehumidifyService;
    @Autowired
    private QdDeviceKwhService qdDeviceKwhService;
    @Autowired
    private QdDeviceAcService qdDeviceAcService;
    @Autowired
    private QdDeviceOutService qdDeviceOutService;
    @Autowired
    private QdDeviceWaterPumpService qdDeviceWaterPumpService;
    @Autowired
    private QdDeviceOutSetService qdDeviceOutSetService;
    @Autowired
    private QdDeviceLeakageService qdDeviceLeakageService;

    /** Serial number registered on this channel, or null. */
    private String getMacno(ChannelHandlerContext ctx) {
        // The key is built from the channel id, so a device that reconnects on a new channel has
        // no serial until its type 12 frame arrives again.
        return redisUtils.get(RedisKeys.getDeviceMacNoByClientId(ctx.pipeline().channel().id().toString()));
    }

    /** Device registered on this channel, or null. */
    private QdDeviceEntity getDevice(ChannelHandlerContext ctx) {
        // A null serial is passed to getDeviceBySN as it is; each report handler calls this once
        // per frame, so every frame costs a Redis read plus a device lookup.
        return qdDeviceService.getDeviceBySN(getMacno(ctx));
    }

    /** Sub-type byte of a frame (hex chars 10-12). */
    private static String subType(String data) {
        // Frames are hex text, two characters per byte, so these are byte 5 counting from 0; a
        // frame shorter than 12 characters throws StringIndexOutOfBoundsException.
        return data.substring(10, 12);
    }

    /**
     * Stores a device's reply to a command as "sn:code" = status, which
     * NettyUtils.sendCommandAndCheck polls. Only replies (char 9 = 7) count, and a status byte of
     * 00 is a report the platform does not wait for. Output/pump switching (E2) is awaited per
     * port, so its key is "E2_<port>" with the port from the first payload byte.
     */
    public void addRedisKey(ChannelHandlerContext ctx, String data, int status, String code) {
        // Unregistered channels return before logging, so their replies never reach Redis and a
        // waiting sender finds no key.
        String macno = getMacno(ctx);
        if (macno == null || macno.trim().isEmpty()) {
            return;
        }
        log.info("【设备号：{}】【指令编号：{}】【状态：{}】响应上报内容：{}", macno, code, status, data);
        // Char 9 is the low hex digit of byte 4; a non-hex character there throws
        // NumberFormatException to the caller.
        if (7 == Integer.parseInt(data.substring(9, 10), 16)) {
            // Byte 2 (chars 4-6) is compared as text, so 00 returns before anything is stored.
            if ("00".equals(data.substring(4, 6))) {
                return;
            }
            // Worked example: code E2 with 0002 in chars 12-16 and 0A in chars 16-18 gives the key
            // sn:E2_10; with 0000 in chars 12-16 the key stays sn:E2.
            if ("E2".equals(code) && Integer.parseInt(data.substring(12, 16), 16) > 0) {
                code = code + "_" + Integer.parseInt(data.substring(16, 18), 16);
            }
            // The caller's status is stored as given; a later reply for the same key overwrites
            // the earlier one.
            redisUtils.set(macno + ":" + code, status);
        }
    }

    public void upgrade(ChannelHandlerContext ctx, String data, int status, String code) {
        // Besides the frame and the device row, the service also gets the channel itself.
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceService.upgrade(ctx, data, device);
    }

    /** Closes the pumps' open run times when the channel goes away. */
    public void saveWaterPumpRunTime(ChannelHandlerContext ctx) {
        // Relies on the channel's Redis entry still being present when this runs; once it is gone,
        // the pumps of that device are not closed here.
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceWaterPumpService.saveWaterPumpRunTime(device);
    }

    /** Type 11: device info; adds the device on first report. Needs the type 12 registration. */
    public void deviceInfo(ChannelHandlerContext ctx, String data) {
        String macno = getMacno(ctx);
        // Checks only the serial, not a device row, so an info frame from a registered channel
        // reaches the service even when no device row exists yet.
        if (macno == null || macno.trim().isEmpty()) {
            return;
        }
        // The peer's numeric address text, IPv4 or IPv6, is passed as the device IP.
        String ip = ((InetSocketAddress) ctx.channel().remoteAddress()).getAddress().getHostAddress();
        qdDeviceService.deviceInfo(data, macno, ip);
    }

    /** Type 12: version; registers the serial number on the channel. */
    public void deviceVersions(ChannelHandlerContext ctx, String data) {
        // No registration check here: this frame is what creates the channel's entry, so it has to
        // pass through while the channel is still unregistered.
        qdDeviceService.deviceVersions(ctx, data);
    }

    public void deviceTemp(ChannelHandlerContext ctx, String data) {
        // Every report handler from here on uses this guard: no serial on the channel, or no
        // device row for it, drops the frame without a log line.
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceService.deviceTemp(data, device);
    }

    /** Type 25: no parser or table exists for it; the frame is only logged. */
    public void deviceLiangQing(ChannelHandlerContext ctx, String data) {
        // Logs even for an unregistered channel, where the serial shows as null.
        log.info("【设备号：{}】25上报：{}", getMacno(ctx), data);
    }

    /** Type 31: switch link states, parsed by the PBX service. */
    public void deviceLink(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDevicePbxService.deviceSwitch(data, device);
    }

    public void deviceMacIp(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // deviceMacIp and deviceMac share qdDeviceMacService but call different parse methods for
        // their two frame types.
        qdDeviceMacService.deviceMacIp(data, device);
    }

    public void pbxQuarantine(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // pbxQuarantine and deviceQuarantine both go to qdDevicePbxQuarantineService, one method
        // per frame type.
        qdDevicePbxQuarantineService.pbxQuarantine(data, device);
    }

    public void deviceMac(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceMacService.deviceMac(data, device);
    }

    public void deviceQuarantine(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDevicePbxQuarantineService.deviceQuarantine(data, device);
    }

    public void deviceWarnIn(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceAlertInService.deviceWarnIn(data, device);
    }

    public void deviceWarnOut(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceAlertOutService.deviceWarnOut(data, device);
    }

    public void deviceSelectRate(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceRateService.deviceSelectRate(data, device);
    }

    public void deviceLATInfo(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // Handled by the device service itself rather than a per-type service, like the
        // temperature and info frames.
        qdDeviceService.deviceLATInfo(data, device);
    }

    public void deviceDoor(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceDoorService.deviceDoor(data, device);
    }

    public void deviceHjjc(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceHjjcService.deviceHjjc(data, device);
    }

    public void deviceSensorVol(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceSensorVolService.deviceSensorVol(data, device);
    }

    public void deviceSensorCurrent(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceSensorCurrService.deviceSensorCurrent(data, device);
    }

    public void deviceIPC(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceIPCService.deviceIPC(data, device);
    }

    public void deviceAir(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceAirService.deviceAir(data, device);
    }

    /** A1: sub-type 02 is the second UPS version, any other the first. */
    public void deviceUps(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // The sub-type is read only after the device check, so frames from unregistered channels
        // are never indexed into.
        if ("02".equals(subType(data))) {
            qdDeviceUpsTwoService.deviceUpsTwo(data, device);
        } else {
            qdDeviceUpsService.deviceUps(data, device);
        }
    }

    public void deviceElectric(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceElectricService.deviceElectric(data, device);
    }

    public void deviceZch(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // The frame goes to deviceZch unchanged; apart from the sub-type choices for UPS, meter
        // and solar, this class parses nothing itself.
        qdDeviceZchService.deviceZch(data, device);
    }

    /** A5: sub-type 02 is the three-phase meter, 03 the third version, any other the first. */
    public void deviceMeter(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        String sub = subType(data);
        // Example: sub-type 03 goes to deviceMeterThree, while 01 or an unexpected 04 falls
        // through to the first meter parser.
        if ("02".equals(sub)) {
            qdDeviceMeterTwoService.deviceMeterTwo(data, device);
        } else if ("03".equals(sub)) {
            qdDeviceMeterThreeService.deviceMeterThree(data, device);
        } else {
            qdDeviceMeterService.deviceMeter(data, device);
        }
    }

    public void deviceCircuitBreaker(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceCircuitBreakerService.deviceCircuitBreaker(data, device);
    }

    public void deviceCircuitBreakerConfig(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // Circuit breaker reports and configuration frames share one service through separate
        // methods.
        qdDeviceCircuitBreakerService.deviceCircuitBreakerConfig(data, device);
    }

    /** A9: sub-type 02 and 03 are the second and third solar versions (as their set commands). */
    public void deviceSolar(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        String sub = subType(data);
        // Same three-way choice as deviceMeter; 01 or any unknown value lands in the first solar
        // parser.
        if ("02".equals(sub)) {
            qdDeviceSolarEnergyTwoService.deviceSolarTwo(data, device);
        } else if ("03".equals(sub)) {
            qdDeviceSolarEnergyThreeService.deviceSolarEnergyThree(data, device);
        } else {
            qdDeviceSolarEnergyService.deviceSolar(data, device);
        }
    }

    public void deviceRain(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceRainService.deviceRain(data, device);
    }

    public void deviceFire(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceFireService.deviceFire(data, device);
    }

    public void deviceDehumidify(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceDehumidifyService.deviceDehumidify(data, device);
    }

    public void deviceKwh(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceKwhService.deviceKwh(data, device);
    }

    public void deviceAc(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceAcService.deviceAc(data, device);
    }

    public void devicePower(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // Power and current frames both go to qdDeviceOutService, through devicePower and
        // deviceCurrent.
        qdDeviceOutService.devicePower(data, device);
    }

    public void deviceWaterPump(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // The same pump service also closes run times in saveWaterPumpRunTime, so both paths
        // depend on the channel registration.
        qdDeviceWaterPumpService.deviceWaterPump(data, device);
    }

    public void deviceOutSet(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // Output settings use their own service, separate from the output reports that devicePower
        // sends to qdDeviceOutService.
        qdDeviceOutSetService.deviceOutSet(data, device);
    }

    public void deviceCurrent(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        qdDeviceOutService.deviceCurrent(data, device);
    }

    public void deviceLeakage(ChannelHandlerContext ctx, String data) {
        QdDeviceEntity device = getDevice(ctx);
        if (device == null) {
            return;
        }
        // As with every handler here, an exception from the service is not caught and propagates
        // to the caller.
        qdDeviceLeakageService.deviceLeakage(data, device);
    }
}
