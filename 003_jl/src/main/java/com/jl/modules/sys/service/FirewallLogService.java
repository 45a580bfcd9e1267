/*
 * Service contract for firewall log records: the generic MyBatis-Plus CRUD from IService, plus one
 * paged query over loose request parameters.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.FirewallLogEntity;

import java.util.Map;

/**
 * 防火墙日志
 */

public interface FirewallLogService extends IService<FirewallLogEntity> {
    PageUtils queryPage(Map<String, Object> params);


}
