/*
 * REST endpoints under sys/qdLargeScreen list, read and update large-screen records and assign
 * devices to a screen. Device assignment looks up each device and stores the found devices' ids
 * and serial numbers as two parallel comma-joined strings on the screen record.
 */
package com.jl.modules.sys.controller;

import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.validator.ValidatorUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdLargeScreenEntity;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdLargeScreenService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 大屏管理
 *
 */
@Api(tags = "大屏管理接口")
@RestController
@RequestMapping("sys/qdLargeScreen")
@RequiredArgsConstructor
public class QdLargeScreenController {

    private final QdLargeScreenService qdLargeScreenService;
    private final QdDeviceService qdDeviceService;

    /**
     * 列表
     */
    @RequestMapping("/list")
    public R list(CommonPageDTO dto){
        PageUtils page = qdLargeScreenService.queryPage(dto);

        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取大屏信息", notes = "获取大屏信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        QdLargeScreenEntity qdLargeScreen = qdLargeScreenService.selectById(id);

        return R.ok().put("qdLargeScreen", qdLargeScreen);
    }

    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_LARGE_SCREEN,actionType= LogActionType.UPDATE)
    @ApiOperation(value = "修改大屏信息", notes = "修改大屏信息")
    @PostMapping("/update")
    public R update(@RequestBody QdLargeScreenEntity qdLargeScreen){
        //校验实体
        ValidatorUtils.validateEntity(qdLargeScreen);

        // updateAllColumnById writes every column, so fields left null in the request body are
        // stored as null.
        qdLargeScreenService.updateAllColumnById(qdLargeScreen);
        
        return R.ok();
    }

    @PostMapping("/largeScreenDeviceList/{largeScreenId}")
    public R largeScreenDeviceList(@PathVariable int largeScreenId, @RequestBody Integer[] deviceIds){

        QdLargeScreenEntity entity = qdLargeScreenService.selectById(largeScreenId);

        String deviceId = "";
        String deviceNos = "";

        // Ids with no matching device are skipped, keeping both strings in the same order and
        // length.
        for (Integer id : deviceIds){

            QdDeviceEntity de = qdDeviceService.selectById(id);

            if (de != null) {
                deviceId = deviceId + "," + de.getDeviceId();
                deviceNos = deviceNos + "," + de.getSerialNumber();
            }

        }

        // Each append adds a leading comma, stripped here; e.g. devices 5 and 9 build ",5,9" and
        // become "5,9". With no devices found both stay empty, clearing the screen's assignment.
        if(!(deviceId == null || deviceId.trim().isEmpty())){
            deviceId = deviceId.substring(1);
            deviceNos = deviceNos.substring(1);
        }

        entity.setDeviceId(deviceId);
        entity.setDeviceNo(deviceNos);

        // updateById writes the non-null fields, and the empty strings are non-null, so clearing
        // is stored too.
        qdLargeScreenService.updateById(entity);

        return R.ok();
    }
}
