/*
 * Mapper for QdDeviceAlertLinkageEntity with two added lookups, one keyed by device id and one by
 * warning number, each returning rows as column-to-value maps.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>告警联动 Dao接口</p>
 *
 */
public interface QdDeviceAlertLinkageDao extends BaseMapper<QdDeviceAlertLinkageEntity> {

    List<Map<String, Object>> selectMapAlertList(Long deviceId);

    List<Map<String, Object>> selectMapLinkageList(Long warnNo);
}
