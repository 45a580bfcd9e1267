package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceUpsEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * UPS历史数据
 *
 */
public interface QdDeviceUpsService extends IService<QdDeviceUpsEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析UPS数据
     *
     * @param sn
     * @param device
     */
    void deviceUps(String sn, QdDeviceEntity device);

}
