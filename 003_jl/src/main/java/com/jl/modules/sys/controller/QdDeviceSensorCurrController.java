/*
 * Serves a paged list of sensor current readings. A GET to sys/qdDeviceSensorCurr/list binds the
 * query parameters into a CommonDeviceDTO and passes it to the injected service's queryPage. The
 * resulting page is wrapped in an R response under the key "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSensorCurrService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 传感器电流检测接口
 */
@Api(tags = "传感器电流检测接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdDeviceSensorCurr")
public class QdDeviceSensorCurrController {

    /**
     * Set once through the Lombok-generated constructor, which Spring uses for injection.
     */
    private final QdDeviceSensorCurrService qdDeviceSensorCurrService;


    /**
     * 获取传感器电流检测列表
     * @param dto 分页参数
     * @see CommonDeviceDTO
     * @return r
     * @see R
     */
    @ApiOperation(value = "获取设备传感器电流检测", notes = "传感器电流检测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceSensorCurrService.queryPage(dto);
        return R.ok().put("page", page);
    }
}
