package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdTerminalAllEntity;

/**
 * <p>终端 Dao接口</p>
 *
 */
public interface QdTerminalAllDao extends BaseMapper<QdTerminalAllEntity> {
	
}
