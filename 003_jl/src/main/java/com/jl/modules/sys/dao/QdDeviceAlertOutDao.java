package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;

/**
 * <p>设备输出报警 Dao接口</p>
 *
 */
public interface QdDeviceAlertOutDao extends BaseMapper<QdDeviceAlertOutEntity> {
}
