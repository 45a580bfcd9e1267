/*
 * Mapper for QdDeviceLeakageEntity rows that adds a batch insert whose int result is the affected
 * row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceLeakageEntity;

import java.util.List;

/**
 * <p>漏电保护 Dao接口</p>
 *
 */
public interface QdDeviceLeakageDao extends BaseMapper<QdDeviceLeakageEntity> {
	int insertList(List<QdDeviceLeakageEntity> list);
}
