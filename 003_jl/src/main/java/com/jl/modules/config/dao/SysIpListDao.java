package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.SysIpListEntity;

/**
 * ip 黑白名单 数据访问
 */
public interface SysIpListDao extends BaseMapper<SysIpListEntity> {
}
