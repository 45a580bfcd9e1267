/*
 * Serves cabinet-door records: a paged list, a lookup by id, every door of one device, and an
 * open/close command. The command is sent through QdDeviceDoorService, and the new switch state is
 * saved only after the service reports success. The service arrives through the constructor that
 * @AllArgsConstructor generates.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceDoorService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备箱门接口
 */
@AllArgsConstructor
@Api(tags = "设备箱门接口")
@RestController
@RequestMapping("sys/qddevicedoor")
public class QdDeviceDoorController {
    private final QdDeviceDoorService qdDeviceDoorService;

    /**
     * 列表
     */
    @ApiOperation(value = "获取设备箱门列表", notes = "获取设备箱门分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceDoorService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取设备箱门信息", notes = "获取设备箱门信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdDeviceDoorEntity qdDeviceDoor = qdDeviceDoorService.selectById(id);
        return R.ok().put("qdDeviceDoor", qdDeviceDoor);
    }

    /**
     * 获取设备详情页数据
     */
    @ApiOperation(value = "获取设备详情页数据", notes = "获取设备详情页数据")
    @GetMapping("/getDoorInfoList/{deviceId}")
    public R getDoorInfoList(@PathVariable("deviceId") Long deviceId) {
        // Matches on device_id only, so it returns every door row of the device, or an empty list
        // when there are none.
        List<QdDeviceDoorEntity> list = qdDeviceDoorService.selectList(new EntityWrapper().eq("device_id", deviceId));
        return R.ok().put("list", list);
    }

    /**
     * 控制箱门开关
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_DOOR,
            actionType = LogActionType.SWITCH_STATUS
    )
    @ApiOperation(value = "控制箱门开关", notes = "控制箱门开关（1、开 2、关）")
    @GetMapping("/setDoorStatus/{id}/{type}")
    public R setDoorStatus(@PathVariable("id") Long id, @PathVariable("type") String status) {
        // The door's serial number and setno pick the target of the command. The path value is
        // parsed to an Integer; the API notes give 1 for open and 2 for close, and a non-numeric
        // value throws.
        QdDeviceDoorEntity deviceDoorEntity = qdDeviceDoorService.selectById(id);
        if (qdDeviceDoorService.nettySetDoor(deviceDoorEntity.getSerialNumber(), deviceDoorEntity.getSetno(), Integer.valueOf(status))) {
            // The stored switch state is set to the value that was sent, and only after a
            // successful send. On failure a localized generic error is returned and the row is not
            // changed.
            deviceDoorEntity.setSwitchs(Integer.valueOf(status));
            qdDeviceDoorService.updateById(deviceDoorEntity);
            return R.ok();
        } else {
            return R.error(I18nUtil.getMessage("all.error"));
        }
    }
}
