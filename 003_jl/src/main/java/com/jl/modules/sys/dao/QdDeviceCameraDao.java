package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;

/**
 * <p>摄像头 Dao接口</p>
 *
 */
public interface QdDeviceCameraDao extends BaseMapper<QdDeviceCameraEntity> {
	
}
