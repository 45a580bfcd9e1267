/*
 * Mapper for QdDeviceCircuitBreakerEntity rows that adds to BaseMapper's CRUD a batch insert
 * returning no row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceCircuitBreakerEntity;

import java.util.List;

/**
 * <p>断路器 Dao接口</p>
 *
 */
public interface QdDeviceCircuitBreakerDao extends BaseMapper<QdDeviceCircuitBreakerEntity> {
	void insertList(List<QdDeviceCircuitBreakerEntity> breakerList);
}
