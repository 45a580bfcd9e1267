/*
 * Returns smoke-detector records a page at a time. GET sys/qdDeviceSmoke/list turns query
 * parameters into a CommonDeviceDTO, the service's queryPage builds the page, and the result goes
 * back in an R under "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSmokeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备烟感接口
 */
@Api(tags = "设备烟感接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdDeviceSmoke")
public class QdDeviceSmokeController {

    /**
     * Injected through the all-args constructor Lombok generates; final, so it cannot be replaced
     * after construction.
     */
    private final QdDeviceSmokeService qdDeviceSmokeService;


    /**
     * 获取设备烟感列表
     * @param dto 分页数据
     * @see CommonDeviceDTO
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取设备烟感列表", notes = "获取设备烟感分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceSmokeService.queryPage(dto);
        return R.ok().put("page", page);
    }
}
