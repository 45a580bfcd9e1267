/*
 * REST endpoints under /config/email to read and save the mail settings and to send a test mail.
 * Reading and saving go through SysEmailConfigService, while the test send goes through
 * SendNotifyService. Both write actions are recorded by the @Log annotation, but only the save
 * endpoint carries @IsAdmin. Each handler turns a service boolean or list into an R response.
 */
package com.jl.modules.config.controller;

import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.modules.config.entity.SysEmailConfigEntity;
import com.jl.modules.config.service.SysEmailConfigService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.notify.SendNotifyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 邮件配置接口controller
 *
 */
@RestController
@RequestMapping("/config/email")
@AllArgsConstructor
@Api(tags = "邮件配置接口")
public class SysEmailConfigController {
    private final SysEmailConfigService sysEmailConfigService;

    private final SendNotifyService sendNotifyService;

    /**
     * 获取邮件配置
     */
    @ApiOperation(value = "获取邮件配置", notes = "获取邮件配置列表")
    @GetMapping("/getEmailConfig")
    public R getEmailConfig() {
        // The config comes back as a list of entities under the key "emailConfig", not as one
        // object.
        List<SysEmailConfigEntity> emailConfig = sysEmailConfigService.getEmailConfig();
        return R.ok().put("emailConfig", emailConfig);
    }

    /**
     * 更新邮件配置
     */
    @IsAdmin
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.EMAIL_CONFIG, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "更新邮件配置", notes = "更新邮件配置")
    @PostMapping("/saveEmailConfig")
    public R saveEmailConfig(@RequestBody SysEmailConfigEntity sysEmailConfigEntity) {
        // The entity is passed through unchanged to the service, which does the saving; a false
        // result becomes a generic error with no message.
        if (sysEmailConfigService.saveEmailConfig(sysEmailConfigEntity)) {
            return R.ok();
        }
        return R.error();
    }

    /**
     * 测试邮件配置
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.EMAIL_CONFIG, actionType = LogActionType.TEST)
    @ApiOperation(value = "测试邮件配置", notes = "测试邮件配置")
    @PostMapping("/sendTestEmail")
    public R sendTestEmail(@RequestParam String toEmail) {
        // The single address from the request parameter is wrapped in a one-element list, because
        // the notify service takes a list of recipients.
        if (sendNotifyService.sendTestEmail(Collections.singletonList(toEmail))) {
            return R.ok();
        }
        // A failed send returns a localized message, not the generic error that saveEmailConfig
        // gives.
        return R.error(I18nUtil.getMessage("config.center.email.22"));
    }
}
