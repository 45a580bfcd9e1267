/*
 * Mapper for QdDeviceMeterEntity rows that adds to BaseMapper's CRUD a batch insert returning no
 * row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceMeterEntity;

import java.util.List;

/**
 * <p>电表 Dao接口</p>
 *
 */
public interface QdDeviceMeterDao extends BaseMapper<QdDeviceMeterEntity> {
    void insertList(List<QdDeviceMeterEntity> meterList);
}
