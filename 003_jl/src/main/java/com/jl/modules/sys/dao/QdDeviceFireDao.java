package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceFireEntity;

/**
 * <p>烟雾 Dao接口</p>
 *
 */
public interface QdDeviceFireDao extends BaseMapper<QdDeviceFireEntity> {
	
}
