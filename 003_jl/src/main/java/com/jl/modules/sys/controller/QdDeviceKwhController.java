/*
 * Serves paged electricity-usage statistics and a reset command for one device's counters. The
 * list passes the request DTO to QdDeviceKwhService.queryPage. The reset passes the device id to
 * nettyResetKwhData and maps its boolean to success or a plain error.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceKwhService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电量统计接口
 *
 */
@AllArgsConstructor
@Api(tags = "电量统计接口")
@RestController
@RequestMapping("/sys/qdDeviceKwh")
public class QdDeviceKwhController {


    private final QdDeviceKwhService qdDeviceKwhService;

    @ApiOperation(value = "获取设备电量统计列表", notes = "获取设备电量统计分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceKwhService.queryPage(dto);
        return R.ok().put("page", page);
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_KWH, actionType = LogActionType.RESET)
    @ApiOperation(value = "重置电量统计数据", notes = "重置电量统计数据")
    @GetMapping("/resetData/{deviceId}")
    public R resetData(@PathVariable("deviceId")Long deviceId) {
        // No online check happens here, unlike the IP and MAC controllers; the outcome rests
        // entirely on the service's boolean, and a false result gives an error with no message.
        boolean flag = qdDeviceKwhService.nettyResetKwhData(deviceId);
        if (flag) {
            return R.ok();
        }
        return R.error();
    }

}
