package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.FirewallLogEntity;

/**
 * <p>防火墙日志 Dao接口</p>
 *
 */
public interface FirewallLogDao extends BaseMapper<FirewallLogEntity> {

}
