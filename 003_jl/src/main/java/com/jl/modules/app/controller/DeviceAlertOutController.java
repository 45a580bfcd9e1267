/*
 * Lists paged alert-out records for one device to the app. The serial number is resolved to a
 * device entity through the device service. Its id, with the request's page and limit, is packed
 * into a CommonDeviceDTO and handed to the alert-out service, whose PageUtils result is returned
 * under "data".
 */
package com.jl.modules.app.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.SpringContextUtils;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceService;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/alertOut")
public class DeviceAlertOutController {
    @GetMapping("/getDeviceAlertOutList")
    public R getDeviceAlertOutList(DevicePageDTO devicePageDTO){
        QdDeviceService qdDeviceService = SpringContextUtils.getBean(QdDeviceService.class);
        QdDeviceAlertOutService qdDeviceAlertOutService = SpringContextUtils.getBean(QdDeviceAlertOutService.class);
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(devicePageDTO.getDeviceSn());
        // The page query keys on device id rather than serial, so the records returned follow the
        // device row that the serial resolves to.
        CommonDeviceDTO deviceDTO = new CommonDeviceDTO(devicePageDTO.getPage(), devicePageDTO.getLimit(), deviceEntity.getDeviceId());
        PageUtils deviceAlertInList = qdDeviceAlertOutService.queryPage(deviceDTO);
        return R.ok().put("data",deviceAlertInList);
    }
}
