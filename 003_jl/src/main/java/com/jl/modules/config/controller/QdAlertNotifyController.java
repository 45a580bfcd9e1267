/*
 * Exposes alert-notification settings over HTTP under /config/alertNotify, passing each request
 * straight to QdAlertNotifyService and wrapping the outcome in an R response. Read endpoints put
 * the service result under a single key. The three write endpoints carry @IsAdmin and @Log. Two of
 * them return R.ok() or R.error() depending on the boolean the service returns, while
 * setNotifySwitch always reports success. The controller keeps no state of its own beyond the
 * injected service, which comes in through the Lombok-generated constructor.
 */
package com.jl.modules.config.controller;

import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.config.entity.QdAlertNotifyEntity;
import com.jl.modules.config.service.QdAlertNotifyService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预警配置 前端控制器
 */
@Api(tags = "告警通知配置接口")
@RestController
@RequestMapping("/config/alertNotify")
@AllArgsConstructor
public class QdAlertNotifyController {

    private final QdAlertNotifyService qdAlertNotifyService;

    /**
     * 获取通知开关配置
     */
    @ApiOperation(value = "获取通知开关配置", notes = "获取通知开关配置")
    @GetMapping("/getNotifySwitch")
    public R getNotifySwitch() {
        Map<String, Object> notifySwitch = qdAlertNotifyService.getNotifySwitch();
        // The service's map is returned as it is under the key switchStatus, not under list as the
        // paged endpoints use.
        return R.ok().put("switchStatus", notifySwitch);
    }

    /**
     * 获取通知配置列表
     */
    @ApiOperation(value = "获取通知类型列表", notes = "获取通知类型列表")
    @GetMapping("/getNotifyList")
    public R getNotifyList(@RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {
        // Page and limit default to 1 and 10 when omitted, so a bare request asks for the first
        // ten rows.
        PageUtils notifyList = qdAlertNotifyService.getNotifyList(page, limit);
        return R.ok().put("list", notifyList);
    }

    /**
     * 根据类型修改开启状态
     */
    @IsAdmin
    @ApiOperation(value = "根据类型修改通知开关", notes = "根据类型修改通知开关")
    @GetMapping("/setNotifySwitch/{type}/{status}")
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.ALERT_NOTIFY, actionType = LogActionType.SWITCH_STATUS)
    public R setNotifySwitch(@PathVariable("type") int type, @PathVariable("status") boolean status) {
        // The service call's outcome is not checked here, so the response is ok unless the call
        // throws.
        qdAlertNotifyService.setNotifySwitch(type, status);
        return R.ok();
    }

    /**
     * 根据类型修改告警通知开关
     */
    @IsAdmin
    @ApiOperation(value = "根据类型修改告警通知开关", notes = "根据类型修改告警通知开关")
    @GetMapping("/setNotifySwitchByAlert/{id}/{type}/{status}")
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.ALERT_NOTIFY, actionType = LogActionType.SWITCH_STATUS)
    public R setNotifySwitchByAlert(@PathVariable("id") long id, @PathVariable("type") int type, @PathVariable("status") boolean status) {

        // Spring converts the path segments, so /setNotifySwitchByAlert/5/2/true passes id 5, type
        // 2 and true; a false service result becomes R.error().
        if (qdAlertNotifyService.setNotifySwitchByAlert(id, type, status)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 根据用户id查询告警开启状态列表
     */
    @ApiOperation(value = "根据用户id查询告警开启状态列表", notes = "根据用户id查询告警开启状态列表")
    @GetMapping("/getListByPerson/{personId}")
    public R getPageByPerson(@PathVariable int personId, @RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {
        // personId is an int here, while the other id paths in this controller take long.
        PageUtils PageByPerson = qdAlertNotifyService.getPageByPerson(personId, page, limit);
        return R.ok().put("list", PageByPerson);
    }

    /**
     * 修改告警通知
     * @param alertNotify 告警通知内容
     */
    @IsAdmin
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.ALERT_NOTIFY, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改告警通知", notes = "修改告警通知")
    @PostMapping("/update")
    public R update(@RequestBody QdAlertNotifyEntity alertNotify) {
        // The whole request body goes to updateById, so the row is identified by the entity's own
        // id field; a false result yields R.error().
        if (qdAlertNotifyService.updateById(alertNotify)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

}
