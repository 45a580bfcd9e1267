/*
 * Maps /config/alertPerson requests for managing which users receive alert notifications onto
 * QdAlertPersonService. Three list endpoints page through three groups: users already configured,
 * back-office users not yet configured and APP users not yet configured. Each returns its page
 * under list. The admin-marked writes toggle a user's switch by type, add users from a free-form
 * map and delete users by an id array. Only the toggle turns a service failure into R.error(); the
 * other two return ok unless the service throws.
 */
package com.jl.modules.config.controller;

import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.config.service.QdAlertPersonService;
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
 * 用户与预警通知关联表 前端控制器
 */
@Api(tags = "通知列表配置接口")
@RestController
@RequestMapping("/config/alertPerson")
@AllArgsConstructor
public class QdAlertPersonController {

    private final QdAlertPersonService qdAlertPersonService;

    /**
     * 获取后台通知用户列表
     */
    @ApiOperation(value = "获取后台的通知用户列表", notes = "获取后台的通知用户列表")
    @GetMapping("/getPersonList")
    public R getPersonList(@RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {
        // Defaults of page 1 and limit 10 apply when the query omits them, matching the other list
        // endpoints.
        PageUtils personList = qdAlertPersonService.getPersonList(page, limit);
        return R.ok().put("list", personList);
    }

    /**
     * 获取未设置通知的用户列表
     */
    @ApiOperation(value = "获取未设置通知的后台用户列表", notes = "获取未设置通知的后台用户列表")
    @GetMapping("/getNotInPersonList")
    public R getNotInPersonList(@RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {
        PageUtils personList = qdAlertPersonService.getNotInPersonList(page, limit);
        return R.ok().put("list", personList);
    }

    /**
     * 获取未设置通知的APP用户列表
     */
    @ApiOperation(value = "获取未设置通知的APP用户列表", notes = "获取未设置通知的APP用户列表")
    @GetMapping("/getNotInPersonListByApp")
    public R getNotInPersonListByApp(@RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {
        // Same paging as the back-office list, but the service is asked for APP users.
        PageUtils personList = qdAlertPersonService.getNotInPersonListByApp(page, limit);
        return R.ok().put("list", personList);
    }

    /**
     * 根据类型修改用户开启状态
     */
    @IsAdmin
    @ApiOperation(value = "根据类型修改用户通知开关", notes = "根据类型修改用户通知开关")
    @GetMapping("/setNotifySwitchByPerson/{id}/{type}/{status}")
    @Log( moduleType = LogModuleType.CONFIG, title = LogTitleType.ALERT_PERSON, actionType = LogActionType.SWITCH_STATUS)
    public R setNotifySwitchByPerson(@PathVariable("id") long id, @PathVariable("type") int type, @PathVariable("status") boolean status) {

        // A path such as /setNotifySwitchByPerson/3/1/false passes id 3, type 1 and false; the
        // service's boolean picks ok or error.
        if (qdAlertPersonService.setNotifySwitchByPerson(id, type, status)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 根据用户id添加后台通知用户
     */
    @IsAdmin
    @ApiOperation(value = "根据用户id添加后台通知用户", notes = "根据用户id添加后台通知用户")
    @PostMapping("/addPerson")
    @Log( moduleType = LogModuleType.CONFIG, title = LogTitleType.ALERT_PERSON, actionType = LogActionType.INSERT)
    public R addPerson(@RequestBody Map<String,Object> map ) {
        // The body map is handed over unchecked, so the service alone defines which keys it
        // expects.
        qdAlertPersonService.addPerson(map);
        return R.ok();
    }

    /**
     * 根据用户id删除通知用户
     *
     * @param ids 用户id列表
     */
    @IsAdmin
    @ApiOperation(value = "根据用户id删除通知用户", notes = "根据用户id删除通知用户")
    @PostMapping("/deletePerson")
    @Log( moduleType = LogModuleType.CONFIG, title = LogTitleType.ALERT_PERSON, actionType = LogActionType.DELETE)
    public R deletePerson(@RequestBody Long[] ids) {
        // Ids arrive as a JSON array such as [4, 7]; an empty array still reaches the service, and
        // the response is ok.
        qdAlertPersonService.deleteByPerson(ids);
        return R.ok();
    }

}
