/*
 * Lets the app list a device's doors and switch one door. The list is paged and filtered on
 * serial_number. The switch looks up the door by id, sends the requested status to the device
 * using the door's serial number and setno, and stores the status only after the send reports
 * success. Both endpoints use the one injected door service.
 */
package com.jl.modules.app.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.app.entity.dto.SetDoorDTO;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.service.QdDeviceDoorService;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/door")
@AllArgsConstructor
public class DeviceDoorController {
    private final QdDeviceDoorService qdDeviceDoorService;
    @GetMapping("/getDeviceDoorList")
    public R getDeviceDoorList(DevicePageDTO devicePageDTO){
        Page<QdDeviceDoorEntity> page = qdDeviceDoorService.selectPage(new Query<>(devicePageDTO).getPage(),new EntityWrapper().eq("serial_number",devicePageDTO.getDeviceSn()));
        return R.ok().put("data",new PageUtils(page));
    }
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_DOOR, actionType = LogActionType.SWITCH_STATUS,operatorType = LogOperatorType.MOBILE)
    @PostMapping("/setDeviceDoor")
    public R setDeviceDoor(@RequestBody SetDoorDTO setDoorDTO){
        // Serial number and setno come from the stored door row, not the request, so the client
        // chooses only which door and which status.
        QdDeviceDoorEntity deviceDoorEntity = qdDeviceDoorService.selectById(setDoorDTO.getDoorId());
        // 先下发到设备，成功后再更新数据库中的状态
        if (qdDeviceDoorService.nettySetDoor(deviceDoorEntity.getSerialNumber(),deviceDoorEntity.getSetno(),setDoorDTO.getStatus())){
            deviceDoorEntity.setSwitchs(setDoorDTO.getStatus());
            qdDeviceDoorService.updateById(deviceDoorEntity);
            return R.ok();
        }else {
            // A failed send returns an error without touching the database, so the stored switchs
            // value stays as it was.
            return R.error();
        }
    }
}
