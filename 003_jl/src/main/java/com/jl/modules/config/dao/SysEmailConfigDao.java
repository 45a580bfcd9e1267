package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.SysEmailConfigEntity;

/**
 * 邮件配置数据访问
 */
public interface SysEmailConfigDao extends BaseMapper<SysEmailConfigEntity> {

}
