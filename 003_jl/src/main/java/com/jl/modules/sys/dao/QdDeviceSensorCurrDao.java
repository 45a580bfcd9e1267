package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceSensorCurrEntity;

/**
 * <p>电流传感器 Dao接口</p>
 *
 */
public interface QdDeviceSensorCurrDao extends BaseMapper<QdDeviceSensorCurrEntity> {
	
}
