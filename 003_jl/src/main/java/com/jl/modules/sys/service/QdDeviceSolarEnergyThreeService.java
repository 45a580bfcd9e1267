package com.jl.modules.sys.service;

import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyThreeEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

import java.util.List;

/**
 * 2016：太阳能一体机历史数据上报表
 *
 */
public interface QdDeviceSolarEnergyThreeService {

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
    void deviceSolarEnergyThree(String sn, QdDeviceEntity device);

    /**
     * 设置设备太阳能参数
     *
     * @param deviceSolarEnergyThree
     * @return
     */
    boolean nettySendDeviceSolarThreeSet(QdDeviceSolarEnergyThreeEntity deviceSolarEnergyThree);

    /**
     * 根据设备ID查询太阳能参数信息
     *
     * @param deviceId
     * @return
     */
    List<QdDeviceSolarEnergyThreeEntity> getSolarDataByDeviceId(Long deviceId);
}
