/*
 * Declares lookups of group-device relevance records, either by group and selection type or by
 * device type, plus a cache step for one group.
 */
package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.Constant;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;

import java.util.List;

/**
 * 设备分组关联服务层接口
 */
public interface SysDeviceGroupRelevanceService extends IService<SysDeviceGroupRelevanceEntity> {

    /** 查询分组下所有设备 */
    List<SysDeviceGroupRelevanceEntity> querySelectedDevice(Long groupId, Integer selectedType);

    /** 缓存零散设备组 */
    void insertCache(Long groupId);

    /**
     * This overload narrows the lookup to one group, while the next one searches by device type
     * alone.
     */
    List<SysDeviceGroupRelevanceEntity> queryDevice(Long groupId, Constant.DeviceType deviceType);

    List<SysDeviceGroupRelevanceEntity> queryDevice(Constant.DeviceType deviceType);

}
