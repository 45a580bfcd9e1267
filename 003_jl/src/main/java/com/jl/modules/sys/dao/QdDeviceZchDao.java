package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceZchEntity;

/**
 * <p>振铲 Dao接口</p>
 *
 */
public interface QdDeviceZchDao extends BaseMapper<QdDeviceZchEntity> {
	
}
