package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceRainEntity;

/**
 * <p>雨滴 Dao接口</p>
 *
 */
public interface QdDeviceRainDao extends BaseMapper<QdDeviceRainEntity> {
	
}
