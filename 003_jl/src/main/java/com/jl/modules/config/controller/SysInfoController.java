/*
 * Read-only endpoints under /config/info that each fetch one group of settings from SysInfoService
 * and return it under its own key. There are four groups: database, login, offline map and
 * network. The controller adds no logic of its own, so which settings appear and where they come
 * from is up to the service.
 */
package com.jl.modules.config.controller;

import com.jl.common.utils.R;
import com.jl.modules.config.service.SysInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备配置文件参数接口controller
 *
 */
@RestController
@RequestMapping("/config/info")
@AllArgsConstructor
@Api(tags = "设备配置文件参数接口")
public class SysInfoController {

    private final SysInfoService sysInfoService;

    /**
     *
     * 获取数据库配置文件信息
     */
    @ApiOperation(value = "获取数据库配置文件信息", notes = "获取数据库配置文件信息")
    @GetMapping("/getDbInfo")
    public R getDbInfo() {
        // Returned under "dbInfo" as the service builds it; nothing here filters or hides values
        // before they go out.
        Map<String, String> dbInfo = sysInfoService.getDbInfo();
        return R.ok().put("dbInfo", dbInfo);
    }

    /**
     *
     * 获取登录配置文件信息
     */
    @ApiOperation(value = "获取登录配置文件信息", notes = "获取登录配置文件信息")
    @GetMapping("/getLoginInfo")
    public R getLoginInfo() {
        // Returned under "loginInfo" as a string-to-string map, the same shape as the database
        // info.
        Map<String, String> loginInfo = sysInfoService.getLoginInfo();
        return R.ok().put("loginInfo", loginInfo);
    }

    /**
     *
     * 获取离线地图配置文件信息
     */
    @ApiOperation(value = "获取离线地图配置文件信息", notes = "获取离线地图配置文件信息")
    @GetMapping("/getMapUrlInfo")
    public R getMapUrlInfo() {
        // Returned under "mapUrlInfo" in the same string map shape as the others.
        Map<String, String> mapUrlInfo = sysInfoService.getMapUrlInfo();
        return R.ok().put("mapUrlInfo", mapUrlInfo);
    }

    /**
     *
     * 获取网络配置文件信息
     */
    @ApiOperation(value = "获取网络配置文件信息", notes = "获取网络配置文件信息")
    @GetMapping("/getNetworkInfo")
    public R getNetworkInfo() {
        // Unlike the other three, this map has Object values, so nested or non-string entries can
        // reach the response under "networkInfo".
        Map<String, Object> networkInfo = sysInfoService.getNetworkInfo();
        return R.ok().put("networkInfo", networkInfo);
    }

}
