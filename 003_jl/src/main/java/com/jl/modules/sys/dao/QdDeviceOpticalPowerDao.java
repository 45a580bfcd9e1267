package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceOpticalPowerEntity;

/**
 * <p>光功率 Dao接口</p>
 *
 */
public interface QdDeviceOpticalPowerDao extends BaseMapper<QdDeviceOpticalPowerEntity> {
	
}
