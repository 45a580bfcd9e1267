package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceSoakEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 水浸传感器-7323数据表
 *
 */
public interface QdDeviceSoakService extends IService<QdDeviceSoakEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

}
