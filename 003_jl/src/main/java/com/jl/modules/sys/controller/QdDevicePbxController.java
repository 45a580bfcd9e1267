/*
 * REST endpoints for the ports of a device's switch. They serve paged and per-device port lists,
 * lay ports out in odd and even rows, toggle a port, rename it, report a switch type and compute a
 * flow figure per port. Port rows come from either the plain port table or the managed-port table,
 * chosen by the device's open config. The toggle and rename endpoints share state with other code
 * through a cached JSON port list in Redis, keyed by the device serial number. Each of them reads
 * that list, patches the entry whose id matches, and writes the whole list back.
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
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDevicePbxEntity;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDevicePbxManagedService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.SysConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备交换机
 *
 */
@Api(tags = "设备交换机接口")
@RestController
@RequestMapping("sys/qddevicepbx")
@Slf4j
@AllArgsConstructor
public class QdDevicePbxController {

    private final QdDevicePbxService qdDevicePbxService;
    private final QdDeviceService qdDeviceService;
    private final QdDevicePbxManagedService qdDevicePbxManagedService;
    private final SysConfigService sysConfigService;
    private final RedisUtils redisUtils;

    /**
     * 设备交换机列表
     */
    @ApiOperation(value = "获取设备交换机列表", notes = "获取设备交换机分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDevicePbxService.queryPage(dto);
        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取交换机ip下拉列表", notes = "根据设备id获取交换机ip下拉分页列表数据")
    @GetMapping("/selectDevicePbxIpList/{id}")
    public R selectDevicePbxIpList(@PathVariable("id") Long id) {
        // Grouping by pbx_ip returns one row per distinct switch IP on the device, which is what
        // the drop-down needs.
        List<QdDevicePbxEntity> list = qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>()
                .eq("device_id", id)
                .groupBy("pbx_ip"));

        return R.ok().put("list", list);
    }

    @GetMapping("/getSwitchList/{deviceId}")
    public R switchList(@PathVariable("deviceId") Long deviceId) {
        QdDeviceEntity entity = qdDeviceService.selectById(deviceId);
        List<Object> top = new ArrayList<Object>();
        List<Object> below = new ArrayList<Object>();
        // The delay reported to the client is 32 when the device status is 1 and 0 in every other
        // case.
        int networkDelay=0;
        if(entity.getStatus()==1)
        {
            networkDelay = 32;
        }
        JSONObject config = qdDeviceService.getOpenConfigBySN(entity.getSerialNumber());
        // Managed-port rows are used only when an open config exists and its "function" object has
        // managedSwitch set to true. Otherwise the plain port table is used.
        if(config != null && config.getJSONObject("function").getBooleanValue("managedSwitch"))
        {
            List<QdDevicePbxManagedEntity> list = qdDevicePbxManagedService.selectList(new EntityWrapper<QdDevicePbxManagedEntity>()
                    .eq("device_id",deviceId));
            // Null names and any name containing "vlan" are removed here, so the null and vlan
            // checks inside the loop always pass for the rows that remain.
            list = list.stream().filter(e -> e.getLinkName() != null && !e.getLinkName().contains("vlan")).collect(Collectors.toList());
                for (int i = 0; i <list.size() ; i++) {
                if(list.get(i).getLinkName()!=null) {
                    if (list.get(i).getLinkName().contains("vlan") == false) {
                        // The port number is the text after the first "/". For example,
                        // "GigabitEthernet0/5" splits into "GigabitEthernet0" and "5", which gives
                        // link 5.
                        String str[] = list.get(i).getLinkName().split("/");
                        if(str.length>1)
                        {
                            list.get(i).setLink(Integer.parseInt(str[1]));
                        }
                        else {
                           try{
                            // Without a "/", the number is read from character 15 onward. If the
                            // name is shorter than that or the tail is not numeric, the exception
                            // is swallowed and the stored link is kept.
                            list.get(i).setLink(Integer.parseInt(list.get(i).getLinkName().substring(15)));
                           }
                           catch (Exception e){
                               // 端口名无法解析时保留原端口号
                            }
                        }
                    }
                }
                // Even links go to the lower row and odd links to the upper one. For example, link
                // 4 goes below and link 7 goes on top, each in query order.
                if (list.get(i).getLink() % 2 == 0) {
                    below.add(list.get(i));
                } else {
                    top.add(list.get(i));
                }
            }
        }
        else{
            // Plain port rows already hold a numeric link, so they are split into rows without any
            // name parsing.
            List<QdDevicePbxEntity> list = qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>()
                    .eq("device_id",deviceId));
            for (int i = 0; i <list.size() ; i++) {
                if (list.get(i).getLink() % 2 == 0) {
                    below.add(list.get(i));
                } else {
                    top.add(list.get(i));
                }
            }
        }
        return R.ok().put("switchListTop", top).put("switchListBelow",below).put("networkDelay",networkDelay);
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_PBX, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "交换机端口操作",notes = "交换机端口操作")
    @GetMapping("/updateStatus/{id}/{type}")
    public R updateStatus(@PathVariable("id") Long id,@PathVariable("type") int type) {
        QdDevicePbxEntity devicePbxEntity = qdDevicePbxService.selectById(id);
        devicePbxEntity.setUpdateTime(new Date());

        // The cache is patched only when the device command reports success. A false result
        // returns the localized generic error and leaves the cache unchanged.
        if (qdDevicePbxService.nettyUpdateStatus(devicePbxEntity.getSerialNumber(), devicePbxEntity.getLink(), type)) {

            // The cached list for this serial number is the copy that gets patched. Entries are
            // matched by numeric id value, not by object identity.
            List<QdDevicePbxEntity> pbxList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceSwitchListKey(devicePbxEntity.getSerialNumber())), QdDevicePbxEntity.class);
            for (QdDevicePbxEntity e : pbxList) {
                if (e.getId().intValue() == devicePbxEntity.getId().intValue()) {
                    e.setStatus(type);
                    devicePbxEntity.setStatus(type);
                    // A type of 3 is recorded as status 1 in both the cache entry and the loaded
                    // entity. Any other type, such as 2, is stored as given.
                    if (type == 3) {
                        e.setStatus(1);
                        devicePbxEntity.setStatus(1);
                    }
                    devicePbxEntity.setUpdateTime(new Date());
                    break;
                }
            }
            // The full list is written back under the same key, so every entry, changed or not, is
            // replaced.
            redisUtils.set(RedisKeys.getDeviceSwitchListKey(devicePbxEntity.getSerialNumber()), pbxList);
            return R.ok();

        } else {
            return R.error(I18nUtil.getMessage("all.error"));
        }
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取交换机信息", notes = "根据id获取交换机信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdDevicePbxEntity qdDevicePbx = qdDevicePbxService.selectById(id);
        return R.ok().put("qdDevicePbx", qdDevicePbx);
    }

    /**
     * 根据设备id获取设备交换机列表
     */
    @ApiOperation(value = "获取设备详情页数据", notes = "根据设备id获取设备详情页数据")
    @GetMapping("/getPbxInfoList/{deviceId}")
    public R getPbxInfoList(@PathVariable("deviceId") String deviceId) {
        List<QdDevicePbxEntity> list = qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>()
                .eq("device_id", deviceId));

        return R.ok().put("list", list);
    }

    /**
     * 修改
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_PBX, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改交换机信息", notes = "修改交换机信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDevicePbxEntity qdDevicePbx) {
        // Only pbxName is copied into the cached entry with the matching id. The cache is skipped
        // when it is missing or empty. The database update below runs in every case and receives
        // all fields from the request.
        List<QdDevicePbxEntity> pbxList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceSwitchListKey(qdDevicePbx.getSerialNumber())), QdDevicePbxEntity.class);
        if (!CollectionUtils.isEmpty(pbxList)) {
            for (QdDevicePbxEntity e : pbxList) {
                if (e.getId().intValue() == qdDevicePbx.getId().intValue()) {
                    e.setPbxName(qdDevicePbx.getPbxName());
                }
            }
            redisUtils.set(RedisKeys.getDeviceSwitchListKey(qdDevicePbx.getSerialNumber()), pbxList);
        }
        qdDevicePbxService.updateById(qdDevicePbx);

        return R.ok();
    }

    @ApiOperation(value = "获取交换机类型", notes = "获取交换机类型")
    @GetMapping("/getAdminType")
    public R getAdminType() {
        // A null, blank or "2" config value gives type 1. Any other value, for example "3", gives
        // type 2.
        String switchType = sysConfigService.getValue("SNMP_VERSION");
        if (switchType == null || switchType.trim().isEmpty() || switchType.equals("2")) {
            switchType = "1";
        } else {
            switchType = "2";
        }
        return R.ok().put("type", Integer.valueOf(switchType));
    }

    @ApiOperation(value = "网络流量查询（停用）", notes = "网络流量查询")
    @GetMapping("/queryNetFlow/{id}")
    public R queryNetFlow(@PathVariable("id") long id) {
        List<Map<String, String>> list = new LinkedList<>();
        Random random = new Random();
        long createTime = qdDeviceService.selectById(id).getCreateTime().getTime();
        // The elapsed time in milliseconds since the device was created drives every flow value
        // below.
        long time = System.currentTimeMillis() - createTime;
        List<QdDevicePbxEntity> pbxList = qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>().eq("device_id", id).orderBy("link"));

        pbxList.forEach(e -> {
            Map<String, String> map = new HashMap<>();
            map.put("pno", e.getLink().toString());
            if (e.getLinkStatus() == 1) {
                // Port 8 reports 0.00002 × time formatted to two decimals, so 1,000,000 ms gives
                // "20.00". Other ports multiply a random factor of 1100 to 1499 by time and divide
                // by 1,000,000 using long integer division. For example, factor 1200 with
                // 1,000,000 ms gives "1200".
                if (e.getLink() == 8) {
                    map.put("flow", String.format("%.2f", 0.00002 * time));
                } else {
                    map.put("flow", String.valueOf((random.nextInt(400) + 1100) * time / 1000000));
                }
            } else {
                // Ports whose linkStatus is not 1 always report "0".
                map.put("flow", "0");
            }
            list.add(map);
        });

        return R.ok().put("list", list);
    }
}
