/*
 * Lists water-immersion records page by page. GET sys/qdDeviceSoak/list binds request parameters
 * to a CommonDeviceDTO and delegates to the service's queryPage, then places the page in an R
 * under the key "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSoakService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备水浸接口
 */
@Api(tags = "设备水浸接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdDeviceSoak")
public class QdDeviceSoakController {

    private final QdDeviceSoakService qdDeviceSoakService;


    /**
     * 获取设备水浸列表
     * @param dto 数据
     * @see CommonDeviceDTO
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取设备水浸列表", notes = "获取设备水浸分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // A DTO field with no matching request parameter stays null, so how absent paging or
        // filter values are handled depends on queryPage.
        PageUtils page = qdDeviceSoakService.queryPage(dto);
        return R.ok().put("page", page);
    }

}
