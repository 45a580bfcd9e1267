package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyThreeEntity;

/**
 * <p>三相电表-光伏储能 Dao接口</p>
 *
 */
public interface QdDeviceSolarEnergyThreeDao extends BaseMapper<QdDeviceSolarEnergyThreeEntity> {
	
}
