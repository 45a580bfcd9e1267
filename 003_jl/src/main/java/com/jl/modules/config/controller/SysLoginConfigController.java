/*
 * Reads the login configuration as a string map and saves a map of new settings, with both steps
 * delegated to SysConfigService. Only the save endpoint carries @IsAdmin and a @Log entry with the
 * CONFIG module, LOGIN_CONFIG title and UPDATE action; reading has neither annotation.
 */
package com.jl.modules.config.controller;

import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.service.SysConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登录配置接口
 */
@Api(tags = "登录配置接口")
@RestController
@RequestMapping("/config/login")
@AllArgsConstructor
public class SysLoginConfigController {

    /**
     * The only dependency, injected by the Lombok constructor; how settings are stored and shaped
     * is decided in the service.
     */
    private final SysConfigService sysConfigService;

    /**
     * 获取登录配置
     * @return
     */
    @ApiOperation(value = "获取登录配置",notes = "获取登录配置")
    @GetMapping("/getLoginConfig")
    public R getLoginConfig(){
        // Returned under the loginConfig key as whatever map the service builds.
        Map<String, String> loginConfig = sysConfigService.getLoginConfig();
        return R.ok().put("loginConfig",loginConfig);
    }

    /**
     * 更新登录配置
     * @param params
     * @return
     */
    @IsAdmin
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.LOGIN_CONFIG ,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "更新登录配置",notes = "更新登陆配置")
    @PostMapping("/saveLoginConfig")
    public R saveLoginConfig(@RequestBody Map<String,Object> params){
        // Params reach the service without checks here; the response is ok whenever the call
        // returns without throwing.
        sysConfigService.saveLoginConfig(params);
        return R.ok();
    }

}
