package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceRainEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 设备-雨量仪-历史数据表
 *
 */
public interface QdDeviceRainService extends IService<QdDeviceRainEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析雨量仪数据
     *
     * @param sn
     * @param device
     */
    void deviceRain(String sn, QdDeviceEntity device);

}
