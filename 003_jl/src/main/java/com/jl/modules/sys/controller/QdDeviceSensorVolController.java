/*
 * Serves a paged list of sensor voltage readings. GET sys/qdDeviceSensorVol/list binds request
 * parameters into a CommonDeviceDTO and passes it to the service's queryPage, then returns the
 * page inside an R under the key "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSensorVolService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 传感器电压检测接口
 */
@Api(tags = "传感器电压检测接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdDeviceSensorVol")
public class QdDeviceSensorVolController {

    private final QdDeviceSensorVolService qdDeviceSensorVolService;


    /**
     * 获取传感器电压检测列表
     * @param dto 数据
     * @see CommonDeviceDTO
     * @return R
     * @see R
     */
    @ApiOperation(value = "获取设备传感器电压检测", notes = "传感器电压检测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // Paging and any filtering from the DTO are done entirely by the service; the controller
        // adds nothing but the response wrapper.
        PageUtils page = qdDeviceSensorVolService.queryPage(dto);
        return R.ok().put("page", page);
    }

}
