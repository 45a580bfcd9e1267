/*
 * Creates, edits, deletes and exports device groups. Group rows live in this service's table, and
 * their device memberships live in the relevance service's table. save and update write the group
 * first and then the membership rows that transform builds from the client's device maps. update
 * replaces all memberships and refreshes the group's cache; deleteBatch removes the groups and
 * then their memberships. verifyDelete reports, by group name, which users still point at groups
 * about to be deleted.
 */
package com.jl.modules.config.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.exception.RRException;
import com.jl.common.exportEntitys.SysDeviceGroupExportEntity;
import com.jl.common.exportEntitys.SysDeviceGroupRelevanceExportEntity;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.config.dao.SysDeviceGroupDao;
import com.jl.modules.config.entity.DTO.SysDeviceGroupDTO.SysDeviceGroupPageDTO;
import com.jl.modules.config.entity.DTO.SysDeviceGroupDTO.SysDeviceGroupSaveDTO;
import com.jl.modules.config.entity.SysDeviceGroupEntity;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.config.service.SysDeviceGroupService;
import com.jl.modules.sys.dao.SysUserDao;
import com.jl.modules.sys.entity.SysUserEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sysDeviceGroupService")
public class SysDeviceGroupServiceImpl extends ServiceImpl<SysDeviceGroupDao, SysDeviceGroupEntity> implements SysDeviceGroupService {

    @Resource
    private SysDeviceGroupDao sysDeviceGroupDao;
    @Resource
    private SysUserDao sysUserDao;
    @Autowired
    private SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

    @Override
    public PageUtils queryPage(SysDeviceGroupPageDTO params) {
        // Query derives the page from the request parameters, and the null wrapper applies no
        // filter, so every group is paged.
        Page<SysDeviceGroupEntity> page = this.selectPage(
                new Query<SysDeviceGroupEntity>(params).getPage(),
                null);
        return new PageUtils(page);
    }

    @Override
    public boolean save(SysDeviceGroupSaveDTO saveDTO) {
        // Group names must be unique: an existing name throws RRException with a localized message
        // before anything is written.
        SysDeviceGroupEntity original = selectOne(new EntityWrapper().eq("name", saveDTO.getName()));
        if (original != null) {
            throw new RRException(I18nUtil.getMessage("config.device.group.12"));
        }
        SysDeviceGroupEntity save = new SysDeviceGroupEntity();
        save.setName(saveDTO.getName());
        save.setRemark(saveDTO.getRemark());
        save.setCreateTime(new Date());
        // The membership rows below take save.getId(), which is read after this insert. A
        // non-positive row count stops with false.
        Integer insert = sysDeviceGroupDao.insert(save);
        if (insert <= 0) {
            return false;
        }
        // With no devices supplied, the group on its own counts as success.
        if (saveDTO.getDevices() == null || saveDTO.getDevices().isEmpty()) {
            return true;
        } else {
            return sysDeviceGroupRelevanceService.insertBatch(transform(saveDTO.getDevices(), save.getId()));
        }
    }

    @Override
    public boolean update(SysDeviceGroupSaveDTO updateDTO) {
        // An unknown id returns false and changes nothing.
        SysDeviceGroupEntity original = selectById(updateDTO.getId());
        if (original == null) {
            return false;
        }
        original.setName(updateDTO.getName());
        original.setRemark(updateDTO.getRemark());
        Integer update = sysDeviceGroupDao.updateById(original);
        if (update <= 0) {
            return false;
        }
        //删除原来的设备-设备组对应关系 (a group without devices deletes nothing)
        sysDeviceGroupRelevanceService.delete(new EntityWrapper().eq("device_group_id", original.getId()));
        // saved is true when no devices are supplied; otherwise it is the batch-insert result.
        // Deleting before inserting replaces the membership wholesale, so devices left out of the
        // request are dropped.
        boolean saved = updateDTO.getDevices() == null || updateDTO.getDevices().isEmpty()
                || sysDeviceGroupRelevanceService.insertBatch(transform(updateDTO.getDevices(), original.getId()));
        // the group's users see the new devices at once
        sysDeviceGroupRelevanceService.insertCache(original.getId());
        return saved;
    }

    /**
     * Each map gives "value" as the device id in string form and "title" as the serial number. For
     * example, {value:"42", title:"SN01"} becomes deviceId 42 with serial SN01. A non-numeric
     * value throws NumberFormatException. Every row is typed DEVICE, so this path never creates
     * terminal memberships.
     */
    private List<SysDeviceGroupRelevanceEntity> transform(List<Map<String, Object>> devices, Long deviceGroupId) {
        Date now = new Date();
        List<SysDeviceGroupRelevanceEntity> relevanceList = new ArrayList<>();
        for (Map<String, Object> device : devices) {
            SysDeviceGroupRelevanceEntity relevance = new SysDeviceGroupRelevanceEntity();
            relevance.setDeviceGroupId(deviceGroupId);
            relevance.setDeviceType(Constant.DeviceType.DEVICE.getValue());
            relevance.setDeviceId(Long.parseLong((String)device.get("value")));
            relevance.setSerialNumber((String) device.get("title"));
            relevance.setCreateTime(now);
            relevanceList.add(relevance);
        }
        return relevanceList;
    }

    @Override
    public List<Map<String, List<String>>> verifyDelete(Long[] deviceGroupIds) {
        List<Map<String, List<String>>> results = new ArrayList<>();
        Map<Long, List<String>> result = new HashMap<>();
        // A set gives constant-time lookups, and repeated ids collapse.
        Set<Long> ids = new HashSet<>(Arrays.asList(deviceGroupIds));
        // Only users assigned to some group are scanned, and each is kept if the group is among
        // those being deleted.
        List<SysUserEntity> userList = sysUserDao.selectList(new EntityWrapper().isNotNull("device_group_id"));
        for (SysUserEntity user : userList) {
            if (ids.contains(user.getDeviceGroupId())) {
                List<String> list = result.get(user.getDeviceGroupId());
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(user.getUsername());
                result.put(user.getDeviceGroupId(), list);
            }
        }
        if (!result.isEmpty()) {
            // Names are fetched only for groups that are in use. Each output map holds one entry,
            // group name to usernames. For example, group 5 named "A" used by u1 and u2 gives
            // [{"A":["u1","u2"]}]. An empty list means no group is in use.
            List<SysDeviceGroupEntity> allDeviceGroup = selectBatchIds(result.keySet());
            Map<Long, String> collect = allDeviceGroup.stream().collect(Collectors.toMap(SysDeviceGroupEntity::getId, SysDeviceGroupEntity::getName));
            for (Long id : result.keySet()) {
                Map<String, List<String>> map = new HashMap<>();
                map.put(collect.get(id), result.get(id));
                results.add(map);
            }
        }
        return results;
    }

    @Override
    public boolean deleteBatch(Long[] deviceGroupIds) {
        // When no group row is deleted, the method returns false and memberships are left
        // untouched.
        Integer i = sysDeviceGroupDao.deleteBatchIds(Arrays.asList(deviceGroupIds));
        if (i <= 0) {
            return false;
        }
        // a group without devices has no relevance rows to delete
        sysDeviceGroupRelevanceService.delete(new EntityWrapper().in("device_group_id", deviceGroupIds));
        return true;
    }

    @Override
    public List<SysDeviceGroupExportEntity> queryAllDeviceGroupList() {
        List<SysDeviceGroupExportEntity> allList = new LinkedList<>();
        // Runs one relevance query per group, nesting each group's devices with their type, id and
        // serial into the export entity.
        List<SysDeviceGroupEntity> allDeviceGroupList = selectList(null);
        for (SysDeviceGroupEntity deviceGroup : allDeviceGroupList) {
            List<SysDeviceGroupRelevanceEntity> relevanceList = sysDeviceGroupRelevanceService.selectList(new EntityWrapper().eq("device_group_id", deviceGroup.getId()));
            List<SysDeviceGroupRelevanceExportEntity> relevanceExportList = new LinkedList<>();
            for (SysDeviceGroupRelevanceEntity relevance : relevanceList) {
                SysDeviceGroupRelevanceExportEntity build = SysDeviceGroupRelevanceExportEntity.builder()
                        .deviceType(relevance.getDeviceType())
                        .deviceId(relevance.getDeviceId())
                        .serialNumber(relevance.getSerialNumber())
                        .build();
                relevanceExportList.add(build);
            }
            SysDeviceGroupExportEntity builder = SysDeviceGroupExportEntity.builder()
                    .name(deviceGroup.getName())
                    .remark(deviceGroup.getRemark())
                    .deviceList(relevanceExportList)
                    .build();
            allList.add(builder);
        }
        return allList;
    }
}
