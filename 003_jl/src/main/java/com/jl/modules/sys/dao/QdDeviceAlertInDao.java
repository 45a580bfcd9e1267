/*
 * Mapper for QdDeviceAlertInEntity rows that adds to BaseMapper's CRUD a batch insert returning no
 * row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;

import java.util.List;

/**
 * <p>设备输入告警 Dao接口</p>
 *
 */
public interface QdDeviceAlertInDao extends BaseMapper<QdDeviceAlertInEntity> {
  void insertAlertInList(List<QdDeviceAlertInEntity> list);
}
