/*
 * Exposes HTTP endpoints for three-phase meter records: a paged listing and an update of the
 * voltage alarm upper and lower limits. Each handler passes its input straight to the injected
 * service and wraps the result in an R response. Filtering, paging and persistence all happen in
 * the service.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceMeterTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceMeterTwoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 设备三相电表接口
 */
@Api(tags = "设备三相电表接口")
@RestController
@RequestMapping("sys/qdDeviceMeterTwo")
@AllArgsConstructor
public class QdDeviceMeterTwoController {

    private final  QdDeviceMeterTwoService qdDeviceMeterTwoService;

    /**
     * Binds the query parameters into the shared device DTO and returns the service's page object
     * under the key "page".
     */
    @ApiOperation(value = "查询设备三相电表列表", notes = "获取设备三相电表分页数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        PageUtils page = qdDeviceMeterTwoService.queryPage(dto);

        return R.ok().put("page", page);
    }

    /**
     *  更新设备三相电表电压告警上下限
     * */
    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_METER, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "更新设备三相电表电压告警上下限", notes = "更新设备三相电表电压告警上下限")
    @PostMapping("/setUpperLower")
    public R setUpperLower(@RequestBody QdDeviceMeterTwoEntity meterTwo){

        // The response depends only on the boolean from the service. True gives a plain ok and
        // false gives a plain error with no message, while the @Log annotation records the call as
        // a configure action.
        if (qdDeviceMeterTwoService.setUpperLower(meterTwo)){
            return R.ok();
        }
        return R.error();
    }
}
