/*
 * Exposes one read-only GET endpoint that hands the bound query DTO to
 * QdDeviceElectricService.queryPage and returns the resulting page in an R response under the key
 * page.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceElectricService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "设备电池接口")
@RestController
@RequestMapping("sys/qdDeviceElectric")
@AllArgsConstructor
public class QdDeviceElectricController {
    private final QdDeviceElectricService qdDeviceElectricService;

    @ApiOperation(value = "获取设备电池列表", notes = "获取设备电池分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        // Request parameters are bound onto CommonDeviceDTO by field name, and the controller does
        // no paging or filtering of its own.
        PageUtils page = qdDeviceElectricService.queryPage(dto);
        return R.ok().put("page", page);
    }
}
