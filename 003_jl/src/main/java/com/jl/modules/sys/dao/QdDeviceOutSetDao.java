/*
 * Mapper for QdDeviceOutSetEntity rows that adds a batch insert whose int result is the affected
 * row count.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceOutSetEntity;

import java.util.List;

/**
 * <p>设备输出设置 Dao接口</p>
 *
 */
public interface QdDeviceOutSetDao extends BaseMapper<QdDeviceOutSetEntity> {
    int insertList(List<QdDeviceOutSetEntity> list);
}
