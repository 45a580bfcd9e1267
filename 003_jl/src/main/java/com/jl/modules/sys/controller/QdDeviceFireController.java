/*
 * Provides a single GET list endpoint: query parameters bind to CommonDeviceDTO,
 * QdDeviceFireService.queryPage builds the page, and the page is returned in an R response under
 * the key page.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceFireService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "防火检测接口")
@RestController
@RequestMapping("/sys/qdDeviceFire")
@AllArgsConstructor
public class QdDeviceFireController {
    private final QdDeviceFireService qdDeviceFireService;

    @ApiOperation(value = "获取设备防火检测列表", notes = "获取设备防火检测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        // No validation happens here, so an empty DTO is passed on unchanged.
        PageUtils page = qdDeviceFireService.queryPage(dto);
        return R.ok().put("page", page);
    }


}
