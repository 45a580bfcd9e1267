/*
 * Exposes HTTP endpoints under sys/qdDeviceWaterPump for a device's water pumps and fans: a paged
 * list, on/off and mode commands, and an update of stored pump data. Each handler passes its
 * query, path or body values to the one injected QdDeviceWaterPumpService and wraps the result in
 * an R response. The command endpoints map the service's boolean to R.ok() on true and R.error()
 * on false, so a rejected command still returns normally with the error in the body. The handlers
 * share no state beyond the service and need no call order.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceWaterPumpEntity;
import com.jl.modules.sys.service.QdDeviceWaterPumpService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * 设备水泵和风机表 前端控制器
 * </p>
 *
 */
@Api(tags = "设备水泵和风机信息接口")
@RestController
@RequestMapping("sys/qdDeviceWaterPump")
@AllArgsConstructor
public class QdDeviceWaterPumpController {

    /**
     * Set once through the Lombok-generated constructor and shared by every request.
     */
    private final QdDeviceWaterPumpService qdDeviceWaterPumpService;

    /**
     * 列表
     */
    @ApiOperation(value = "获取水泵列表", notes = "获取水泵分页列表数据")
    @ApiImplicitParams({
            // These entries only document deviceId and type for Swagger; the handler receives
            // every query parameter through the ignored map, so any extra keys also reach
            // queryPage.
            @ApiImplicitParam(name = "deviceId", value = "设备Id唯一标识", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "类型 0==水泵 1==风机", required = true, dataType = "Long", paramType = "query")
    })
    @GetMapping("/list")
    public R list(@ApiIgnore @RequestParam Map<String, Object> params){
        PageUtils page = qdDeviceWaterPumpService.queryPage(params);
        // The page result is placed under the key "page" in the response body.
        return R.ok().put("page", page);
    }

    /**
     * 启动或者关闭设备水泵
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_WATER_PUMP, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作设备水泵开关", notes = "通过水泵id来操作设备水泵开关（id:水泵Id;type: 1==开 2==关 3==复位）")
    @GetMapping(value = "/setWaterPumpStatus/{id}/{type}")
    public R setWaterPumpStatus(@PathVariable Long id, @PathVariable int type){
        // The type is forwarded unchecked, so whether a value outside 1 to 3 is accepted is up to
        // the service; a false return becomes R.error() with no reason attached.
        if(qdDeviceWaterPumpService.nettySetWaterPumpStatus(id,type)){
            return R.ok();
        }else{
            return R.error();
        }
    }

    /**
     * 启动或者关闭风机
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_WIND_MACHINE, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作设备风机开关", notes = "通过风机id来操作设备水泵开关（id:风机Id;type: 1==开(默认) 2==关）")
    @GetMapping(value = "/setWindMachineStatus/{id}/{type}")
    public R setWindMachineStatus(@PathVariable Long id, @PathVariable int type){
        // Same pattern as the pump switch, but with the fan command; only a true return counts as
        // success.
        if(qdDeviceWaterPumpService.nettySetWindMachineStatus(id,type)){
            return R.ok();
        }else{
            return R.error();
        }
    }

    /**
     * 切换设备水泵模式
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_WATER_PUMP, actionType = LogActionType.SWITCH_MODE)
    @ApiOperation(value = "切换设备水泵模式", notes = "通过水泵id来切换模式类型 (id:水泵Id;mode:1==手动模式 2==自动模式)")
    @GetMapping(value = "/setWaterPumpMode/{id}/{mode}")
    public R setWaterPumpMode(@PathVariable Long id, @PathVariable int mode){
        // The mode is forwarded as given, for example 2 for automatic mode per the notes.
        if(qdDeviceWaterPumpService.nettySetWaterPumpMode(id,mode)){
            return R.ok();
        }else{
            return R.error();
        }
    }

    /**
     * 修改设备水泵信息
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_WATER_PUMP, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改设备水泵信息", notes = "修改设备水泵信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceWaterPumpEntity qdDeviceWaterPumpEntity){
        // No result is read from updateWaterPump, so R.ok() is returned whenever the call finishes
        // without throwing.
        qdDeviceWaterPumpService.updateWaterPump(qdDeviceWaterPumpEntity);
        return R.ok();
    }

}
