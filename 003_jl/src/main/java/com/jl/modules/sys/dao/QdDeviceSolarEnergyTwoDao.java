package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyTwoEntity;

/**
 * <p>电表-光伏 Dao接口</p>
 *
 */
public interface QdDeviceSolarEnergyTwoDao extends BaseMapper<QdDeviceSolarEnergyTwoEntity> {
	
}
