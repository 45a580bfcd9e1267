/*
 * Serves readings and settings for the third kind of solar device. It offers a paged list through
 * queryPage, the records for one device id through getSolarDataByDeviceId, and a configuration
 * update handed wholly to nettySendDeviceSolarThreeSet. Every response is built with R, and the
 * update's outcome is taken solely from that service call's boolean.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyThreeEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSolarEnergyThreeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备太阳能3信息接口
 */
@Api(tags = "设备太阳能3信息接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdDeviceSolarEnergyThree")
public class QdDeviceSolarEnergyThreeController {

    private final QdDeviceSolarEnergyThreeService qdDeviceSolarEnergyThreeService;


    /**
     * 获取设备太阳能检测列表
     * @param dto 数据
     * @see CommonDeviceDTO
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取设备太阳能检测列表", notes = "获取设备太阳能检测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceSolarEnergyThreeService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * Returns the service's list unchanged under "list". Whatever the service yields for an
     * unknown device id, including an empty list, is passed straight through.
     */
    @ApiOperation(value = "根据设备id获取设备太阳能检测数据", notes = "根据设备id获取设备太阳能检测数据")
    @GetMapping("/getSolarByDeviceId/{deviceId}")
    public R getSolarByDeviceId(@PathVariable("deviceId") Long deviceId){
        List<QdDeviceSolarEnergyThreeEntity> list = qdDeviceSolarEnergyThreeService.getSolarDataByDeviceId(deviceId);
        return R.ok().put("list", list);
    }

    /**
     * 修改设备太阳能配置
     * @param solarEnergyThree 设备太阳能实体
     * @see QdDeviceSolarEnergyThreeEntity
     * @return R
     * @see R
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SOLAR, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "修改设备太阳能配置",notes = "修改设备太阳能配置")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceSolarEnergyThreeEntity solarEnergyThree){
        // Any sending and saving happen inside the service; this controller does not call
        // updateById itself.
        if (qdDeviceSolarEnergyThreeService.nettySendDeviceSolarThreeSet(solarEnergyThree)) {
            return R.ok();
        }
        // Unlike the other solar controllers here, this error carries no message text.
        return R.error();
    }

}
