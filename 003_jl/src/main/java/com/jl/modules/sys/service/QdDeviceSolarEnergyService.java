package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 锂电池+太阳能+逆变器历史表
 *
 */
public interface QdDeviceSolarEnergyService extends IService<QdDeviceSolarEnergyEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析太阳能数据
     *
     * @param sn
     * @param device
     */
    void deviceSolar(String sn, QdDeviceEntity device);

    /**
     * D0 太阳能控制器的电压
     *
     * @param sn
     * @param minValue
     * @param maxValue
     * @return
     */
    boolean nettySendSolar(String sn, Double minValue, Double maxValue);
}
