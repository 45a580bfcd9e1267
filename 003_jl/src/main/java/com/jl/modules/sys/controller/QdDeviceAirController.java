/*
 * REST endpoints for device air-conditioner settings: a paged list, a lookup by id, and an update.
 * The update checks six temperature thresholds and sends the settings to the device through
 * nettySendDeviceAirSet. Only when that send reports success does it patch the matching entry in
 * the Redis-cached list for the device's serial number and then the database row. A failed send
 * therefore leaves both stored copies as they were.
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
import com.jl.modules.sys.entity.QdDeviceAirEntity;
import com.jl.modules.sys.service.QdDeviceAirService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备空调表
 */
@Api(tags = "设备空调接口")
@RestController
@RequestMapping("sys/qdDeviceAir")
public class QdDeviceAirController {
    @Autowired
    private QdDeviceAirService qdDeviceAirService;

    @Autowired
    private RedisUtils redisUtils;

    /**
     * 获取设备空调分页列表数据
     *
     * @param params 参数
     * @return 返回
     */
    @ApiOperation(value = "获取设备空调列表", notes = "获取设备空调分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        // The raw query-string map goes straight to queryPage, which decides which keys mean
        // paging and which mean filters.
        PageUtils page = qdDeviceAirService.queryPage(params);
        return R.ok().put("page", page);
    }

    /**
     * 根据id获取设备空调信息
     *
     * @param id id
     * @return 返回
     */
    @ApiOperation(value = "获取设备空调信息", notes = "根据id获取设备空调信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdDeviceAirEntity qdDeviceAir = qdDeviceAirService.selectById(id);
        return R.ok().put("qdDeviceAir", qdDeviceAir);
    }


    /**
     * 修改
     *
     * @param qdDeviceAir qdDeviceAir
     * @return 返回
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_AIR, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改空调信息", notes = "修改空调信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceAirEntity qdDeviceAir) {
        // Without an id there is no way to match an entry in the cached list or to address a row
        // for updateById, so the request is refused before any parsing or device traffic.
        if (qdDeviceAir.getId() == null) {
            return R.error(I18nUtil.getMessage("update.failed"));
        }
        // Temperatures arrive as strings, and Double.parseDouble throws on null or non-numeric
        // text, so such input ends in an exception rather than an R.error. The cooling start
        // temperature must lie in 20..55 inclusive: "55" passes and "55.5" fails.
        if (Double.parseDouble(qdDeviceAir.getCoolingTemp()) > 55 || Double.parseDouble(qdDeviceAir.getCoolingTemp()) < 20) {
            return R.error(I18nUtil.getMessage("temp.range"));
        }
        // The cooling stop temperature must lie in 15..35 inclusive.
        if (Double.parseDouble(qdDeviceAir.getCoolingStopTemp()) > 35 || Double.parseDouble(qdDeviceAir.getCoolingStopTemp()) < 15) {
            return R.error(I18nUtil.getMessage("temp.range1"));
        }
        // Cooling must start at or above its stop point: start 30 with stop 25 passes, equal
        // values pass, and start 22 with stop 25 fails.
        if (Double.parseDouble(qdDeviceAir.getCoolingTemp()) < Double.parseDouble(qdDeviceAir.getCoolingStopTemp())) {
            return R.error(I18nUtil.getMessage("temp.range2"));
        }
        // The heating start temperature must lie in -30..15 inclusive.
        if (Double.parseDouble(qdDeviceAir.getHeatingTemp()) > 15 || Double.parseDouble(qdDeviceAir.getHeatingTemp()) < -30) {
            return R.error(I18nUtil.getMessage("temp.range3"));
        }
        // The heating stop temperature must lie in 0..23 inclusive.
        if (Double.parseDouble(qdDeviceAir.getHeatingStopTemp()) > 23 || Double.parseDouble(qdDeviceAir.getHeatingStopTemp()) < 0) {
            return R.error(I18nUtil.getMessage("temp.range4"));
        }
        // This mirrors the cooling rule, so heating must start at or below its stop point: start
        // 10 with stop 18 passes, and start 12 with stop 8 fails.
        if (Double.parseDouble(qdDeviceAir.getHeatingTemp()) > Double.parseDouble(qdDeviceAir.getHeatingStopTemp())) {
            return R.error(I18nUtil.getMessage("temp.range5"));
        }
        // The device is told first, so the cache and database never record settings the device did
        // not accept.
        boolean isSuccess = qdDeviceAirService.nettySendDeviceAirSet(qdDeviceAir);
        if (isSuccess) {
            // The whole cached list for this serial number is read, one entry is patched, and the
            // whole list is written back under the same key.
            List<QdDeviceAirEntity> list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceAirListKey(qdDeviceAir.getSerialNumber())), QdDeviceAirEntity.class);
            for (QdDeviceAirEntity saveAir : list) {
                // Both ids are Long, so equals compares them by value. Entries with other ids stay
                // unchanged.
                if (qdDeviceAir.getId().equals(saveAir.getId())) {
                    saveAir.setCoolingTemp(qdDeviceAir.getCoolingTemp());
                    saveAir.setHeatingTemp(qdDeviceAir.getHeatingTemp());
                    saveAir.setCurrentTemp(qdDeviceAir.getCurrentTemp());
                    saveAir.setCoolingStopTemp(qdDeviceAir.getCoolingStopTemp());
                    saveAir.setHeatingStopTemp(qdDeviceAir.getHeatingStopTemp());
                    saveAir.setPowerStatus(qdDeviceAir.getPowerStatus());
                    saveAir.setStatus(qdDeviceAir.getStatus());
                }
            }
            redisUtils.set(RedisKeys.getDeviceAirListKey(qdDeviceAir.getSerialNumber()), list);
            // The database is written after the cache, and the result of updateById is not checked
            // before ok is returned.
            qdDeviceAirService.updateById(qdDeviceAir);
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("update.failed"));
    }

}
