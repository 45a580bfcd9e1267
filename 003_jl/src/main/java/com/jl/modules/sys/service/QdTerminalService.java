package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdTerminalEntity;

import java.util.Map;

/**
 * 设备-摄像头管理
 *
 */
public interface QdTerminalService extends IService<QdTerminalEntity> {

    /**
     * 分页查询
     * @param params 参数集合
     * @return PageUtils
     */
    PageUtils queryPage(Map<String, Object> params);
}
