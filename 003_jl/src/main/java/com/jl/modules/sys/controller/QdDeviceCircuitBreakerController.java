/*
 * Lists smart circuit breakers and switches their state, delegating both to
 * QdDeviceCircuitBreakerService. The switch endpoint turns the service's boolean into ok or a bare
 * error and is recorded by the @Log aspect.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceCircuitBreakerService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 智能空开接口
 */
@RestController
@RequestMapping("sys/qdDeviceCircuitBreaker")
@Api(tags="智能空开接口")
public class QdDeviceCircuitBreakerController {

    @Autowired
    private QdDeviceCircuitBreakerService qdDeviceCircuitBreakerService;

    /**
     * 智能空开列表
     * @param dto 设备通用查询DTO
     * @return 智能空开列表
     */
    @ApiOperation(value = "获取智能空开列表", notes = "获取设备分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // Paging and filters come from the CommonDeviceDTO fields bound from the query string.
        PageUtils pageUtils = qdDeviceCircuitBreakerService.queryPage(dto);
        return R.ok().put("page", pageUtils);
    }

    /**
     * 切换智能空开状态
     * @param id    智能空开id
     * @param status    状态
     * @return 是否
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_CIRCUIT_BREAKER,
            actionType = LogActionType.SWITCH_STATUS
    )
    @GetMapping("/setStatus/{id}/{status}")
    @ApiOperation(value = "切换智能空开状态", notes = "切换智能空开状态")
    public R setStatus(@PathVariable("id") String id, @PathVariable("status") int status) {
        // The status is passed on without any range check, so which values are accepted is decided
        // by the service. A false result gives an error with no message.
        if (qdDeviceCircuitBreakerService.setStatus(id, status)) {
            return R.ok();
        } else {
            return R.error();
        }
    }
}
