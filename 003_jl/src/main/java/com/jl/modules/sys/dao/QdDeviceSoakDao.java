package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceSoakEntity;

/**
 * <p>浸水 Dao接口</p>
 *
 */
public interface QdDeviceSoakDao extends BaseMapper<QdDeviceSoakEntity> {
	
}
