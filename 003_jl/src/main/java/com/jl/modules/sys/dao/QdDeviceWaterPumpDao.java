package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceWaterPumpEntity;

/**
 * <p>抽水泵 Dao接口</p>
 *
 */
public interface QdDeviceWaterPumpDao extends BaseMapper<QdDeviceWaterPumpEntity> {
	
}
