/*
 * Service contract for input surge records. Besides paging and the per-device data handler, it
 * changes a switch value and returns an R result instead of a boolean, and it lists linkage rows
 * for an id.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

import java.util.List;
import java.util.Map;

/**
 * 输入浪涌
 */

public interface QdDeviceAlertInService extends IService<QdDeviceAlertInEntity> {

    PageUtils queryPage(CommonDeviceDTO params);


    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceWarnIn(String imei, QdDeviceEntity deviceEntity);

    /**
     * netty修改输入浪涌数据
     *
     * @param deviceEntity     设备
     * @param deviceAlertInSet 需要修改的数据
     * @return R
     */
    R nettyUpdateAlertInSwitch(QdDeviceEntity deviceEntity, QdDeviceAlertInEntity deviceAlertInSet, Integer val);

    /**
     * Returns column maps instead of entities, keyed by a Long id.
     */
    List<Map<String, Object>> selectDeviceLinkageList(Long id);
}
