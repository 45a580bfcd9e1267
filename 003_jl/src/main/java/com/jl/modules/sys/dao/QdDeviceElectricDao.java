package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceElectricEntity;

import java.util.List;

/**
 * <p>电表 Dao接口</p>
 *
 */
public interface QdDeviceElectricDao extends BaseMapper<QdDeviceElectricEntity> {
    /**
     * 批量新增
     *
     * @param electricList
     * @return void
     */
    void insertList(List<QdDeviceElectricEntity> electricList);
}
