package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceThunderEntity;

/**
 * <p>雷电 Dao接口</p>
 *
 */
public interface QdDeviceThunderDao extends BaseMapper<QdDeviceThunderEntity> {
	
}
