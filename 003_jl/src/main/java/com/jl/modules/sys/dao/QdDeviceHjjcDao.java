package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceHjjcEntity;

/**
 * <p>环境监测 Dao接口</p>
 *
 */
public interface QdDeviceHjjcDao extends BaseMapper<QdDeviceHjjcEntity> {
	
}
