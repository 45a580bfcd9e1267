package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSensorVolEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 电压采集器-7305历史数据表
 *
 */
public interface QdDeviceSensorVolService extends IService<QdDeviceSensorVolEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析电压数据
     *
     * @param sn
     * @param device
     */
    void deviceSensorVol(String sn, QdDeviceEntity device);

}
