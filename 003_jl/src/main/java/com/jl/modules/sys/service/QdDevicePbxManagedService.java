/*
 * Service contract for managed isolation records, adding only a paged query over a parameter map
 * to the inherited CRUD methods.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;

import java.util.Map;

/**
 * 隔离
 */

public interface QdDevicePbxManagedService extends IService<QdDevicePbxManagedEntity> {

    PageUtils queryPage(Map<String, Object> params);
}
