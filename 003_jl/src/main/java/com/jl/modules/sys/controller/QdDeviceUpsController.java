/*
 * Lists UPS records page by page. GET sys/qdDeviceUps/list turns query parameters into a
 * CommonDeviceDTO and passes it to the service's queryPage, then sends the page back inside an R
 * under the key "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceUpsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备UPS接口
 */
@Api(tags = "设备UPS接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdDeviceUps")
public class QdDeviceUpsController {

    private final QdDeviceUpsService qdDeviceUpsService;

    /**
     * 获取UPS设备列表
     * @param dto 数据
     * @see CommonDeviceDTO
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取UPS列表", notes = "获取UPS分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // The client reads the page from the "page" key, the same key every list endpoint in these
        // controllers uses.
        PageUtils page = qdDeviceUpsService.queryPage(dto);
        return R.ok().put("page", page);
    }

}
