/*
 * One read-only endpoint under /config/deviceGroupRelevance that lists the device links of one
 * device group, narrowed to one device type. Both values come from the path, and the service does
 * the query.
 */
package com.jl.modules.config.controller;

import com.jl.common.utils.R;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;

import io.swagger.annotations.Api;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备组关联controller
 *
 */
@RestController
@RequestMapping("/config/deviceGroupRelevance")
@AllArgsConstructor
@Api(tags = "设备组和设备关联接口")
public class SysDeviceGroupRelevanceController {
    private final SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

    /**
     * 根据设备组ID,设备类型 查询已绑定该设备组的设备
     */
    @GetMapping("/querySelectedDevice/{deviceGroupId}/{deviceType}")
    public R query(@PathVariable("deviceGroupId") Long deviceGroupId,
                   @PathVariable("deviceType") Integer deviceType) {
        // The service filters on both values, and the rows go back under the key "list".
        List<SysDeviceGroupRelevanceEntity> list = sysDeviceGroupRelevanceService.querySelectedDevice(deviceGroupId, deviceType);
        return R.ok().put("list", list);
    }

}
