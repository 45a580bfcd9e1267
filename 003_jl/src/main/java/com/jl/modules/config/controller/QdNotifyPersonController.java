/*
 * Serves /config/notifyPerson, the link between individual alert notifications and the users who
 * receive them, through QdNotifyPersonService. The relation can be edited from either side: by
 * user, enabling or disabling a set of alert ids, or by alert, adding or removing a set of user
 * ids. It also lists users not linked to an alert, lists users other than a given one, and copies
 * one user's alert links onto chosen users. Every write carries @IsAdmin and @Log and turns the
 * service's boolean into R.ok() or R.error().
 */
package com.jl.modules.config.controller;

import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.config.service.QdNotifyPersonService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通知用户表 前端控制器
 */
@Api(tags = "用户和告警关联表接口")
@RestController
@RequestMapping("/config/notifyPerson")
@AllArgsConstructor
public class QdNotifyPersonController {

    /**
     * Set once through the Lombok-generated constructor.
     */
    private final QdNotifyPersonService qdNotifyPersonService;

    /**
     * 根据告警通知id查询告警通知列表
     *
     * @param notifyId 类型id
     * @param page     当前页码
     * @param limit    每页显示记录数
     */
    @ApiOperation(value = "根据告警通知id查询告警通知列表", notes = "根据告警通知id查询告警通知列表")
    @GetMapping("/getPageByAlert/{notifyId}")
    public R getPageByAlert(@PathVariable int notifyId, @RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {

        // notifyId selects the alert from the path; page and limit default to 1 and 10.
        PageUtils pageByAlert = qdNotifyPersonService.getPageByAlert(notifyId, page, limit);
        return R.ok().put("list", pageByAlert);
    }

    /**
     * 根据用户id和告警id设置告警
     */
    @IsAdmin
    @ApiOperation(value = "根据用户id和告警id设置告警", notes = "根据用户id和告警id设置告警")
    @PostMapping("/setNotifyByPerson/{personId}")
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.NOTIFY_PERSON, actionType = LogActionType.SWITCH_STATUS)
    public R setNotifyByPerson(@PathVariable int personId, @RequestBody int[] ids) {
        // The body is a bare JSON array of alert ids, for example [2, 5] posted to
        // /setNotifyByPerson/8 for user 8; the service result decides ok or error.
        if (qdNotifyPersonService.setNotifyByPerson(personId, ids)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 根据用户id和告警id设置禁用
     *
     * @param ids      告警id
     */
    @IsAdmin
    @ApiOperation(value = "根据用户id和告警id设置禁用", notes = "根据用户id和告警id设置禁用")
    @PostMapping("/delNotifyByPerson/{personId}")
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.NOTIFY_PERSON, actionType = LogActionType.DISABLE)
    public R delNotifyByPerson(@PathVariable int personId, @RequestBody int[] ids) {
        // Takes the same path and body shape as setNotifyByPerson but is routed to the service
        // call that disables the listed alerts.
        if (qdNotifyPersonService.delNotifyByPerson(personId, ids)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 根据告警通知id来查询未被通知的用户
     *
     * @param notifyId 告警通知id
     */
    @ApiOperation(value = "根据告警通知id来查询未被通知的用户", notes = "根据告警通知id来查询未被通知的用户")
    @GetMapping("/getPersonsByNotNotify/{notifyId}")
    public R getPersonsByNotNotify(@PathVariable int notifyId, @RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {
        // Returns a page of users who are not linked to the given alert, using the same default
        // paging of 1 and 10.
        PageUtils personsByNotNotify = qdNotifyPersonService.getPersonsByNotNotify(notifyId, page, limit);
        return R.ok().put("list", personsByNotNotify);
    }

    /**
     * 根据告警通知id和用户id新增
     *
     * @param notifyId 告警通知id
     * @param ids      用户id列表
     */
    @IsAdmin
    @ApiOperation(value = "根据告警通知id和用户id新增", notes = "根据告警通知id和用户id新增")
    @PostMapping("/addNotNotifyPerson/{notifyId}")
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.NOTIFY_PERSON, actionType = LogActionType.INSERT)
    public R addNotNotifyPerson(@PathVariable int notifyId, @RequestBody int[] ids) {
        // Here the path holds the alert id and the body holds the user ids, the reverse of the
        // by-person endpoints.
        if (qdNotifyPersonService.addNotNotifyPerson(notifyId, ids)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 根据告警通知id和用户id删除
     *
     * @param notifyId  告警通知id
     * @param personIds 用户id列表
     */
    @IsAdmin
    @ApiOperation(value = "根据告警通知id和用户id删除", notes = "根据告警通知id和用户id删除")
    @PostMapping("/delNotifyByAlert/{notifyId}")
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.NOTIFY_PERSON, actionType = LogActionType.DELETE)
    public R delNotifyByAlert(@PathVariable int notifyId, @RequestBody int[] personIds) {
        // Removes the listed users' links from one alert; a false service result becomes
        // R.error().
        if (qdNotifyPersonService.delNotifyByAlert(notifyId, personIds)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 根据用户id查询不包含当前用户的分页列表
     */
    @ApiOperation(value = "根据用户id查询不包含当前用户的分页列表", notes = "根据用户id查询不包含当前用户的分页列表")
    @GetMapping("/getCopyPersonList/{personId}")
    public R getCopyPersonList(@PathVariable int personId, @RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "10") int limit) {
        // Per its doc, the page leaves out personId itself, which gives the candidate targets for
        // copyPerson.
        PageUtils copyPersonList = qdNotifyPersonService.getCopyPersonList(personId, page, limit);
        return R.ok().put("list", copyPersonList);
    }

    /**
     * 将源用户（即复制用户）的告警复制给选择用户
     *
     * @param originId 源用户id
     * @param ids      用户id列表
     */
    @IsAdmin
    @ApiOperation(value = "将源用户id的告警通知数据复制给选择用户", notes = "将源用户id的告警通知数据复制给选择用户")
    @PostMapping("/copyPerson/{originId}")
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.NOTIFY_PERSON, actionType = LogActionType.COPY)
    public R copyPerson(@PathVariable int originId, @RequestBody Integer[] ids) {
        // originId names the user whose alert links are copied to each user in ids; the service's
        // boolean decides ok or error.
        if (qdNotifyPersonService.copyPerson(originId, ids)) {
            return R.ok();
        } else {
            return R.error();
        }
    }

}
