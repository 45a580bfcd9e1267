/*
 * Mapper for QdDeviceMeterThreeEntity rows that adds to BaseMapper's CRUD a batch insert returning
 * no row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceMeterThreeEntity;

import java.util.List;

/**
 * <p>三相电表 Dao接口</p>
 *
 */
public interface QdDeviceMeterThreeDao extends BaseMapper<QdDeviceMeterThreeEntity> {
    void insertList(List<QdDeviceMeterThreeEntity> meterTreeList);
}
