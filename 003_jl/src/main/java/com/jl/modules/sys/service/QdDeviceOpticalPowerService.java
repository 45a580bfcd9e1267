/*
 * Service contract for optical power records: paging, a single-entity update, and batch data
 * handling.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceOpticalPowerEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

import java.util.List;

/**
 * 光功率
 */

public interface QdDeviceOpticalPowerService extends IService<QdDeviceOpticalPowerEntity> {


    PageUtils queryPage(CommonDeviceDTO params);


    boolean nettyUpdateOpticalPower(QdDeviceOpticalPowerEntity qdDeviceOpticalPower);


    /**
     * Unlike the imei-keyed handlers in other services, this takes a ready list of entities, so
     * callers build the list first.
     */
    void deviceOpticalPower(List<QdDeviceOpticalPowerEntity> qdDeviceOpticalPowers);
}
