/*
 * Tracks which devices and terminals belong to a device group and caches each group's rows in
 * Redis. Rows are split by device_type into two keys, "user:manage:device:<groupId>" and
 * "user:manage:terminal:<groupId>", which insertCache rewrites from the database. queryDevice
 * reads the key first, falls back to the database on a miss, and then refills the cache. The
 * overload without a group id takes the group from the current Shiro principal.
 * querySelectedDevice builds a checklist of all devices, each marked with whether the group
 * already holds it.
 */
package com.jl.modules.config.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.Constant;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.config.dao.SysDeviceGroupRelevanceDao;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.SysUserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sysDeviceGroupRelevanceService")
public class SysDeviceGroupRelevanceServiceImpl extends ServiceImpl<SysDeviceGroupRelevanceDao, SysDeviceGroupRelevanceEntity> implements SysDeviceGroupRelevanceService {

    @Resource
    private QdDeviceDao qdDeviceDao;
    @Resource
    private SysDeviceGroupRelevanceDao sysDeviceGroupRelevanceDao;
    @Autowired
    private RedisUtils redisUtils;

    @Override
    public List<SysDeviceGroupRelevanceEntity> querySelectedDevice(Long deviceGroupId, Integer deviceType) {
        // Loads the group's stored rows of the requested type, which supply the checked marks
        // below.
        List<SysDeviceGroupRelevanceEntity> list = selectList(new EntityWrapper().eq("device_group_id", deviceGroupId).eq("device_type", deviceType));
        if (deviceType == Constant.DeviceType.DEVICE.getValue()) {
            // Creates one entry per device returned by qdDeviceDao, so devices outside the group
            // appear too, unchecked.
            List<QdDeviceEntity> deviceList = qdDeviceDao.getAllDeviceIdAndSN();
            List<SysDeviceGroupRelevanceEntity> results = deviceList.stream().map(device -> {
                SysDeviceGroupRelevanceEntity entity = new SysDeviceGroupRelevanceEntity();
                entity.setDeviceId(device.getDeviceId());
                entity.setSerialNumber(device.getSerialNumber());
                return entity;
            }).collect(Collectors.toList());
            // Indexes the group's rows by device id. Two rows with the same device id make
            // Collectors.toMap throw IllegalStateException.
            Map<Long, SysDeviceGroupRelevanceEntity> collect = list.stream().collect(Collectors.toMap(SysDeviceGroupRelevanceEntity::getDeviceId, e -> e));
            for (SysDeviceGroupRelevanceEntity result : results) {
                // hasManage is true exactly when the group already holds a row for this device id.
                result.setHasManage(collect.get(result.getDeviceId()) != null);
            }
            return results;
        } else if (deviceType == Constant.DeviceType.TERMINATE.getValue()) {
            // The terminal type, like any other value, returns an empty checklist.
            return new ArrayList<>();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Refreshes both keys of the group. An empty type deletes its key rather than storing an empty
     * list, so stale entries do not survive a removal.
     */
    @Override
    public void insertCache(Long deviceGroupId) {
        List<SysDeviceGroupRelevanceEntity> deviceList = sysDeviceGroupRelevanceDao.selectList(new EntityWrapper()
                .eq("device_group_id", deviceGroupId)
                .eq("device_type", Constant.DeviceType.DEVICE.getValue()));
        if (!deviceList.isEmpty()) {
            redisUtils.set("user:manage:device:" + deviceGroupId, deviceList);
        } else {
            redisUtils.delete("user:manage:device:" + deviceGroupId);
        }
        List<SysDeviceGroupRelevanceEntity> terminalList = sysDeviceGroupRelevanceDao.selectList(new EntityWrapper()
                .eq("device_group_id", deviceGroupId)
                .eq("device_type", Constant.DeviceType.TERMINATE.getValue()));
        if (!terminalList.isEmpty()) {
            redisUtils.set("user:manage:terminal:" + deviceGroupId, terminalList);
        } else {
            redisUtils.delete("user:manage:terminal:" + deviceGroupId);
        }
    }

    @Override
    public List<SysDeviceGroupRelevanceEntity> queryDevice(Long deviceGroupId, Constant.DeviceType deviceType) {
        // A null group, such as a user without one, yields an empty list with no cache or database
        // access.
        if (deviceGroupId == null) {
            return new ArrayList<>();
        }
        String key;
        if (deviceType == Constant.DeviceType.DEVICE) {
            key = "user:manage:device:" + deviceGroupId;
        } else if (deviceType == Constant.DeviceType.TERMINATE) {
            key = "user:manage:terminal:" + deviceGroupId;
        } else if (deviceType == Constant.DeviceType.ALL) {
            // ALL filters tables keyed by device ids, so it reads the device entries, from the
            // cache or the database alike.
            return queryDevice(deviceGroupId, Constant.DeviceType.DEVICE);
        } else {
            return new ArrayList<>();
        }
        // The cached value is read as a string and parsed as a JSON array of relevance entities; a
        // blank value counts as a miss.
        String relevanceListString = redisUtils.get(key);
        List<SysDeviceGroupRelevanceEntity> relevanceList;
        if (StringUtils.isNotBlank(relevanceListString)) {
            relevanceList = JSON.parseArray(relevanceListString, SysDeviceGroupRelevanceEntity.class);
        } else {
            // The type filter uses deviceType.getValue(); ALL is handled above.
            relevanceList = sysDeviceGroupRelevanceDao.selectList(new EntityWrapper().eq("device_group_id", deviceGroupId).eq("device_type", deviceType.getValue()));
            // Only non-empty results refill the cache, so an empty group reaches the database on
            // every call. insertCache reloads both the device and terminal keys, not only this
            // one.
            if (!relevanceList.isEmpty()) {
                //重新插入缓存
                insertCache(deviceGroupId);
            }
        }
        return relevanceList;
    }

    @Override
    public List<SysDeviceGroupRelevanceEntity> queryDevice(Constant.DeviceType deviceType) {
        // The principal is cast to SysUserEntity. With no logged-in user, the result is empty.
        Subject subject = SecurityUtils.getSubject();
        SysUserEntity user = (SysUserEntity) subject.getPrincipal();
        if (user != null) {
            return queryDevice(user.getDeviceGroupId(), deviceType);
        } else {
            return new ArrayList<>();
        }
    }
}
