/*
 * REST endpoints for fan records: a paged list and a lookup by id read through QdDeviceFanService.
 * The switch-speed and temperature-limit endpoints first send a command through a service method
 * whose name starts with netty, and they write to the database only when that call returns true.
 * The lamp endpoint writes the switchs field straight to the database without sending any command.
 * The three write endpoints carry @Log annotations that tag them with a module, title and action
 * type.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceFanService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "设备风扇接口")
@RestController
@RequestMapping("sys/qddevicefan")
@AllArgsConstructor
@Slf4j
public class QdDeviceFanController {
    private final QdDeviceFanService qdDeviceFanService;
    /**
     * Used only by update, which sends the temperature limits through the general device service
     * rather than the fan service.
     */
    private final QdDeviceService qdDeviceService;

    @ApiOperation(value = "获取设备风扇列表", notes = "获取设备风扇分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        PageUtils page = qdDeviceFanService.queryPage(dto);
        return R.ok().put("page", page);
    }


    @ApiOperation(value = "获取设备风扇信息", notes = "根据id获取设备风扇信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        QdDeviceFanEntity qdDeviceFan = qdDeviceFanService.selectById(id);

        return R.ok().put("qdDeviceFan", qdDeviceFan);
    }

    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_LAMP, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "修改频闪灯信息", notes = "修改频闪灯信息")
    @GetMapping("/updateScreenLamp/{id}/{type}")
    public R updateLamp(@PathVariable("id") Long id,@PathVariable("type") String status){
        // Only the database row changes here: the type path segment is parsed with Integer.valueOf
        // into switchs, and the updated entity is returned.
        QdDeviceFanEntity qdDeviceFan = qdDeviceFanService.selectById(id);
        qdDeviceFan.setSwitchs(Integer.valueOf(status));
        qdDeviceFanService.updateById(qdDeviceFan);

        return R.ok().put("qdDeviceFan", qdDeviceFan);
    }

    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_FAN, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作设备风扇转速", notes = "根据id操作设备风扇转速：0、低速 1、中速 2、高速 3、关闭")
    @GetMapping("/updateSwitch/{id}/{type}")
    public R updateSwitch(@PathVariable("id") Long id,@PathVariable("type") String status){
        QdDeviceFanEntity deviceFanEntity = qdDeviceFanService.selectById(id);
        // The command goes to the record's serial number and setno, and the status string is
        // passed on unparsed. The row is updated only when the call returns true, so a failed send
        // leaves the stored status unchanged.
        if (qdDeviceFanService.nettyUpdateFanSwitch(deviceFanEntity.getSerialNumber(),status,deviceFanEntity.getSetno())){
            deviceFanEntity.setStatus(Integer.valueOf(status));
            qdDeviceFanService.updateById(deviceFanEntity);
            return R.ok();
        }else {
            return R.error(I18nUtil.getMessage("all.error"));
        }
    }

    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_FAN,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "操作设备风扇温度上下限",notes = "操作设备风扇温度上下限")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceFanEntity qdDeviceFan){
        // The lower and upper limits are converted with Double.valueOf and sent together with the
        // fixed argument 5 and the fan's setno. The request body is written to the database only
        // when the send succeeds.
        boolean flag = qdDeviceService.nettySendDeviceTemp(qdDeviceFan.getSerialNumber(),Double.valueOf(qdDeviceFan.getLower()),Double.valueOf(qdDeviceFan.getUpper()),5,qdDeviceFan.getSetno());
        if (flag){
            qdDeviceFanService.updateById(qdDeviceFan);
        }else {
            return R.error(I18nUtil.getMessage("update.failed"));
        }
        return R.ok();
    }

}
