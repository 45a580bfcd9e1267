package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 8725250-2：太阳能一体机历史数据上报表
 *
 */
public interface QdDeviceSolarEnergyTwoService extends IService<QdDeviceSolarEnergyTwoEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析太阳能一体机数据
     *
     * @param sn
     * @param device
     */
    void deviceSolarTwo(String sn, QdDeviceEntity device);

    /**
     * 设置太阳能一体机设置参数数据
     *
     * @param deviceSolarTwo
     * @return
     */
    boolean nettySendDeviceSolarTwoSet(QdDeviceSolarEnergyTwoEntity deviceSolarTwo);
}
