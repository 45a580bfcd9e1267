/*
 * Mapper for QdOnlineRateEntity whose one added query turns a params map into a list of entities.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdOnlineRateEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>在线率 Dao接口</p>
 *
 */
public interface QdOnlineRateDao extends BaseMapper<QdOnlineRateEntity> {

	List<QdOnlineRateEntity> getOnlineRateList(Map<String, Object> params);
}
