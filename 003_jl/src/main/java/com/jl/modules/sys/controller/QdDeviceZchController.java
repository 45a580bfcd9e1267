/*
 * Serves recloser endpoints under sys/qddevicezch: a paged list, a lookup by id, a lightning-hit
 * reset, a temperature-threshold update and a switch command. The list and lookup go straight to
 * QdDeviceZchService. The reset, the update and the switch command also edit a per-device list
 * held in Redis as JSON, under a key built from the device serial number. The update and switch
 * command send their command through a service first and touch that list only when the service
 * returns true. Each edit reads the whole list, changes the entry with a matching id, and writes
 * the whole list back.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceZchEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdDeviceZchService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 重合闸 前端控制器
 * </p>
 *
 */
@Slf4j
@Api(tags = "重合闸接口")
@RestController
@RequestMapping("sys/qddevicezch")
@AllArgsConstructor
public class QdDeviceZchController {

    /**
     * Supplies the database lookups and the switch command used below.
     */
    private final QdDeviceZchService qdDeviceZchService;

    /**
     * Used only by update, to send the new temperature limits for a device.
     */
    private final QdDeviceService qdDeviceService;

    /**
     * Holds each device's cached recloser list, which every handler that changes state reads and
     * rewrites.
     */
    private final RedisUtils redisUtils;

    /**
     * 列表
     */
    @ApiOperation(value = "获取重合闸列表", notes = "获取重合闸分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        // The query fields bind from request parameters into CommonDeviceDTO, and the resulting
        // page is returned under "page".
        PageUtils page = qdDeviceZchService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取重合闸信息", notes = "根据id获取重合闸信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdDeviceZchEntity qdDeviceZch = qdDeviceZchService.selectById(id);
        return R.ok().put("qdDeviceZch", qdDeviceZch);
    }

    /**
     * 雷击次数清零
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ZCH, actionType = LogActionType.CLEAR)
    @ApiOperation(value = "雷击次数清零", notes = "根据id使雷击次数清零")
    @GetMapping("/hitClear/{id}")
    public R hitClear(@PathVariable("id") Long id) {
        // The database row is read only to get the serial number, which locates the cached list.
        QdDeviceZchEntity qdDeviceZch = qdDeviceZchService.selectById(id);
        // An unknown id skips the reset and still returns R.ok().
        if(qdDeviceZch != null) {
            List<QdDeviceZchEntity> list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceZchListKey(qdDeviceZch.getSerialNumber())), QdDeviceZchEntity.class);
            for (QdDeviceZchEntity e : list) {
                // Ids are compared as int values, not by object reference, so two equal wrapper
                // objects still match.
                if (qdDeviceZch.getId().intValue() == e.getId().intValue()) {
                    e.setHitCount(0);
                }
            }
            // Only the cached copy is reset; this handler makes no database write.
            redisUtils.set(RedisKeys.getDeviceZchListKey(qdDeviceZch.getSerialNumber()), list);
        }
        return R.ok();
    }

    /**
     * 修改设备的重合闸温度
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ZCH, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改重合闸", notes = "修改重合闸")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceZchEntity qdDeviceZch){
        // The cached list is changed only if this send returns true. The min and max values are
        // converted to Double for the call, and the entry's number picks the target on the device.
        if(qdDeviceService.nettySendDeviceTemp(qdDeviceZch.getSerialNumber(), Double.valueOf(qdDeviceZch.getCellaMin()), Double.valueOf(qdDeviceZch.getCellaMax()),2,qdDeviceZch.getNumber())){

            // The cached list is parsed into entities so the matching entry can be edited in place
            // before the list is written back.
            List<QdDeviceZchEntity> list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceZchListKey(qdDeviceZch.getSerialNumber())), QdDeviceZchEntity.class);

            for(QdDeviceZchEntity e : list){
                if(qdDeviceZch.getId().intValue() == e.getId().intValue()){
                    e.setCellaMin(qdDeviceZch.getCellaMin());
                    e.setCellaMax(qdDeviceZch.getCellaMax());
                    // Setting new limits also resets that entry's hit count to 0.
                    e.setHitCount(0);
                }
            }

            // The whole list is written back under the same serial-number key, replacing the
            // previous value.
            redisUtils.set(RedisKeys.getDeviceZchListKey(qdDeviceZch.getSerialNumber()),list);
            return R.ok();
        }else{
            // The failure message is looked up through I18nUtil, so its text follows the request
            // locale.
            return R.error(I18nUtil.getMessage("update.failed"));
        }
    }

    /**
     * 操作重合闸开关
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ZCH, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作重合闸开关", notes = "操作重合闸开关")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "重合闸id", required = true),
            @ApiImplicitParam(name = "status", value = "操作方式：1、开 2、关 3、复位", required = true),
    })
    @GetMapping("/updateStatusZch/{id}/{type}")
    public R updateStatusZch(@PathVariable("id") Long id, @PathVariable("type") String status) {
        // The path segment named type is bound to status, which the Swagger entry documents under
        // that name.
        QdDeviceZchEntity deviceZchEntity = qdDeviceZchService.selectById(id);
        // Integer.valueOf turns the path text into the command code, so text that is not a number
        // throws before any command is sent.
        if(qdDeviceZchService.nettyUpdateDeviceZchStatus(deviceZchEntity.getSerialNumber(),deviceZchEntity.getNumber(),Integer.valueOf(status))){
            List<QdDeviceZchEntity> zchList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceZchListKey(deviceZchEntity.getSerialNumber())), QdDeviceZchEntity.class);
            for (QdDeviceZchEntity e : zchList) {
                if (deviceZchEntity.getId().intValue() == e.getId().intValue()) {

                    // Only statuses 1 and 2 are stored as the entry's type. For status 3 (reset),
                    // the command is sent and the list is rewritten, but no entry changes.
                    if ("1".equals(status)) {
                        e.setType(1);
                    }
                    if ("2".equals(status)) {
                        e.setType(2);
                    }

                }
            }
            // The list is stored back only after a successful command, so the cache reflects only
            // accepted switch changes.
            redisUtils.set(RedisKeys.getDeviceZchListKey(deviceZchEntity.getSerialNumber()), zchList);
            return R.ok();
        }else{
            // A false return from the service gives the generic localized error, and the cache is
            // left as it was.
            return R.error(I18nUtil.getMessage("all.error"));
        }
    }


}
