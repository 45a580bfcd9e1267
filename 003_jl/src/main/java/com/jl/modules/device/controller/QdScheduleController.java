/*
 * REST endpoints for device schedules, all delegating to QdScheduleService. Read endpoints page
 * the schedule list and supply option data for building a schedule: the operation types, and the
 * SNs of devices or terminals chosen by a type code. Write endpoints create a schedule, switch the
 * status of several schedules, delete them, or run them at once. A boolean result from the service
 * becomes R.ok() or a bare R.error(). Each write endpoint carries @Log with the same module and
 * title, and only the actionType differs, so the log records which kind of change was made.
 */
package com.jl.modules.device.controller;

import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.device.entity.QdDeviceScheduleEntity;
import com.jl.modules.device.entity.vo.ScheduleOptionVo;
import com.jl.modules.device.service.QdScheduleService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "设备定时任务管理")
@RestController
@AllArgsConstructor
@RequestMapping("/device/schedule")
public class QdScheduleController {

    private final QdScheduleService qdScheduleService;

    @ApiOperation(value = "获取定时任务列表", notes = "获取定时任务分页列表数据")
    @GetMapping("/list")
    public R list(CommonPageDTO dto){
        // The dto has no @RequestBody, so its paging fields are bound from query parameters; the
        // result is returned under "page".
        PageUtils page = qdScheduleService.queryPage(dto);
        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取所有操作类型", notes = "获取所有操作类型")
    @GetMapping("/getAllOperation")
    public R getAllOperation(){
        List<ScheduleOptionVo> allOperation = qdScheduleService.getAllOperation();
        return R.ok().put("data", allOperation);
    }

    /**
     * 根据类型获取所有设备或终端的SN
     */
    @ApiOperation(value = "获取所有设备或终端的SN", notes = "获取所有设备或终端的SN")
    @GetMapping("/getAllDeviceSn/{type}")
    public R getAllDeviceSn(@PathVariable("type") Integer type){
        // The type value is passed through unchecked; the service alone decides which type code
        // means devices and which means terminals.
        List<String> allDeviceSn = qdScheduleService.getAllDeviceSn(type);
        return R.ok().put("data", allDeviceSn);
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_TIME_SWITCH, actionType = LogActionType.INSERT)
    @ApiOperation(value = "新增设备定时任务", notes = "新增设备定时任务")
    @PostMapping("/save")
    public R save(@RequestBody QdDeviceScheduleEntity schedule){
        // A false from the insert returns R.error() with no message, so the caller cannot tell why
        // the save failed.
        boolean result = qdScheduleService.insertSchedule(schedule);
        if (result){
            return R.ok();
        }else {
            return R.error();
        }
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_TIME_SWITCH, actionType = LogActionType.UPDATE)
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceScheduleEntity entity){
        return R.ok();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_TIME_SWITCH, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "切换设备定时任务状态", notes = "切换设备定时任务状态")
    @PostMapping("/switchStatus")
    public R switchStatus(@RequestBody Long[] ids){
        // The body is a JSON array of ids, for example [3, 7]; Arrays.asList wraps it as a
        // fixed-size list for the service. The whole batch succeeds or fails as one boolean.
        boolean result = qdScheduleService.switchStatus(Arrays.asList(ids));
        if (result){
            return R.ok();
        }else {
            return R.error();
        }
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_TIME_SWITCH, actionType = LogActionType.DELETE)
    @ApiOperation(value = "根据id删除设备定时任务", notes = "根据id删除设备定时任务")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids){
        // Same id-array body as switchStatus; the ids are deleted in one batch call.
        boolean result = qdScheduleService.deleteBatchIds(Arrays.asList(ids));
        if (result){
            return R.ok();
        }else {
            return R.error();
        }
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_TIME_SWITCH, actionType = LogActionType.EXECUTE)
    @ApiOperation(value = "根据id立即执行设备定时任务", notes = "根据id立即执行设备定时任务")
    @PostMapping("/execute")
    public R execute(@RequestBody Long[] ids){
        // The service return is not checked, so R.ok() is sent whenever execute returns without
        // throwing.
        qdScheduleService.execute(Arrays.asList(ids));
        return R.ok();
    }
}
