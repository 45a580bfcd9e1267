/*
 * Lists optical power records, and pushes new optical power values and thresholds to a device
 * before storing them. The update path first checks the device row, then sends the entity through
 * the optical power service. Only after that device call succeeds does it rewrite five numeric
 * fields as hex strings and save the entity. Replies use localized messages from I18nUtil.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOpticalPowerEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceOpticalPowerService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@AllArgsConstructor
@Api(tags = "设备光功率接口")
@RestController
@RequestMapping("sys/qddeviceOpticalPower")
public class QdDeviceOpticalPowerController {

    private final QdDeviceOpticalPowerService qdDeviceOpticalPowerService;

    /**
     * Used only to look up the device row and read its online status before an update.
     */
    private final QdDeviceService qdDeviceService;

    /**
     *  获取设备光功率列表
     * @return 返回结果
     */
    @ApiOperation(value = "获取设备光功率列表", notes = "获取设备光功率分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){

        PageUtils page = qdDeviceOpticalPowerService.queryPage(dto);

        return R.ok().put("page", page);
    }

    /**
     *  更新设备光功率
     * @param qdDeviceOpticalPowerEntity
     * @return 返回结果
     */
    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_OPTICAL_POWER, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "更新光功率", notes = "更新光功率")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceOpticalPowerEntity qdDeviceOpticalPowerEntity){
        //判断设备是否在线
        QdDeviceEntity device = qdDeviceService.selectById(qdDeviceOpticalPowerEntity.getDeviceId());
        // A missing device, a null status or status 2 all count as offline, and each stops the
        // update before anything is sent or saved.
        if(device == null || device.getStatus() == null || device.getStatus() == 2){
            return R.error(I18nUtil.getMessage("device.not.online"));
        }
        // The device call receives the entity with its values as submitted. The hex conversion
        // below runs only after that call returns true, so the device and the database see
        // different forms of the same numbers.
        if(qdDeviceOpticalPowerService.nettyUpdateOpticalPower(qdDeviceOpticalPowerEntity)){
            //修改十六进制
            qdDeviceOpticalPowerEntity.setNowValue(ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getNowValue())));
            // Each value goes through Double.parseDouble first. A null field throws
            // NullPointerException and non-numeric text throws NumberFormatException, and either
            // one ends the request after the device call has already returned.
            qdDeviceOpticalPowerEntity.setAlarmValueMin(ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getAlarmValueMin())));
            qdDeviceOpticalPowerEntity.setAlarmValueMax(ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getAlarmValueMax())));
            qdDeviceOpticalPowerEntity.setEarlyWarningValueMin(ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getEarlyWarningValueMin())));
            qdDeviceOpticalPowerEntity.setEarlyWarningValueMax(ConvertCode.web2hexString(Double.parseDouble(qdDeviceOpticalPowerEntity.getEarlyWarningValueMax())));
            // The save result is not inspected, so once the device call succeeds the handler
            // answers ok.
            qdDeviceOpticalPowerService.updateById(qdDeviceOpticalPowerEntity);
           return R.ok();
        }
        // Reached when the device call returns false, with nothing written to the database.
        return R.error(I18nUtil.getMessage("update.failed"));
    }
}
