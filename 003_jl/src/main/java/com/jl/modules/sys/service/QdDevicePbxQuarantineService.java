/*
 * Service contract for isolation settings. Two handlers take device data, and agreement operations
 * set, query and cancel by an imei string. Two further void methods act on isolation for a device.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDevicePbxQuarantineEntity;

import java.util.Map;

/**
 * 隔离设置
 */

public interface QdDevicePbxQuarantineService extends IService<QdDevicePbxQuarantineEntity> {

    PageUtils queryPage(Map<String, Object> params);

    void pbxQuarantine(String imei, QdDeviceEntity deviceEntity);

    void deviceQuarantine(String imei, QdDeviceEntity deviceEntity);

    boolean nettySetAgreement(String imei, String val);

    boolean nettyQueryAgreement(String imei);

    /**
     * Despite the method name, the parameter is an imei string.
     */
    void cancelAgreementBydeviceId(String imei);

    /**
     * Both this and downQuarantena take only the imei and return nothing, so callers get no result
     * to check.
     */
    void noQuarantena(String imei);
    //触发隔离队列

    void downQuarantena(String imei);

}
