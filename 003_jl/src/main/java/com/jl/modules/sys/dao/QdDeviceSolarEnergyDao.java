package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyEntity;

/**
 * <p>光伏监测 Dao接口</p>
 *
 */
public interface QdDeviceSolarEnergyDao extends BaseMapper<QdDeviceSolarEnergyEntity> {
	
}
