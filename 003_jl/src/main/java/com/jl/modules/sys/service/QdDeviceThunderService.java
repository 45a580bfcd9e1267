package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceThunderEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * 设备-避雷器-历史表
 *
 */
public interface QdDeviceThunderService extends IService<QdDeviceThunderEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);


}
