package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSensorCurrEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 电流采集器-7306历史数据表
 *
 */
public interface QdDeviceSensorCurrService extends IService<QdDeviceSensorCurrEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析电流数据
     *
     * @param sn
     * @param device
     */
    void deviceSensorCurrent(String sn, QdDeviceEntity device);

}
