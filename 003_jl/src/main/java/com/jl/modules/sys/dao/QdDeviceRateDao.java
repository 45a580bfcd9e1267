package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceRateEntity;

/**
 * <p>费率 Dao接口</p>
 *
 */
public interface QdDeviceRateDao extends BaseMapper<QdDeviceRateEntity> {
	
}
