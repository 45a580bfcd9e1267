/*
 * Serves the overview page for one device. The device id from the path goes to OverviewService,
 * which builds the cards and their data as one JSON object. The result is returned inside R under
 * the key "panel".
 */
package com.jl.modules.device.controller;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.R;
import com.jl.modules.device.service.OverviewService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "总览界面接口")
@RestController
@RequestMapping("/device/overview")
public class OverviewController {

    @Autowired
    private OverviewService overviewService;

    @ApiOperation(value = "通过设备id获取纵览页面显示的小卡片以及数据", notes = "通过设备id获取纵览页面显示的小卡片以及数据")
    @GetMapping("/getPanelByDevice/{deviceId}")
    public R getPanelByDevice(@PathVariable long deviceId){
        JSONObject panelByDevice = overviewService.getPanelByDevice(deviceId);
        return R.ok().put("panel", panelByDevice);
    }
}
