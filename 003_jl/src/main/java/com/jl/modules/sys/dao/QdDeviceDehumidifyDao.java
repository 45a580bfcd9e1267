package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceDehumidifyEntity;

/**
 * <p>除湿 Dao接口</p>
 *
 */
public interface QdDeviceDehumidifyDao extends BaseMapper<QdDeviceDehumidifyEntity> {
	
}
