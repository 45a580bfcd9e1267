/*
 * Handles solar-energy device data in three ways: a paged list via the service's queryPage, a
 * lookup of one record by device id, and a configuration write. The write pushes the new voltage
 * limits to the device before saving them. That order matters because nettySendSolar must report
 * success before updateById runs. A failed push therefore leaves the stored record unchanged.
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
import com.jl.modules.sys.entity.QdDeviceSolarEnergyEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSolarEnergyService;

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
 * 设备太阳能信息接口
 */
@Api(tags = "设备太阳能信息接口")
@RestController
@AllArgsConstructor
@RequestMapping("/sys/qdDeviceSolarEnergy")
public class QdDeviceSolarEnergyController {

    private final QdDeviceSolarEnergyService qdDeviceSolarEnergyService;


    /**
     * 获取设备太阳能检测列表
     * @param dto 参数
     * @see CommonDeviceDTO
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取设备太阳能检测列表", notes = "获取设备太阳能检测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceSolarEnergyService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 根据设备id获取太阳能信息
     * @param deviceId 设备id
     * @see Long
     * @return R
     * @see R
     */
    @ApiOperation(value = "太阳能信息", notes = "根据设备id获取太阳能信息")
    @GetMapping("/getSolarEntityByDevice/{deviceId}")
    public R getSolarEntityByDevice(@PathVariable("deviceId") Long deviceId){
        // Matches the single row whose device_id column equals the path value. If no row matches,
        // the response carries a null solarEntity rather than an error.
        QdDeviceSolarEnergyEntity solarEntity = qdDeviceSolarEnergyService.selectOne(new EntityWrapper<QdDeviceSolarEnergyEntity>().eq("device_id", deviceId));
        return R.ok().put("solarEntity", solarEntity);
    }

    /**
     * 修改太阳能电压设置
     * @param solarEntity 太阳能参数设置
     * @see QdDeviceSolarEnergyEntity
     * @return R
     * @see R
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SOLAR, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "太阳能修改", notes = "太阳能电压范围设置")
    @PostMapping("/setVolConfig")
    public R setVolConfig(@RequestBody QdDeviceSolarEnergyEntity solarEntity){
        // 远程下发参数设置指令
        if (qdDeviceSolarEnergyService.nettySendSolar(solarEntity.getSerialNumber(),Double.valueOf(solarEntity.getLower()),Double.valueOf(solarEntity.getUpper()))){
            // Persists the posted entity by its primary key, reached only once nettySendSolar has
            // returned true for the entity's serial number and its lower and upper limits
            // converted with Double.valueOf.
            qdDeviceSolarEnergyService.updateById(solarEntity);
            return R.ok();
        }
        // A false result from nettySendSolar lands here, and nothing is saved. The error text is
        // looked up through the "update.failed" message key.
        return R.error(I18nUtil.getMessage("update.failed"));
    }



}
