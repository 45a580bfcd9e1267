package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdLargeScreenEntity;

/**
 * 设备-大屏管理
 *
 */
public interface QdLargeScreenService extends IService<QdLargeScreenEntity> {

    /**
     * 分页查询
     *
     * @param params 参数集合
     * @return PageUtils
     */
    PageUtils queryPage(CommonPageDTO params);
}
