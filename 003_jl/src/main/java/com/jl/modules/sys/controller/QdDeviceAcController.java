/*
 * Serves device AC-input endpoints under sys/qddeviceac: paged listing, lookup by device and type,
 * detail and limit update. Each AC row's lower and upper limits are kept in two places: the
 * database and a JSON list in Redis keyed by the device serial number. The detail and update paths
 * write both places and patch the cached entry with the matching id. The update path first sends
 * the new limits to the device through qdDeviceService.nettySendDeviceTemp and persists nothing
 * unless that returns true.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备AC输入Controller
 *
 */
@Api(tags = "设备AC输入接口")
@RestController
@RequestMapping("sys/qddeviceac")
public class QdDeviceAcController {
    @Autowired
    private QdDeviceAcService qdDeviceAcService;
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private RedisUtils redisUtils;

    /**
     * 列表
     */
    @ApiOperation(value = "获取设备AC输入列表", notes = "获取设备AC输入分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        PageUtils page = qdDeviceAcService.queryPage(dto);

        return R.ok().put("page", page);
    }


    @ApiOperation(value = "设备详情图 获取数据", notes = "设备详情图 获取数据")
    @GetMapping("/getAcInfo/{deviceId}/{type}")
    public R getAcInfo(@PathVariable("deviceId") Long deviceId, @PathVariable("type")Integer type){

        // Matches on both device_id and type. The entity is null when no row matches.
        QdDeviceAcEntity qdDeviceAcEntity = qdDeviceAcService.selectOne(new EntityWrapper<QdDeviceAcEntity>().eq("device_id", deviceId).eq("type", type));

        return R.ok().put("qdDeviceAcEntity",qdDeviceAcEntity);
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取设备AC输入信息", notes = "获取设备AC输入信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        QdDeviceAcEntity qdDeviceAc = qdDeviceAcService.selectById(id);
        // Records whether any default was applied, so the database and cache writes below happen
        // only when something changed.
        boolean flag = false;
        if (StringUtils.isBlank(qdDeviceAc.getLower())) {
            // Blank limits are filled with defaults of 100 and 280, and those defaults are then
            // saved.
            qdDeviceAc.setLower("100");
            flag = true;
        }
        if (StringUtils.isBlank(qdDeviceAc.getUpper())) {
            qdDeviceAc.setUpper("280");
            flag = true;
        }
        if (flag) {
            qdDeviceAcService.updateById(qdDeviceAc);
            // Reads the cached JSON list for this device's serial number and parses it back into
            // entities so the matching entry can be patched.
            List<QdDeviceAcEntity> list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceAcListKey(qdDeviceAc.getSerialNumber())), QdDeviceAcEntity.class);
            for (QdDeviceAcEntity ac : list) {
                // Copies the new limits onto the cached entry with the same id; other entries are
                // written back unchanged.
                if (ac.getId().intValue() == qdDeviceAc.getId().longValue()) {
                    ac.setLower(qdDeviceAc.getLower());
                    ac.setUpper(qdDeviceAc.getUpper());
                }
            }
            // Writes the whole list back under the same key, replacing the previous cached value.
            redisUtils.set(RedisKeys.getDeviceAcListKey(qdDeviceAc.getSerialNumber()), list);
        }

        return R.ok().put("qdDeviceAc", qdDeviceAc);
    }

    /**
     * 修改
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_AC, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改设备输入电压范围", notes = "修改设备输入电压范围")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceAcEntity qdDeviceAc){
        // Lower and upper are parsed with Double.valueOf, so non-numeric input throws. When the
        // device send returns false, neither the database nor Redis is changed and a failure
        // message is returned.
        if (qdDeviceService.nettySendDeviceTemp(qdDeviceAc.getSerialNumber(), Double.valueOf(qdDeviceAc.getLower()), Double.valueOf(qdDeviceAc.getUpper()), 2, qdDeviceAc.getAcNo())) {
            qdDeviceAcService.updateById(qdDeviceAc);
            // Same cache patch as in info, so the cached list matches the row just updated.
            List<QdDeviceAcEntity> list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceAcListKey(qdDeviceAc.getSerialNumber())), QdDeviceAcEntity.class);
            for (QdDeviceAcEntity ac : list) {
                if (ac.getId().intValue() == qdDeviceAc.getId().longValue()) {
                    ac.setLower(qdDeviceAc.getLower());
                    ac.setUpper(qdDeviceAc.getUpper());
                }
            }
            redisUtils.set(RedisKeys.getDeviceAcListKey(qdDeviceAc.getSerialNumber()), list);
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("update.failed"));
    }
}
