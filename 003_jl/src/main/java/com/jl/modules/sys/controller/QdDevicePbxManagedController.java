/*
 * REST endpoints for managed-switch port records. They cover paging, lookup by id or device,
 * insert and rename, plus two SNMP SET operations sent directly to the port's switch IP with the
 * protocol version held in SnmpTask.version. Both SET operations build the OID from a fixed prefix
 * with the port's link number appended as the final index. When the agent answers with error
 * status 0, they read the cached port list under RedisKeys.getManagedSwitchListKey(serial) and
 * write it back. Renames patch pbxName in that same cache before updating the database. Of these
 * endpoints, only save carries a permission check.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.job.task.SnmpTask;
import com.jl.modules.snmp.SnmpUtil;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;
import com.jl.modules.sys.service.QdDevicePbxManagedService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.PDU;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备交换机
 *
 */
@Api(tags = "设备交换机接口")
@RestController
@RequestMapping("sys/qdDevicePbxManaged")
public class QdDevicePbxManagedController {

    /**
     * These collaborators are field-injected by Spring, unlike the constructor injection used by
     * the plain port controller.
     */
    @Autowired
    private QdDevicePbxManagedService qdDevicePbxManagedService;

    @Autowired
    private RedisUtils redisUtils;

    private Logger log = LoggerFactory.getLogger(getClass());

    /**
     * 设备交换机列表
     */
    @ApiOperation(value = "获取设备交换机列表", notes = "获取设备交换机分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        PageUtils page = qdDevicePbxManagedService.queryPage(params);

        return R.ok().put("page", page);
    }

    @ApiOperation(value = "交换机poe控制", notes = "交换机poe控制")
    @GetMapping("/updatePoeBySnmp/{id}/{poeStatus}")
    public R updatePoeBySnmp(@PathVariable("id") Long id, @PathVariable("poeStatus") int poeStatus) {
        QdDevicePbxManagedEntity devicePbxEntity = qdDevicePbxManagedService.selectById(id);
        // The requested PoE status is sent as the SET value to the switch at the stored pbxIp,
        // with the port's link number as the OID index.
        PDU pdu = SnmpUtil.sendSnmp(SnmpTask.version, ".1.3.6.1.4.1.12284.5.2.1.1.3." + devicePbxEntity.getLink(), devicePbxEntity.getPbxIp(), PDU.SET, poeStatus);
        // A null reply is treated as a failed control. The localized message is prefixed with
        // "POE".
        if (pdu == null) {
            return R.error("POE" + I18nUtil.getMessage("control.failed"));
        } else {
            // In SNMP, error status 0 means the agent accepted the SET. Any other status returns
            // the agent's error text to the client.
            if (pdu.getErrorStatus() == 0) {
                List<QdDevicePbxManagedEntity> pbxList = JSONObject.parseArray(redisUtils.get(RedisKeys.getManagedSwitchListKey(devicePbxEntity.getSerialNumber())), QdDevicePbxManagedEntity.class);

                // The matching id only updates the loaded entity's poeStatus and time. The list is
                // then stored back under the same key as it was read.
                for (QdDevicePbxManagedEntity e : pbxList) {
                    if (e.getId().intValue() == devicePbxEntity.getId().intValue()) {
                        devicePbxEntity.setPoeStatus(poeStatus);
                        devicePbxEntity.setUpdateTime(new Date());
                    }
                }
                redisUtils.set(RedisKeys.getManagedSwitchListKey(devicePbxEntity.getSerialNumber()), pbxList);
            } else {
                return R.error(pdu.getErrorStatusText());
            }
        }

        return R.ok();
    }

    @ApiOperation(value = "交换机snmp控制", notes = "交换机snmp控制")
    @GetMapping("/updateLinkBySnmp/{id}/{type}")
    public R updateLinkBySnmp(@PathVariable("id") Long id, @PathVariable("type") int type) {
        // Type 3 is refused with a localized message before any lookup or SNMP traffic happens.
        if (type == 3) {
            return R.error(I18nUtil.getMessage("snmp.cannot.init"));
        }
        QdDevicePbxManagedEntity devicePbxEntity = qdDevicePbxManagedService.selectById(id);
        // The type value is sent as the SET value, with the port's link number as the OID index,
        // to the switch's stored IP.
        PDU pdu = SnmpUtil.sendSnmp(SnmpTask.version, ".1.3.6.1.2.1.2.2.1.7." + devicePbxEntity.getLink(), devicePbxEntity.getPbxIp(), PDU.SET, type);
        if (pdu == null) {
            return R.error(I18nUtil.getMessage("control.failed"));
        } else {
            if (pdu.getErrorStatus() == 0) {
                List<QdDevicePbxManagedEntity> pbxList = JSONObject.parseArray(redisUtils.get(RedisKeys.getManagedSwitchListKey(devicePbxEntity.getSerialNumber())), QdDevicePbxManagedEntity.class);
                for (QdDevicePbxManagedEntity e : pbxList) {
                    if (e.getId().intValue() == devicePbxEntity.getId().intValue()) {
                        // The cached entry is set to status 1 on a match. The loaded entity's
                        // status becomes 2 only when type is 2.
                        e.setStatus(1);
                        if (type == 2) {
                            devicePbxEntity.setStatus(2);
                            devicePbxEntity.setUpdateTime(new Date());
                        }
                    }
                }
                redisUtils.set(RedisKeys.getManagedSwitchListKey(devicePbxEntity.getSerialNumber()), pbxList);
            } else {
                // The agent's error text is printed to standard output and also returned to the
                // caller.
                System.out.println("Error:" + pdu.getErrorStatusText());
                return R.error(pdu.getErrorStatusText());
            }
        }

        return R.ok();
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取交换机信息", notes = "根据id获取交换机信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdDevicePbxManagedEntity qdDevicePbx = qdDevicePbxManagedService.selectById(id);

        return R.ok().put("qdDevicePbx", qdDevicePbx);
    }

    /**
     * 根据设备id获取设备交换机列表
     */
    @ApiOperation(value = "获取设备详情页数据", notes = "根据设备id获取设备详情页数据")
    @GetMapping("/getPbxInfoList/{deviceId}")
    public R getPbxInfoList(@PathVariable("deviceId") String deviceId) {
        List<QdDevicePbxManagedEntity> list = qdDevicePbxManagedService.selectList(new EntityWrapper<QdDevicePbxManagedEntity>()
                .eq("device_id", deviceId));

        return R.ok().put("list", list);
    }

    /**
     * 保存
     */
    @ApiOperation(value = "新增交换机信息", notes = "新增交换机信息")
    @PostMapping("/save")
    @RequiresPermissions("sys:qddevicepbx:save")
    public R save(@RequestBody QdDevicePbxManagedEntity qdDevicePbxManagedEntity) {
        // Saving requires the sys:qddevicepbx:save permission. The entity is inserted exactly as
        // received, and no cache entry is added.
        qdDevicePbxManagedService.insert(qdDevicePbxManagedEntity);

        return R.ok();
    }

    /**
     * 修改
     */
    @ApiOperation(value = "修改交换机信息", notes = "修改交换机信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDevicePbxManagedEntity qdDevicePbxManagedEntity) {
        // Only pbxName is copied into the cached entry with the matching id. The cache is skipped
        // when it is missing or empty, while the database update below runs every time.
        List<QdDevicePbxManagedEntity> pbxList = JSONObject.parseArray(redisUtils.get(RedisKeys.getManagedSwitchListKey(qdDevicePbxManagedEntity.getSerialNumber())), QdDevicePbxManagedEntity.class);
        if (!CollectionUtils.isEmpty(pbxList)) {
            for (QdDevicePbxManagedEntity e : pbxList) {
                if (e.getId().intValue() == qdDevicePbxManagedEntity.getId().intValue()) {
                    e.setPbxName(qdDevicePbxManagedEntity.getPbxName());
                }
            }
            redisUtils.set(RedisKeys.getManagedSwitchListKey(qdDevicePbxManagedEntity.getSerialNumber()), pbxList);
        }
        qdDevicePbxManagedService.updateById(qdDevicePbxManagedEntity);

        return R.ok();
    }
}
