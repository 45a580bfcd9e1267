/*
 * Exposes endpoints under sys/qddeviceip that read a device's stored IP settings and push changed
 * IP, TCP-server or IPv6 settings to that device. Reads go straight to QdDeviceIpService. Each of
 * the three write endpoints first loads the stored IP record, then finds the owning device by the
 * serial number on that record. Only when the device status is set and not 2 does it call the
 * matching netty* method on the service. A true result caches the settings in Redis under
 * RedisKeys.getDeviceIpKey of the serial number, so Redis changes only after the device push
 * reports success.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备IP地址
 *
 */
@AllArgsConstructor
@Api(tags = "设备IP地址接口")
@RestController
@RequestMapping("sys/qddeviceip")
public class QdDeviceIpController {

    /**
     * Holds the stored IP records and sends the netty update commands to devices.
     */
    private final QdDeviceIpService qdDeviceIpService;

    /**
     * Used only to find the owning device and read its online status.
     */
    private final QdDeviceService qdDeviceService;

    /**
     * Caches the last successfully pushed IP record for each serial number.
     */
    private final RedisUtils redisUtils;

    /**
     * 获取设备IP地址列表
     */
    @ApiOperation(value = "获取设备IP地址列表", notes = "获取设备IP地址分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // Filtering and paging are left entirely to the service, which reads them from the DTO.
        PageUtils page = qdDeviceIpService.queryPage(dto);
        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取设备IP地址信息", notes = "根据id获取设备IP地址信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        // A missing id gives a success response with a null qdDeviceIp rather than an error.
        QdDeviceIpEntity qdDeviceIp = qdDeviceIpService.selectById(id);
        return R.ok().put("qdDeviceIp", qdDeviceIp);
    }

    @ApiOperation(value = "设备详情获取数据", notes = "根据设备id设备详情获取数据")
    @GetMapping("/getIpInfo/{deviceId}")
    public R getIpInfo(@PathVariable("deviceId") Long deviceId) {
        // Matches on device_id rather than the record id; selectOne expects at most one IP row per
        // device, and a device with no row yields a null qdDeviceIp.
        QdDeviceIpEntity entity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>()
                .eq("device_id",deviceId));
        return R.ok().put("qdDeviceIp", entity);
    }


    /**
     * 修改IP信息
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_IP, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改设备IP信息", notes = "修改设备IP信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceIpEntity qdDeviceIp) {
        QdDeviceIpEntity deviceIpEntity = qdDeviceIpService.selectById(qdDeviceIp);
        if (deviceIpEntity == null) {
            // The same message is returned whether the IP record or its device is missing.
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        // The device is found through the serial number stored on the IP record, not the one in
        // the request body.
        QdDeviceEntity entity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>()
                .eq("serial_number",deviceIpEntity.getSerialNumber()));
        if (entity == null) {
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        // 状态 2 表示设备离线
        if (entity.getStatus() != null && entity.getStatus() != 2) {
            boolean flag = qdDeviceIpService.nettyUpdateIpAddress(qdDeviceIp);
            if (flag) {
                // The request body as posted is cached here, not the stored record, so the cache
                // holds exactly what the client sent.
                redisUtils.set(RedisKeys.getDeviceIpKey(qdDeviceIp.getSerialNumber()),qdDeviceIp);
                return R.ok();
            }
            return R.error(I18nUtil.getMessage("update.failed"));
        }
        return R.error(I18nUtil.getMessage("device.not.online"));
    }


    /**
     * 修改TCP服务信息
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_IP, actionType = LogActionType.TCP_INFO_UPDATE)
    @ApiOperation(value = "修改设备TCP服务信息", notes = "修改设备TCP服务信息")
    @PostMapping("/updateTcpInfo")
    public R updateTcpInfo(@RequestBody QdDeviceIpEntity qdDeviceIp) {
        QdDeviceIpEntity deviceIpEntity = qdDeviceIpService.selectById(qdDeviceIp);
        if (deviceIpEntity == null) {
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        QdDeviceEntity entity = qdDeviceService.getDeviceBySN(deviceIpEntity.getSerialNumber());
        if (entity == null) {
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        if (entity.getStatus() != null && entity.getStatus() != 2) {
            // Only the server address and port are copied onto the stored record, so the pushed
            // and cached record keeps every other stored field.
            deviceIpEntity.setServerIp(qdDeviceIp.getServerIp());
            deviceIpEntity.setServerPort(qdDeviceIp.getServerPort());
            boolean flag = qdDeviceIpService.nettyUpdateTcpInfo(deviceIpEntity);
            if (flag) {
                // Unlike update, the merged stored record is what gets cached, under its own
                // serial number.
                redisUtils.set(RedisKeys.getDeviceIpKey(deviceIpEntity.getSerialNumber()),deviceIpEntity);
                return R.ok();
            }
            return R.error(I18nUtil.getMessage("update.failed"));
        }
        return R.error(I18nUtil.getMessage("device.not.online"));
    }

    /**
     * 修改IPv6信息
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_IP, actionType = LogActionType.TCP_INFO_UPDATE)
    @ApiOperation(value = "修改设备TCP服务信息", notes = "修改设备TCP服务信息")
    @PostMapping("/updateIpv6Info")
    public R updateIpv6Info(@RequestBody QdDeviceIpEntity qdDeviceIp) {
        QdDeviceIpEntity deviceIpEntity = qdDeviceIpService.selectById(qdDeviceIp);
        if (deviceIpEntity == null) {
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        QdDeviceEntity entity = qdDeviceService.getDeviceBySN(deviceIpEntity.getSerialNumber());
        if (entity == null) {
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        if (entity.getStatus() != null && entity.getStatus() != 2) {

            // Four fields are copied from the request (IPv6 address, server IP, server port and
            // IPv6 broadcast), and everything else stays as stored before the push.
            deviceIpEntity.setIpv6(qdDeviceIp.getIpv6());
            deviceIpEntity.setServerIp(qdDeviceIp.getServerIp());
            deviceIpEntity.setServerPort(qdDeviceIp.getServerPort());
            deviceIpEntity.setIpv6Broadcast(qdDeviceIp.getIpv6Broadcast());

            boolean flag = qdDeviceIpService.nettyUpdateIpv6Info(deviceIpEntity);
            if (flag) {
                redisUtils.set(RedisKeys.getDeviceIpKey(deviceIpEntity.getSerialNumber()),deviceIpEntity);

                return R.ok();
            }
            return R.error(I18nUtil.getMessage("update.failed"));
        }
        return R.error(I18nUtil.getMessage("device.not.online"));
    }
}
