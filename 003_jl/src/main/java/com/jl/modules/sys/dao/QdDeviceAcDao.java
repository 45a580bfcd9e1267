/*
 * Mapper for QdDeviceAcEntity rows, where BaseMapper supplies the single-row CRUD.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceAcEntity;

import java.util.List;

/**
 * <p>空调 Dao接口</p>
 *
 */
public interface QdDeviceAcDao extends BaseMapper<QdDeviceAcEntity> {
    /**
     * Inserts the whole list in one call, and MyBatis returns the affected row count as the int.
     */
    int insertList(List<QdDeviceAcEntity> list);

}
