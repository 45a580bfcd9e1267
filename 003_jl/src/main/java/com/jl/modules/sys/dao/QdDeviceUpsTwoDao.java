package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceUpsTwoEntity;

/**
 * <p>UPS2 Dao接口</p>
 *
 */
public interface QdDeviceUpsTwoDao extends BaseMapper<QdDeviceUpsTwoEntity> {
	
}
