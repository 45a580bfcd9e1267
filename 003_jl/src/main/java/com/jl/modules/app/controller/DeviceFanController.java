/*
 * Serves the mobile app's fan endpoints: one lists a device's fans page by page, and one switches
 * a single fan. The switch sends the command through the fan service's netty call first, using the
 * serial number and setno from the stored fan row. It writes the new status to the database only
 * when that call reports success, so the stored state does not change after a failed send.
 */
package com.jl.modules.app.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.app.entity.dto.SetFanDTO;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.service.QdDeviceFanService;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 设备风扇控制层
 **/
@RestController
@AllArgsConstructor
@RequestMapping("/app/fan")
public class DeviceFanController {
    private final QdDeviceFanService qdDeviceFanService;

    /**
     * Matches fans on an exact serial_number equal to deviceSn, while the page number and size
     * come from the same DTO through Query.
     */
    @GetMapping("/getDeviceFanList")
    public R getDeviceFanList(DevicePageDTO devicePageDTO) {
        Page<QdDeviceFanEntity> page = qdDeviceFanService.selectPage(
                new Query<QdDeviceFanEntity>(devicePageDTO).getPage(),
                new EntityWrapper<QdDeviceFanEntity>().eq("serial_number", devicePageDTO.getDeviceSn()));
        // The page is wrapped in PageUtils under the key "data".
        return R.ok().put("data",new PageUtils(page));
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_FAN, actionType = LogActionType.SWITCH_STATUS, operatorType = LogOperatorType.MOBILE)
    @PostMapping("/setDeviceFan")
    public R setDeviceFan(@RequestBody SetFanDTO setFanDTO) {
        // The fan id from the body is the only way to find the target, and the serial number and
        // setno sent to the device both come from this loaded row.
        QdDeviceFanEntity qdDeviceFanEntity = qdDeviceFanService.selectById(setFanDTO.getFanId());
        // The status is sent to the device as a string; the database is only updated when this
        // call returns true.
        if(qdDeviceFanService.nettyUpdateFanSwitch(qdDeviceFanEntity.getSerialNumber(),
                String.valueOf(setFanDTO.getStatus()),qdDeviceFanEntity.getSetno())){
            // The entity already loaded above is reused, so updateById writes every field of that
            // row back along with the new status.
            qdDeviceFanEntity.setStatus(setFanDTO.getStatus());
            qdDeviceFanService.updateById(qdDeviceFanEntity);
            return R.ok();
        }
        return R.error();
    }
}
