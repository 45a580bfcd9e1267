package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceSmokeEntity;

/**
 * <p>烟感 Dao接口</p>
 *
 */
public interface QdDeviceSmokeDao extends BaseMapper<QdDeviceSmokeEntity> {
	
}
