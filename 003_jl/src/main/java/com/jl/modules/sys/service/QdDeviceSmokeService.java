package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceSmokeEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 27：烟感报警历史数据上报表
 *
 */
public interface QdDeviceSmokeService extends IService<QdDeviceSmokeEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

}
