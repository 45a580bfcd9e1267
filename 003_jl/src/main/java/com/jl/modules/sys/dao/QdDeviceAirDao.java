/*
 * Mapper for QdDeviceAirEntity rows that adds to BaseMapper's CRUD a batch insert returning no row
 * count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceAirEntity;

import java.util.List;

/**
 * <p>温湿度 Dao接口</p>
 *
 */
public interface QdDeviceAirDao extends BaseMapper<QdDeviceAirEntity> {
   void insertList(List<QdDeviceAirEntity> airList);
}
