package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDevicePbxQuarantineEntity;

/**
 * PBX Dao接口
 *
 */
public interface QdDevicePbxQuarantineDao extends BaseMapper<QdDevicePbxQuarantineEntity> {
    /**
     * pbx隔离协议
     *
     * @param id 设备id
     */
    void cancelAgreementBydeviceId(String id);

    /**
     * pbx隔离区域
     *
     * @param id 设备id
     */
    void noQuarantena(String id);

    /**
     * pbx解除隔离区域
     *
     * @param id 设备id
     */
    void downQuarantena(String id);
}
