/*
 * Mapper for QdEcHistoryEntity whose added query returns a list of strings selected by a device id
 * and an int type.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdEcHistoryEntity;

import java.util.List;

/**
 * <p>告警命令记录 Dao接口</p>
 *
 */
public interface QdEcHistoryDao extends BaseMapper<QdEcHistoryEntity> {

    List<String> queryPno(Long deviceId, int type);
}
