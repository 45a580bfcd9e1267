package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.SysDeviceGroupEntity;

/**
 * 设备组配置数据访问 Dao
 */
public interface SysDeviceGroupDao extends BaseMapper<SysDeviceGroupEntity> {
}
