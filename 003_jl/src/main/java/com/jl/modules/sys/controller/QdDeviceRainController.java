/*
 * Exposes one GET endpoint that pages a device's rain-detection records, binding query parameters
 * into a CommonDeviceDTO and returning the result under "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceRainService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 设备雨量检测表 前端控制器
 * </p>
 *
 */
@Api(tags = "设备雨量信息接口")
@AllArgsConstructor
@RestController
@RequestMapping("/sys/qdDeviceRain")
public class QdDeviceRainController {

    private final QdDeviceRainService qdDeviceRainService;

    @ApiOperation(value = "获取设备雨量检测列表", notes = "获取设备雨量检测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // Filtering and paging are left entirely to the service; unlike the serial-port list, no
        // device lookup or seeding happens here.
        PageUtils page = qdDeviceRainService.queryPage(dto);
        return R.ok().put("page", page);
    }

}
