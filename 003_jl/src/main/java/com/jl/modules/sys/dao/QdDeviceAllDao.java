/*
 * Mapper for QdDeviceAllEntity whose two added methods take the same kind of params map, one
 * returning entity rows and one an int count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceAllEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>设备 Dao接口</p>
 *
 */
public interface QdDeviceAllDao extends BaseMapper<QdDeviceAllEntity> {
	int allDeviceAllCount(Map<String, Object> params);
	List<QdDeviceAllEntity> queryPageAllDeviceAll(Map<String, Object> params);
}
