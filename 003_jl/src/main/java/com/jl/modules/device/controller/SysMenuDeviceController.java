/*
 * Two read-only endpoints that drive the device-centre screens for one device. Both pass the
 * device id from the path to SysMenuDeviceService. One returns the detail menu entries the device
 * has. The other returns a JSON object telling the edit page which settings to show or hide.
 */
package com.jl.modules.device.controller;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.R;
import com.jl.modules.device.entity.SysMenuDeviceEntity;
import com.jl.modules.device.service.SysMenuDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "设备中心菜单接口")
@RestController
@RequestMapping(value = "/device/menu")
public class SysMenuDeviceController {

    @Autowired
    private SysMenuDeviceService sysMenuDeviceService;

    /**
     * 查询某个设备所拥有的详情列表
     * @return 菜单列表
     */
    @ApiOperation(value = "根据设备id获取详情菜单", notes = "根据设备id获取详情菜单")
    @GetMapping("/menuByDevice/{deviceId}")
    public R menuByDevice(@PathVariable long deviceId){
        // The list is returned under "menuList"; a primitive long path variable means a
        // non-numeric id fails at binding.
        List<SysMenuDeviceEntity> menuList = sysMenuDeviceService.getMenuByDeviceId(deviceId);
        return R.ok().put("menuList", menuList);
    }

    /**
     * 通过设备id获取设备修改页面显隐
     * @return JSONObject
     */
    @ApiOperation(value = "通过设备id获取设备修改页面显隐", notes = "通过设备id获取设备修改页面显隐")
    @GetMapping("/getSettingByDeviceId/{deviceId}")
    public R getSettingByDeviceId(@PathVariable Long deviceId){
        // Here deviceId is a boxed Long, unlike menuByDevice; the returned JSON is sent under
        // "setting".
        JSONObject setting = sysMenuDeviceService.getSettingByDeviceId(deviceId);
        return R.ok().put("setting", setting);
    }
}
