/*
 * Serves the app's power-output endpoints for a device: a paged list of its outputs and a switch
 * for one output. The list first resolves the device from its serial number, because the output
 * service pages by device id. The switch sends the command through the netty call and writes the
 * new status only after that call succeeds.
 */
package com.jl.modules.app.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.app.entity.dto.SetOutDTO;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceService;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 设备加电功率控制层
 **/
@RestController
@AllArgsConstructor
@RequestMapping("/app/out")
public class DeviceOutController {
    private final QdDeviceService qdDeviceService;
    private final QdDeviceOutService qdDeviceOutService;

    @GetMapping("/getDeviceOutList")
    public R getDeviceOutPut(DevicePageDTO devicePageDTO){
        // The serial number is turned into a device id here, since CommonDeviceDTO takes the page,
        // limit and device id.
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>().eq("serial_number", devicePageDTO.getDeviceSn()));
        CommonDeviceDTO device = new CommonDeviceDTO(devicePageDTO.getPage(),devicePageDTO.getLimit(),qdDeviceEntity.getDeviceId());
        // Paging and querying are done by queryPage in the output service, which returns a ready
        // PageUtils.
        PageUtils page = qdDeviceOutService.queryPage(device);
        return R.ok().put("data",page);
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_OUT, actionType = LogActionType.SWITCH_STATUS, operatorType = LogOperatorType.MOBILE)
    @PostMapping("/setDeviceOut")
    public R setDeviceOut(@RequestBody SetOutDTO setOutDTO){
        // The output is loaded by id so that its serial number and pno can be sent with the
        // command.
        QdDeviceOutEntity qdDeviceOutEntity = qdDeviceOutService.selectById(setOutDTO.getOutId());
        // The requested status is passed to the device as given. The database changes only when
        // this returns true; otherwise the response is R.error() and the row is left as it was.
        if(qdDeviceOutService.nettyUpdateDeviceOutStatus(qdDeviceOutEntity.getSerialNumber(),qdDeviceOutEntity.getPno(),setOutDTO.getStatus())){
            // The stored status is normalised: a requested 2 is stored as 2, and any other value
            // is stored as 1. For example, a request with status 0 is saved as 1.
            qdDeviceOutEntity.setStatus(1);
            if(setOutDTO.getStatus()==2){
                qdDeviceOutEntity.setStatus(2);
            }
            qdDeviceOutService.updateById(qdDeviceOutEntity);
            return R.ok();
        }
        return R.error();
    }
}
