package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceFanEntity;

/**
 * <p>风扇 Dao接口</p>
 *
 */
public interface QdDeviceFanDao extends BaseMapper<QdDeviceFanEntity> {
	
}
