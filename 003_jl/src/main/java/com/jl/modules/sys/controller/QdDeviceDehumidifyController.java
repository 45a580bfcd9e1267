/*
 * Lists dehumidifier records and updates their settings. An update first checks that the stop
 * threshold is below the startup threshold, then sends the settings to the device through the
 * service, and saves them only if the send succeeds. The service is injected through the
 * constructor that @AllArgsConstructor generates.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceDehumidifyEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceDehumidifyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备除湿机接口
 */
@AllArgsConstructor
@Api(tags = "设备除湿机接口")
@RestController
@RequestMapping("sys/qdDeviceDehumidify")
public class QdDeviceDehumidifyController {
    private final QdDeviceDehumidifyService qdDeviceDehumidifyService;

    /**
     * 列表
     */
    @ApiOperation(value = "获取设备除湿机列表", notes = "获取设备除湿机分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceDehumidifyService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 修改
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_DEHUMIDIFY,
            actionType = LogActionType.UPDATE
    )
    @ApiOperation(value = "修改设备除湿机", notes = "修改设备除湿机")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceDehumidifyEntity dehumidify) {
        // Both thresholds arrive as text and are parsed here. Stop must be strictly lower than
        // startup: startup 70 with stop 60 passes, while stop 70 is rejected. A null or
        // non-numeric value makes parseInt throw.
        if (Integer.parseInt(dehumidify.getStopValue()) >= Integer.parseInt(dehumidify.getStartupValue())) {
            return R.error(I18nUtil.getMessage("device.dehumidify.6"));
        }
        // The database is written only after the device send succeeds. A failed send leaves the
        // stored settings unchanged.
        if (qdDeviceDehumidifyService.nettySendDehumidifySet(dehumidify)) {
            qdDeviceDehumidifyService.updateById(dehumidify);
            return R.ok();
        } else {
            return R.error();
        }
    }
}
