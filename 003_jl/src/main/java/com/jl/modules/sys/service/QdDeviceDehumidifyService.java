/*
 * Service contract for dehumidifier records: DTO-driven paging, per-device data handling by imei,
 * and sending a settings entity.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceDehumidifyEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 除湿器
 */

public interface QdDeviceDehumidifyService extends IService<QdDeviceDehumidifyEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    void deviceDehumidify(String imei, QdDeviceEntity deviceEntity);


    /**
     * Reports a boolean outcome for the given settings entity.
     */
    boolean nettySendDehumidifySet(QdDeviceDehumidifyEntity dehumidify);
}
