/*
 * REST endpoints under /config/deviceGroup that page, read, create, update, check and delete
 * device groups, and export or import the whole group set. Most handlers hand their input to
 * SysDeviceGroupService and turn its result into R.ok or R.error. Import does the heavy work here,
 * in one transaction: it parses an uploaded JSON file in the same SysDeviceGroupExportEntity shape
 * that queryAllDeviceGroupList returns. It then wipes every group and device link, reinserts the
 * groups with links rebuilt from this server's serial numbers, and rebinds users to the new groups
 * by their old group name. Every failure inside import marks the transaction rollback-only and
 * returns an error instead of throwing.
 */
package com.jl.modules.config.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jl.common.exception.RRException;
import com.jl.common.exportEntitys.SysDeviceGroupExportEntity;
import com.jl.common.exportEntitys.SysDeviceGroupRelevanceExportEntity;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.config.entity.DTO.SysDeviceGroupDTO.SysDeviceGroupPageDTO;
import com.jl.modules.config.entity.DTO.SysDeviceGroupDTO.SysDeviceGroupSaveDTO;
import com.jl.modules.config.entity.SysDeviceGroupEntity;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.config.service.SysDeviceGroupService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdTerminalService;
import com.jl.modules.sys.service.SysUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 设备组管理controller
 *
 */
@Slf4j
@RestController
@RequestMapping("/config/deviceGroup")
@AllArgsConstructor
@Api(tags = "设备组管理接口")
public class SysDeviceGroupController {

    /**
     * 设备分组 action
     */
    private final SysDeviceGroupService sysDeviceGroupService;

    /**
     * Used only by importDeviceGroup to parse the uploaded file; the user, relevance, device and
     * terminal services below likewise serve only the import.
     */
    private final ObjectMapper objectMapper;

    private final SysUserService sysUserService;

    private final SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

    private final QdDeviceService qdDeviceService;

    private final QdTerminalService qdTerminalService;

    /**
     * 获取设备组分页数据
     */
    @ApiOperation(value = "获取设备组分页数据", notes = "获取设备组分页列表数据")
    @GetMapping("/list")
    public R list(SysDeviceGroupPageDTO params) {
        // Paging, filtering and totals all come from the service; the controller only wraps the
        // result under the key "page".
        PageUtils pageUtils = sysDeviceGroupService.queryPage(params);
        return R.ok().put("page", pageUtils);
    }

    /**
     * 根据设备组ID 获取设备组详情信息
     */
    @ApiOperation(value = "根据设备组ID获取设备组详情信息", notes = "根据设备组ID获取设备组详情信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        // The entity goes under "deviceGroup" as returned, so an id with no row gives an ok
        // response carrying a null group.
        SysDeviceGroupEntity deviceGroup = sysDeviceGroupService.selectById(id);
        return R.ok().put("deviceGroup", deviceGroup);
    }

    /**
     * 新增设备管理组并添加绑定设备
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.DEVICE_GROUP_CONFIG, actionType = LogActionType.INSERT)
    @ApiOperation(value = "新增设备管理组并添加绑定设备", notes = "新增设备管理组并添加绑定设备")
    @PostMapping("/save")
    public R save(@RequestBody SysDeviceGroupSaveDTO saveDTO) {
        // Group creation and device binding both happen inside the service; a false result becomes
        // a generic error with no message.
        if (sysDeviceGroupService.save(saveDTO)) {
            return R.ok();
        }
        return R.error();
    }

    /**
     * 更新设备管理组并添加绑定设备
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.DEVICE_GROUP_CONFIG, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "更新设备管理组并添加绑定设备", notes = "更新设备管理组并添加绑定设备")
    @PostMapping("/update")
    public R update(@RequestBody SysDeviceGroupSaveDTO updateDTO) {
        // Same contract as save, with the same DTO type; the service decides which group the DTO
        // updates.
        if (sysDeviceGroupService.update(updateDTO)) {
            return R.ok();
        }
        return R.error();
    }

    /**
     * 验证删除的设备组有无绑定用户
     */
    @ApiOperation(value = "验证删除的设备组有无绑定用户", notes = "验证删除的设备组有无绑定用户")
    @PostMapping("/verifyDelete")
    public R verifyDelete(@RequestBody Long[] deviceGroupIds) {
        // Only checks and deletes nothing: an empty result means no bindings and gives ok, and
        // anything else is sent back as an error carrying the list under "bindingList" so the
        // caller can show what blocks the delete.
        List<Map<String, List<String>>> maps = sysDeviceGroupService.verifyDelete(deviceGroupIds);
        if (!maps.isEmpty()) {
            return R.error().put("bindingList", maps);
        }
        return R.ok();
    }

    /**
     * 删除用户组
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.DEVICE_GROUP_CONFIG, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除用户组", notes = "根据用户组ID批量删除用户组并删除用户组关联设备")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] deviceGroupIds) {
        // The service removes the groups and, per the endpoint notes, their device links; it does
        // not call verifyDelete first, so callers run that check beforehand if they need it.
        if (sysDeviceGroupService.deleteBatch(deviceGroupIds)) {
            return R.ok();
        }
        return R.error();
    }

    /**
     * 查询所有设备组
     */
    @ApiOperation(value = "查询所有设备组", notes = "查询所有设备组")
    @GetMapping("/queryAllDeviceGroupList")
    public R queryAllDeviceGroupList() {
        // This list is the export form whose JSON importDeviceGroup reads back.
        List<SysDeviceGroupExportEntity> list = sysDeviceGroupService.queryAllDeviceGroupList();
        return R.ok().put("data", list);
    }

    /**
     * 导入设备组
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.DEVICE_GROUP_CONFIG, actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入设备组", notes = "导入设备组")
    @PostMapping("/importDeviceGroup")
    @Transactional(rollbackFor = Exception.class)
    public R importDeviceGroup(@RequestParam("file") MultipartFile file) {
        try {
            // The file bytes are decoded as UTF-8, and the JSON must be a top-level array of group
            // objects, or Jackson throws.
            String jsonContent = new String(file.getBytes(), StandardCharsets.UTF_8);
            List<SysDeviceGroupExportEntity> deviceGroupList = objectMapper.readValue(jsonContent,
                    objectMapper.getTypeFactory().constructCollectionType(List.class, SysDeviceGroupExportEntity.class));

            // Every name is checked before any write, so this early return leaves the database
            // untouched and needs no rollback.
            for (SysDeviceGroupExportEntity deviceGroup : deviceGroupList) {
                if (StringUtils.isBlank(deviceGroup.getName())) {
                    return R.error(I18nUtil.getMessage("config.device.group.5"));
                }
            }

            // Stays true only when groups existed before import, since only then can users hold
            // group bindings that need remapping.
            boolean updateUserFlag = true;
            // 查询导入前已有的设备组
            List<SysDeviceGroupEntity> originalList = sysDeviceGroupService.selectList(null);
            List<SysUserEntity> userList;
            // 用户ID对应原设备组名称
            Map<Long, String> userIdAndDeviceGroupNameMap;
            // 无已有设备组时无需更新用户
            if (originalList.isEmpty()) {
                updateUserFlag = false;
                userList = new ArrayList<>();
                userIdAndDeviceGroupNameMap = new HashMap<>();
            } else {
                Map<Long, String> deviceGroupMap = originalList.stream()
                        .collect(Collectors.toMap(SysDeviceGroupEntity::getId, SysDeviceGroupEntity::getName));
                // 获取所有绑定设备组的用户
                userList = sysUserService.selectList(new EntityWrapper<SysUserEntity>()
                        .isNotNull("device_group_id"));
                // Users keep their group across re-import by remembering the old group name, since
                // ids change once groups are deleted and reinserted. If a user's group id no
                // longer matches any group, the value is null and the user ends up unbound.
                userIdAndDeviceGroupNameMap = userList.stream()
                        .collect(HashMap::new, (map, user) -> map.put(user.getUserId(), deviceGroupMap.get(user.getDeviceGroupId())), Map::putAll);
            }
            // 删除设备组
            boolean deleteDeviceGroup = sysDeviceGroupService.delete(null);
            // Both wipes must succeed before reinsertion, or the old and new rows would mix; the
            // thrown RRException is caught below and rolls back.
            if(!deleteDeviceGroup){
                throw new RRException(I18nUtil.getMessage("config.device.group.6"));
            }
            // 删除设备组关联记录
            boolean deleteRelevance = sysDeviceGroupRelevanceService.delete(null);
            if(!deleteRelevance){
                throw new RRException(I18nUtil.getMessage("config.device.group.7"));
            }

            // 获取所有设备序列号
            Map<String, Long> deviceMap = qdDeviceService.selectList(null).stream().collect(Collectors.toMap(QdDeviceEntity::getSerialNumber, QdDeviceEntity::getDeviceId, (a, b) -> a));
            // 获取所有终端序列号
            Map<String, Long> terminalMap = qdTerminalService.selectList(null).stream().collect(Collectors.toMap(QdTerminalEntity::getSerialNumber, QdTerminalEntity::getId, (a, b) -> a));
            // Filled as groups are inserted, so users can be mapped from old names to new ids; if
            // the file has two groups with one name, the later id wins.
            Map<String,Long> deviceGroupNameAndId = new HashMap<>();

            // One timestamp is shared by every group and link this import creates.
            Date now = new Date();
            // 重新导入设备组
            for (SysDeviceGroupExportEntity deviceGroup : deviceGroupList) {
                SysDeviceGroupEntity dg = new SysDeviceGroupEntity();
                dg.setName(deviceGroup.getName());
                dg.setRemark(deviceGroup.getRemark());
                dg.setCreateTime(now);
                if (!sysDeviceGroupService.insert(dg)) {
                    throw new RRException(I18nUtil.getMessage("config.device.group.8"));
                }
                // dg.getId() is read only after insert, which is where the new generated id is set
                // on the entity.
                deviceGroupNameAndId.put(dg.getName(), dg.getId());
                // 设备关联信息导入
                List<SysDeviceGroupRelevanceEntity> insertRelevanceList = new LinkedList<>();
                // A group in the file with no deviceList is treated as having no devices.
                List<SysDeviceGroupRelevanceExportEntity> deviceList = deviceGroup.getDeviceList() == null
                        ? new ArrayList<>() : deviceGroup.getDeviceList();
                // Only devices whose serial number exists on this server under the matching type
                // are kept; others are dropped without error. The device id is this server's id for
                // that serial number, not the one in the file.
                for (SysDeviceGroupRelevanceExportEntity relevance : deviceList) {
                    SysDeviceGroupRelevanceEntity relevanceEntity = new SysDeviceGroupRelevanceEntity();
                    // 判断设备序列号是否在本服务器存在
                    boolean deviceExport =  relevance.getDeviceType() == Constant.DeviceType.DEVICE.getValue() && deviceMap.containsKey(relevance.getSerialNumber())
                            || relevance.getDeviceType() == Constant.DeviceType.TERMINATE.getValue() && terminalMap.containsKey(relevance.getSerialNumber());
                    if (deviceExport) {
                        // 导入设备管理组设备关联表
                        relevanceEntity.setDeviceGroupId(dg.getId());
                        relevanceEntity.setDeviceType(relevance.getDeviceType());
                        // The type is checked again to pick the same map that confirmed the serial
                        // number, so a device and a terminal sharing a serial number each resolve
                        // to their own id.
                        relevanceEntity.setDeviceId((relevance.getDeviceType() == Constant.DeviceType.DEVICE.getValue() ? deviceMap : terminalMap).get(relevance.getSerialNumber()));
                        relevanceEntity.setSerialNumber(relevance.getSerialNumber());
                        relevanceEntity.setCreateTime(now);
                        insertRelevanceList.add(relevanceEntity);
                    }
                }
                // A group whose devices all got dropped still gets inserted, just with no link
                // rows, and the batch insert is skipped for it.
                if (!insertRelevanceList.isEmpty() && !sysDeviceGroupRelevanceService.insertBatch(insertRelevanceList)) {
                    throw new RRException(I18nUtil.getMessage("config.device.group.9"));
                }
            }

            // 按原设备组名称更新用户的设备组ID
            if(updateUserFlag){
                for (SysUserEntity user : userList) {
                    // Example: a user bound to old group id 5 named "A"; if the file reinserted
                    // "A" as id 12, the user is set to 12; if the file has no "A", the lookup
                    // yields null and the user is left with no group.
                    String originalDeviceGroupName = userIdAndDeviceGroupNameMap.get(user.getUserId());
                    Long newDeviceGroupId = deviceGroupNameAndId.get(originalDeviceGroupName);
                    user.setDeviceGroupId(newDeviceGroupId);
                }
                // An empty user list is skipped, since updateBatchById may report false for it.
                if (!userList.isEmpty() && !sysUserService.updateBatchById(userList)) {
                    throw new RRException(I18nUtil.getMessage("config.device.group.10"));
                }
            }
        } catch (JsonMappingException e) {
            // The exception is caught rather than thrown, so without this call @Transactional
            // would commit the partial wipe and inserts; each catch below does the same.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // A file that is valid JSON but does not map to the export entity list gets its own
            // message.
            return R.error(I18nUtil.getMessage("config.device.group.11"));
        } catch (RRException e) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // Carries the message of whichever write step failed above.
            return R.error(e.getMsg());
        } catch (Exception e) {
            // Any other failure, such as reading the upload or a database error, is logged and
            // returns a generic error.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            log.error("设备组导入异常", e);
            return R.error();
        }
        return R.ok();
    }
}
