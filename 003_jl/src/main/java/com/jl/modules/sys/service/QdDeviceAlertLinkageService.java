/*
 * Service contract for alert linkage rules between surge inputs and outputs. The entry points take
 * the triggering input or output alert entity plus an int status. The In and Out variants act on a
 * single linkage rule, and the Out variant also carries an int output value.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;

import java.util.List;
import java.util.Map;

public interface QdDeviceAlertLinkageService extends IService<QdDeviceAlertLinkageEntity> {
    PageUtils queryPage(Map<String, Object> params);

    /**
     * Both map lists are selected by a Long device id and return column maps instead of entities.
     */
    List<Map<String, Object>> selectMapAlertList(Long deviceId);

    List<Map<String, Object>> selectMapLinkageList(Long deviceId);

    void deviceAlertInLinkage(QdDeviceAlertInEntity alertIn, int status);

    void deviceAlertInLinkageIn(QdDeviceOutEntity qdDeviceOutEntity, QdDeviceAlertLinkageEntity linkageEntity, int status);

    /**
     * Here outValue is separate from status, so callers supply the value to drive as well as the
     * state.
     */
    void deviceAlertInLinkageOut(QdDeviceAlertLinkageEntity linkageEntity, int status, int outValue);

    void deviceAlertOutLinkage(QdDeviceAlertOutEntity alertOut, int status);
}
