/*
 * REST endpoints for IPC records: a paged list and a lookup by id through QdDeviceIPCService, plus
 * searchIPC, which asks a device to search for IPCs. searchIPC loads the device by id through
 * QdDeviceService and refuses the request when the device is absent or not online. Otherwise it
 * sends the search using the device's serial number and maps the result of that call to ok or a
 * generic error.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIPCEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceIPCService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "设备IPC接口")
@RestController
@RequestMapping("/sys/qdDeviceIPC")
@AllArgsConstructor
public class QdDeviceIPCController {
    private final QdDeviceIPCService qdDeviceIPCService;
    private final QdDeviceService qdDeviceService;

    @ApiOperation(value = "获取设备IPC列表", notes = "获取设备IPC分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        PageUtils page = qdDeviceIPCService.queryPage(dto);
        return R.ok().put("page", page);
    }


    @ApiOperation(value = "获取设备IPC信息", notes = "根据id获取设备IPC信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        QdDeviceIPCEntity qdDeviceIPCEntity = qdDeviceIPCService.selectById(id);
        return R.ok().put("qdDeviceIPC",qdDeviceIPCEntity);
    }

    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_IPC,actionType = LogActionType.SEARCH_DEVICE)
    @ApiOperation(value = "搜索IPC", notes = "根据设备id搜索IPC")
    @GetMapping("/searchIPC/{deviceId}")
    public R searchIPC(@PathVariable("deviceId") String deviceId){
        // deviceId is passed as a path string straight to selectById. An unknown id yields null,
        // which returns the device-not-initialized message.
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
        if (qdDeviceEntity == null){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        // Status 2 or no status is treated as offline, so no command is sent.
        if (qdDeviceEntity.getStatus() == null || qdDeviceEntity.getStatus() == 2){
            return R.error(I18nUtil.getMessage("device.not.online"));
        }
        // A false result from the send produces R.error() with no message key, unlike the two
        // earlier refusals.
        if (qdDeviceIPCService.nettySearchIPC(qdDeviceEntity.getSerialNumber())){
            return R.ok();
        }

        return R.error();
    }

}
