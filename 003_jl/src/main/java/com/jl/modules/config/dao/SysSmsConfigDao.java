package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.SysSmsConfigEntity;

/**
 * 短信接口配置
 */
public interface SysSmsConfigDao extends BaseMapper<SysSmsConfigEntity> {

}
