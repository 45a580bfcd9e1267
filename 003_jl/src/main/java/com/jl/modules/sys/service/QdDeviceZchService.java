package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceZchEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * ZCH防雷柜历史数据
 *
 */
public interface QdDeviceZchService extends IService<QdDeviceZchEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析防雷柜数据
     *
     * @param sn
     * @param device
     */
    void deviceZch(String sn, QdDeviceEntity device);

    /**
     * 修改防雷柜状态
     *
     * @param sn
     * @param type
     * @param status
     * @return
     */
    boolean nettyUpdateDeviceZchStatus(String sn, Integer type, Integer status);

}
