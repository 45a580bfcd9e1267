/*
 * Reads and saves SMS provider configuration through SysSmsConfigService, and sends a test message
 * through SendNotifyService. Saving requires @IsAdmin. Saving and testing are both logged under
 * the CONFIG module with the SMS_CONFIG title, using the UPDATE and TEST actions. Each of these
 * two endpoints maps its service's boolean result to an ok or an error response.
 */
package com.jl.modules.config.controller;

import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.R;
import com.jl.modules.config.entity.SysSmsConfigEntity;
import com.jl.modules.config.service.SysSmsConfigService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.notify.SendNotifyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 短信配置接口
 **/
@Api(tags = "短信配置接口")
@RestController
@RequestMapping("/config/sms")
@AllArgsConstructor
public class SysSmsConfigController {

    /**
     * Handles reading and saving of the stored SMS configuration.
     */
    private final SysSmsConfigService sysSmsConfigService;

    /**
     * Used only by the test endpoint, to send a message to the given phone.
     */
    private final SendNotifyService sendNotifyService;

    /**
     * 获取短信配置
     * @return
     */
    @ApiOperation(value = "获取短信配置",notes = "获取短信配置列表")
    @GetMapping("/getSmsConfig")
    public R getSmsConfig(){
        // The full configuration list is returned under the smsConfig key.
        List<SysSmsConfigEntity> smsConfig = sysSmsConfigService.getSmsConfig();
        return R.ok().put("smsConfig",smsConfig);
    }

    /**
     * 更新短信配置
     * @param sysSmsConfigEntity
     * @return
     */
    @IsAdmin
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.SMS_CONFIG ,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "更新短信配置",notes = "更新短信配置")
    @PostMapping("/saveSmsConfig")
    public R saveSmsConfig(@RequestBody SysSmsConfigEntity sysSmsConfigEntity){
        // Goes through the service's own save method rather than a plain updateById; a false
        // result becomes an error with no message.
        boolean f = sysSmsConfigService.saveSmsConfig(sysSmsConfigEntity);
        if(f){
            return R.ok();
        }else{
            return R.error();
        }
    }

    /**
     * 测试短信配置
     * @param type
     * @param phone
     * @return
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.SMS_CONFIG ,actionType = LogActionType.TEST)
    @ApiOperation(value = "测试短信配置",notes = "发送测试短信")
    @GetMapping("/sendTestSms")
    public R sendTestSms(@RequestParam int type,@RequestParam String phone){
       // type and phone are both required query params; type is passed on as an int whose meaning
       // is set by the notify service, and the returned flag picks ok or error.
       boolean flag = sendNotifyService.sendTestSms(type,phone);
       if(flag){
           return R.ok();
       }
       return R.error();
    }


}
