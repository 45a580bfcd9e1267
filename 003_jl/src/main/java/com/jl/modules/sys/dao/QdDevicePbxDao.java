package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDevicePbxEntity;

import java.util.List;

/**
 * PBX Dao接口
 *
 */
public interface QdDevicePbxDao extends BaseMapper<QdDevicePbxEntity> {
    /**
     * 批量新增PBX数据
     *
     * @param list PBX集合
     * @return void
     */
    void insertList(List<QdDevicePbxEntity> list);

    /**
     * 根据设备id修改pbx常规隔离的状态
     *
     * @param deviceId 设备id
     * @param status   状态（1:可用;0:不可用）
     * @return void
     */
    void updateStatusByDeviceId(Long deviceId, Integer status);
}
