package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdAboutEntity;

/**
 * <p>关于 Dao接口</p>
 *
 */
public interface QdAboutDao extends BaseMapper<QdAboutEntity> {

}
