/*
 * Lists paged alert-in records for one device to the app. The serial number is first resolved to a
 * device entity. That entity's id, plus the request's page and limit, go into a CommonDeviceDTO,
 * which the alert-in service pages over.
 */
package com.jl.modules.app.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.SpringContextUtils;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/alertIn")
public class DeviceAlertInController {
    @GetMapping("/getDeviceAlertInList")
    public R getDeviceAlertInList(DevicePageDTO devicePageDTO){
        QdDeviceService qdDeviceService = SpringContextUtils.getBean(QdDeviceService.class);
        QdDeviceAlertInService qdDeviceAlertInService = SpringContextUtils.getBean(QdDeviceAlertInService.class);
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(devicePageDTO.getDeviceSn());
        // The page query keys on device id rather than serial, so the records returned follow the
        // device row that the serial resolves to.
        CommonDeviceDTO deviceDTO = new CommonDeviceDTO(devicePageDTO.getPage(), devicePageDTO.getLimit(), deviceEntity.getDeviceId());
        PageUtils deviceAlertInList = qdDeviceAlertInService.queryPage(deviceDTO);
        return R.ok().put("data",deviceAlertInList);
    }
}
