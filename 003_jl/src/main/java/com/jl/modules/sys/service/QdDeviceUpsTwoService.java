package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceUpsTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 设备-UPS-历史表
 *
 */
public interface QdDeviceUpsTwoService extends IService<QdDeviceUpsTwoEntity> {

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
    void deviceUpsTwo(String sn, QdDeviceEntity device);

}
