/*
 * Gives a paged list of lightning-protection records. GET sys/qdDeviceThunder/list binds request
 * parameters to a CommonDeviceDTO, the service's queryPage builds the page, and the page is
 * returned in an R under "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceThunderService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备防雷接口
 */
@Api(tags = "设备防雷接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdDeviceThunder")
public class QdDeviceThunderController {

    private final QdDeviceThunderService qdDeviceThunderService;


    /**
     * 获取防雷列表
     * @param dto 数据
     * @see CommonDeviceDTO
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取防雷列表", notes = "获取防雷分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // The controller holds no state besides the injected service, so concurrent requests share
        // only that service.
        PageUtils page = qdDeviceThunderService.queryPage(dto);
        return R.ok().put("page", page);
    }
}
