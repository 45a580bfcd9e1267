/*
 * Service contract for user accounts, adding only a paged query over a parameter map to the
 * inherited MyBatis-Plus CRUD methods.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdAccountEntity;

import java.util.Map;

/**
 * 用户管理
 */

public interface QdAccountService extends IService<QdAccountEntity> {

    PageUtils queryPage(Map<String, Object> params);
}
