/*
 * Endpoints for a device's internal alarm channels: a paged list, an on/off switch, and a
 * per-device lookup. The switch endpoint loads the alarm row, uses its deviceId to load the
 * device, and rejects the request unless that device counts as online. It then hands both entities
 * to the service, which performs the device command and builds the response. Both read endpoints
 * go through the same queryPage.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备内部告警表
 */
@Api(tags = "设备内部告警接口")
@RestController
@RequestMapping("sys/qddevicealertin")
public class QdDeviceAlertInController {
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;

    @Autowired
    private QdDeviceService qdDeviceService;

    /**
     * 获取设备内部告警分页列表数据
     *
     * @param dto CommonDeviceDTO
     * @return 返回
     */
    @ApiOperation(value = "获取设备内部告警列表", notes = "获取设备内部告警分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // Spring binds the DTO's fields from the query parameters of the request.
        PageUtils page = qdDeviceAlertInService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 操作内部告警单路开关
     *
     * @param id   id id
     * @param type type
     * @return R
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_IN, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作内部告警单路开关", notes = "操作内部告警单路开关（1、开，2、关）")
    @GetMapping("/updateSwitch/{id}/{type}")
    public R updateSwitch(@PathVariable("id") Long id, @PathVariable("type") int type) {
        // The alarm row is loaded first because it holds the deviceId needed to find the owning
        // device.
        QdDeviceAlertInEntity deviceAlertInEntity = qdDeviceAlertInService.selectById(id);
        QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceAlertInEntity.getDeviceId());
        // A null status or status 2 counts as offline, and any other value lets the command
        // through.
        if (deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2) {
            return R.error(I18nUtil.getMessage("device.not.online"));
        }
        // The service returns the complete R, so its success or error response reaches the client
        // unchanged. The path type is passed through without range checks.
        return qdDeviceAlertInService.nettyUpdateAlertInSwitch(deviceEntity, deviceAlertInEntity, type);
    }

    /**
     * 根据设备号获取内部告警数据
     *
     * @param deviceId 设备号
     * @return R
     */
    @GetMapping(value = "/getDeviceInAlertData/{deviceId}")
    @ApiOperation(value = "获取设备内部告警信息", notes = "根据设备id获取内部告警信息")
    public R getDeviceInAlertData(@PathVariable("deviceId") Long deviceId) {
        // The DTO is built with only deviceId set, so any other filters or paging fields keep
        // whatever defaults CommonDeviceDTO has.
        CommonDeviceDTO dto = new CommonDeviceDTO();
        dto.setDeviceId(deviceId);
        PageUtils page = qdDeviceAlertInService.queryPage(dto);
        // Only the rows are returned under "data", and the page totals are dropped.
        return R.ok().put("data", page.getList());
    }

}
