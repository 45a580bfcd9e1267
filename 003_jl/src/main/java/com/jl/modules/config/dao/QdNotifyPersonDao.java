package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.QdNotifyPersonEntity;

/**
 * 告警接收人员数据处理 Dao
 */
public interface QdNotifyPersonDao extends BaseMapper<QdNotifyPersonEntity> {

	
}
