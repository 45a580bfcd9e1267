package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceIPCEntity;

/**
 * <p>球机 Dao接口</p>
 *
 */
public interface QdDeviceIPCDao extends BaseMapper<QdDeviceIPCEntity> {
	
}
