/*
 * Endpoints for a device's external alarm channels: a paged list, a lookup, a plain update, a
 * trigger-condition toggle, an on/off switch, and a notification switch. The toggle and on/off
 * endpoints send their change to the device through nettyUpdateAlertOutSwitch first and save the
 * new value only when that call returns true. The plain update and the notification switch go
 * straight to the service without a device command. Both read endpoints share queryPage.
 */
package com.jl.modules.sys.controller;

import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertOutService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备外部告警表
 */
@Api(tags = "设备外部告警接口")
@RestController
@RequestMapping("sys/qddevicealertout")
public class QdDeviceAlertOutController {
    @Autowired
    private QdDeviceAlertOutService qdDeviceAlertOutService;

    /**
     * 获取设备外部告警分页列表数据
     *
     * @param dto CommonDeviceDTO
     * @return 返回
     */
    @ApiOperation(value = "获取设备外部告警列表", notes = "获取设备外部告警分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceAlertOutService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 更改外部告警触发条件
     *
     * @param id id
     * @return 返回
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_OUT, actionType = LogActionType.SWITCH_CONDITION)
    @ApiOperation(value = "更改外部告警触发条件", notes = "根据id更改外部告警触发条件")
    @GetMapping("/updateValueAlertOut/{id}")
    public R updateValueAlertOut(@PathVariable("id") Long id) {
        // The command code is 3 by default and 4 when the channel's type is 2. The new value flips
        // the stored one: "1" becomes 2, and anything else, including null, becomes 1. For
        // example, type 2 with value "1" sends code 4 and value 2.
        QdDeviceAlertOutEntity qdDeviceAlertOut = qdDeviceAlertOutService.selectById(id);
        int type = 3;
        if (qdDeviceAlertOut.getType() == 2) {
            type = 4;
        }
        int value = 1;
        if ("1".equals(qdDeviceAlertOut.getValue())) {
            value = 2;
        }
        // This is the same service call as updateSwitch, but it sends the derived code and the
        // flipped value instead of the channel's stored type and a caller-given value.
        boolean isSuccess = qdDeviceAlertOutService.nettyUpdateAlertOutSwitch(qdDeviceAlertOut.getSerialNumber(), type, qdDeviceAlertOut.getWarnno(), value);
        if (isSuccess) {
            // The value is stored as a string so that the "1".equals test above works on the next
            // toggle.
            qdDeviceAlertOut.setValue(value + "");
            qdDeviceAlertOutService.updateById(qdDeviceAlertOut);
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("update.failed"));
    }

    /**
     * 根据id获取设备外部告警信息
     *
     * @param id id
     * @return 返回
     */
    @ApiOperation(value = "获取设备外部告警信息", notes = "根据id获取设备外部告警信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdDeviceAlertOutEntity qdDeviceAlertOut = qdDeviceAlertOutService.selectById(id);
        return R.ok().put("qdDeviceAlertOut", qdDeviceAlertOut);
    }

    /**
     * 修改
     *
     * @param qdDeviceAlertOut qdDeviceAlertOut
     * @return 返回
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_OUT, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改外部告警信息", notes = "修改外部告警信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceAlertOutEntity qdDeviceAlertOut) {
        // The body is saved as given, with no id or field checks. The result of updateById is
        // ignored, so this always answers ok.
        qdDeviceAlertOutService.updateById(qdDeviceAlertOut);
        return R.ok();
    }

    /**
     * 操作外部告警单路开关
     *
     * @param id   id id
     * @param type type
     * @return R
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_OUT, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作外部告警单路开关", notes = "操作外部告警单路开关(1 开，2 关)")
    @GetMapping("/updateSwitch/{id}/{type}")
    public R updateSwitch(@PathVariable("id") Long id, @PathVariable("type") int type) {
        QdDeviceAlertOutEntity deviceOutEntity = qdDeviceAlertOutService.selectById(id);
        // Here the channel's own type and warnno select the channel, and the path type is the new
        // switch state.
        boolean isSuccess = qdDeviceAlertOutService.nettyUpdateAlertOutSwitch(deviceOutEntity.getSerialNumber(), deviceOutEntity.getType(), deviceOutEntity.getWarnno(), type);
        if (isSuccess) {
            // The switch state is saved as a string only after the device call succeeds.
            deviceOutEntity.setSwitchs(type + "");
            qdDeviceAlertOutService.updateById(deviceOutEntity);
            return R.ok();
        }
        // A failure here reports all.error, while the trigger toggle reports update.failed.
        return R.error(I18nUtil.getMessage("all.error"));
    }

    /**
     * 开启关闭告警通知开关
     */
    @IsAdmin
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_OUT, actionType = LogActionType.SWITCH_MESSAGE_SWITCH)
    @ApiOperation(value = "根据类型修改告警通知开关", notes = "根据类型修改告警通知开关")
    @GetMapping("/setNotifySwitchByAlert/{id}/{type}/{status}")
    public R setNotifySwitchByAlert(@PathVariable("id") Long id, @PathVariable("type") Integer type,
                                    @PathVariable("status") boolean status) {
        // The service reports the outcome as a boolean. False gives R.error with no specific
        // message.
        if (qdDeviceAlertOutService.setNotifySwitchByAlert(id, type, status)) {
            return R.ok();
        }
        return R.error();
    }

    /**
     * 根据设备号获取外部告警数据
     *
     * @param deviceId 设备号
     * @return R
     */
    @GetMapping(value = "/getDeviceOutAlertData/{deviceId}")
    @ApiOperation(value = "获取设备外部告警信息", notes = "根据设备id获取外部告警信息")
    public R getDeviceOutAlertData(@PathVariable("deviceId") Long deviceId) {
        // The deviceId goes into a map as a string and is passed to the map-taking CommonDeviceDTO
        // constructor. Only the rows are returned under "data", without page totals.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId.toString());
        CommonDeviceDTO dto = new CommonDeviceDTO(params);
        PageUtils page = qdDeviceAlertOutService.queryPage(dto);
        return R.ok().put("data", page.getList());
    }

}
