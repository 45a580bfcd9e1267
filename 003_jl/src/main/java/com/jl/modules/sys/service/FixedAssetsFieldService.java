/*
 * Service contract for custom asset fields. It adds a paged query and dedicated save and delete
 * operations to the inherited CRUD methods.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.FixedAssetsFieldEntity;

import java.util.Map;

/**
 * 资产自定义字段
 */

public interface FixedAssetsFieldService extends IService<FixedAssetsFieldEntity> {
    PageUtils queryPage(Map<String, Object> params);

    /**
     * 保存自定义字段
     */
    boolean saveField(FixedAssetsFieldEntity fixedFiled);


    /**
     * Deletes by string id and answers with a boolean result.
     */
    boolean delField(String id);
}
