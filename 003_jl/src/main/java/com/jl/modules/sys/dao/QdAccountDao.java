package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdAccountEntity;

/**
 * <p>账户设置 Dao接口</p>
 *
 */
public interface QdAccountDao extends BaseMapper<QdAccountEntity> {
	
}
