/*
 * Lists and updates settings for the second kind of solar device. GET
 * /sys/qdDeviceSolarEnergyTwo/list returns a page from queryPage. POST /update pushes the posted
 * settings to the device and only afterwards stores them.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSolarEnergyTwoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备太阳能2信息接口
 */
@Api(tags = "设备太阳能2信息接口")
@RestController
@AllArgsConstructor
@RequestMapping("/sys/qdDeviceSolarEnergyTwo")
public class QdDeviceSolarEnergyTwoController {

    private final QdDeviceSolarEnergyTwoService qdDeviceSolarEnergyTwoService;


    /**
     * 获取设备太阳能检测列表
     * @param dto 数据
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取设备太阳能检测列表", notes = "获取设备太阳能检测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceSolarEnergyTwoService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 编辑太阳能2配置信息
     * @param solarEnergyTwo 设备太阳能2实体
     * @return R
     * @see R
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SOLAR, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "修改设备太阳能配置",notes = "修改设备太阳能配置")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceSolarEnergyTwoEntity solarEnergyTwo){
        // The && short-circuits, so updateById runs only after nettySendDeviceSolarTwoSet returns
        // true and the database is not touched when the push fails. The response is ok only when
        // both calls return true.
        if (qdDeviceSolarEnergyTwoService.nettySendDeviceSolarTwoSet(solarEnergyTwo) && qdDeviceSolarEnergyTwoService.updateById(solarEnergyTwo)) {
            return R.ok();
        }
        // Covers both a failed push and a failed save. Both yield the same "update.failed"
        // message, so the caller cannot tell which one happened.
        return R.error(I18nUtil.getMessage("update.failed"));
    }


}
