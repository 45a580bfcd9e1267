/*
 * Mapper for QdDeviceKwhEntity whose one added query takes a params map and returns entity rows
 * for a report.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceKwhEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>电度表 Dao接口</p>
 *
 */
public interface QdDeviceKwhDao extends BaseMapper<QdDeviceKwhEntity> {

    List<QdDeviceKwhEntity> getPowerReport(Map<String, Object> params);
}
