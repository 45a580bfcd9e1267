/*
 * Mapper for QdDeviceMeterTwoEntity rows that adds to BaseMapper's CRUD a batch insert returning
 * no row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceMeterTwoEntity;

import java.util.List;

/**
 * <p>电表-直流 Dao接口</p>
 *
 */
public interface QdDeviceMeterTwoDao extends BaseMapper<QdDeviceMeterTwoEntity> {
    void insertList(List<QdDeviceMeterTwoEntity> meterTwoList);
}
