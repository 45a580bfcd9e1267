/*
 * Serves REST endpoints for a device's serial ports: listing them, fetching one, sending port
 * settings and triggering a port query. On first listing it seeds one port row per port, numbered
 * from 1, using the device's RS-485 count, or eight when that count is missing or below 1. Setting
 * and querying go through the rate service's netty methods, addressed by the device serial number,
 * and a successful set is followed by a query of the selected ports.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceRateEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceRateService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 设备串口表 前端控制器
 * </p>
 *
 */
@Api(tags="设备串口接口")
@AllArgsConstructor
@RestController
@RequestMapping("sys/qdDeviceRate")
public class QdDeviceRateController {

    private final QdDeviceRateService qdDeviceRateService;
    private final QdDeviceService qdDeviceService;

    /**
     * 列表
     */
    @ApiOperation(value = "获取设备串口列表", notes = "获取设备串口分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        // The device_id condition is added only when the DTO carries a deviceId, and an empty
        // result triggers seeding of that device's ports.
        List<QdDeviceRateEntity> list = qdDeviceRateService.selectList(new EntityWrapper<QdDeviceRateEntity>().eq(dto.getDeviceId() != null,"device_id",dto.getDeviceId()));
        if (list.isEmpty()) {
            QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(dto.getDeviceId());
            List<QdDeviceRateEntity> saveList = new ArrayList<>();
            Date date = new Date();
            int count = 8; // 未配置485口数量时默认8个串口
            // A stored count of 0 or less also falls back to 8; e.g. rs485Count 4 seeds mcu
            // numbers 1 to 4.
            if (qdDeviceEntity.getRs485Count() != null && qdDeviceEntity.getRs485Count() >= 1) {
                count = qdDeviceEntity.getRs485Count();
            }
            // Every seeded row gets type 0 and the same timestamp, and all are written in a single
            // insertBatch call.
            for (int i = 1; i <= count; i++) {
                QdDeviceRateEntity e = new QdDeviceRateEntity();
                e.setDeviceId(dto.getDeviceId());
                e.setSerialNumber(qdDeviceEntity.getSerialNumber());
                e.setMcuNumber(i);
                e.setType(0);
                e.setCreateTime(date);
                saveList.add(e);
            }
            qdDeviceRateService.insertBatch(saveList);
        }
        // The page query runs after any seeded rows are written, using the same DTO as the lookup
        // above.
        PageUtils page = qdDeviceRateService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取设备串口信息", notes = "根据id获取设备串口信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
		QdDeviceRateEntity qdDeviceRate = qdDeviceRateService.selectById(id);
        return R.ok().put("qdDeviceRate", qdDeviceRate);
    }

    /**
     * 设置设备串口
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_RATE, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "设置设备串口", notes = "设置设备串口")
    @PostMapping("/setRate")
    public R setRate(@RequestBody Map<String, Object> params){
        // deviceId must be present in the body; the map holds it as Object, so toString is used
        // for the lookup.
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(params.get("deviceId").toString());
        if(qdDeviceEntity == null){
            return R.error();
        }
        // The whole request map goes to the service to build the command. On success a query for
        // selectPortList is sent, and its boolean result does not change the response.
        if(qdDeviceRateService.nettySetRate(qdDeviceEntity.getSerialNumber(),params)){
            qdDeviceRateService.nettyQueryRate(qdDeviceEntity.getSerialNumber(),String.valueOf(params.get("selectPortList")));
            return R.ok();
        }
        return R.error();

    }



    /**
     * 查询端口
     */
    @ApiOperation(value = "查询端口数据", notes = "根据设备id和端口号查询端口数据")
    @GetMapping("/query/{deviceId}/{mcuNumber}")
    public R query(@PathVariable("deviceId") String deviceId,@PathVariable("mcuNumber") String mcuNumber){

        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
        if(qdDeviceEntity == null){
            return R.error();
        }
        // mcuNumber is passed through as the port selector; once the device exists the response is
        // ok whatever this call returns.
        if(qdDeviceRateService.nettyQueryRate(qdDeviceEntity.getSerialNumber(),mcuNumber)){
            return R.ok();
        }
        return R.ok();
    }

}
