package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;

import java.util.List;

/**
 * PBX Dao接口
 *
 */
public interface QdDevicePbxManagedDao extends BaseMapper<QdDevicePbxManagedEntity> {
    /**
     * PBX 集约隔离
     *
     * @param list PBX集约隔离集合
     */
    void insertList(List<QdDevicePbxManagedEntity> list);

    /**
     * 根据设备id修改pbx集约隔离的状态
     *
     * @param deviceId 设备id
     * @param status   状态（1:可用;0:不可用）
     * @return void
     */
    void updateStatusByDeviceId(Long deviceId, Integer status);
}
