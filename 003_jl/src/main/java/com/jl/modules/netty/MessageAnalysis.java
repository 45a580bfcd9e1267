package com.jl.modules.netty;

import io.netty.channel.ChannelHandlerContext;
import org.springframework.stereotype.Component;

/**
 * Parses device frames handed over by SmartIotHandler. For now the members only; the parsing
 * comes later.
 */
@Component
public class MessageAnalysis {

    public void addRedisKey(ChannelHandlerContext ctx, String data, int status, String code) {
    }

    public void upgrade(ChannelHandlerContext ctx, String data, int status, String code) {
    }

    public void saveWaterPumpRunTime(ChannelHandlerContext ctx) {
    }

    public void deviceInfo(ChannelHandlerContext ctx, String data) {
    }

    public void deviceVersions(ChannelHandlerContext ctx, String data) {
    }

    public void deviceTemp(ChannelHandlerContext ctx, String data) {
    }

    public void deviceLiangQing(ChannelHandlerContext ctx, String data) {
    }

    public void deviceLink(ChannelHandlerContext ctx, String data) {
    }

    public void deviceMacIp(ChannelHandlerContext ctx, String data) {
    }

    public void pbxQuarantine(ChannelHandlerContext ctx, String data) {
    }

    public void deviceMac(ChannelHandlerContext ctx, String data) {
    }

    public void deviceQuarantine(ChannelHandlerContext ctx, String data) {
    }

    public void deviceWarnIn(ChannelHandlerContext ctx, String data) {
    }

    public void deviceWarnOut(ChannelHandlerContext ctx, String data) {
    }

    public void deviceSelectRate(ChannelHandlerContext ctx, String data) {
    }

    public void deviceLATInfo(ChannelHandlerContext ctx, String data) {
    }

    public void deviceDoor(ChannelHandlerContext ctx, String data) {
    }

    public void deviceHjjc(ChannelHandlerContext ctx, String data) {
    }

    public void deviceSensorVol(ChannelHandlerContext ctx, String data) {
    }

    public void deviceSensorCurrent(ChannelHandlerContext ctx, String data) {
    }

    public void deviceIPC(ChannelHandlerContext ctx, String data) {
    }

    public void deviceAir(ChannelHandlerContext ctx, String data) {
    }

    public void deviceUps(ChannelHandlerContext ctx, String data) {
    }

    public void deviceElectric(ChannelHandlerContext ctx, String data) {
    }

    public void deviceZch(ChannelHandlerContext ctx, String data) {
    }

    public void deviceMeter(ChannelHandlerContext ctx, String data) {
    }

    public void deviceCircuitBreaker(ChannelHandlerContext ctx, String data) {
    }

    public void deviceCircuitBreakerConfig(ChannelHandlerContext ctx, String data) {
    }

    public void deviceSolar(ChannelHandlerContext ctx, String data) {
    }

    public void deviceRain(ChannelHandlerContext ctx, String data) {
    }

    public void deviceFire(ChannelHandlerContext ctx, String data) {
    }

    public void deviceDehumidify(ChannelHandlerContext ctx, String data) {
    }

    public void deviceKwh(ChannelHandlerContext ctx, String data) {
    }

    public void deviceAc(ChannelHandlerContext ctx, String data) {
    }

    public void devicePower(ChannelHandlerContext ctx, String data) {
    }

    public void deviceWaterPump(ChannelHandlerContext ctx, String data) {
    }

    public void deviceOutSet(ChannelHandlerContext ctx, String data) {
    }

    public void deviceCurrent(ChannelHandlerContext ctx, String data) {
    }

    public void deviceLeakage(ChannelHandlerContext ctx, String data) {
    }
}
