package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;

/**
 * <p>门磁 Dao接口</p>
 *
 */
public interface QdDeviceDoorDao extends BaseMapper<QdDeviceDoorEntity> {
	
}
