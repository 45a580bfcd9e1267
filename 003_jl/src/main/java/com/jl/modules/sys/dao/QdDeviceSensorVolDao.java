/*
 * Mapper for QdDeviceSensorVolEntity rows that adds a batch insert whose int result is the
 * affected row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceSensorVolEntity;

import java.util.List;

/**
 * <p>电压传感器 Dao接口</p>
 *
 */
public interface QdDeviceSensorVolDao extends BaseMapper<QdDeviceSensorVolEntity> {
	int insertList(List<QdDeviceSensorVolEntity> list);
}
