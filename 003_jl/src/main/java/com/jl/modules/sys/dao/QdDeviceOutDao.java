/*
 * Mapper for QdDeviceOutEntity that adds a batch insert returning a row count and a per-device
 * status update.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceOutEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>设备输出状态 Dao接口</p>
 *
 */
public interface QdDeviceOutDao extends BaseMapper<QdDeviceOutEntity> {
     int insertList(List<QdDeviceOutEntity> outList);

    void updateStatusByDeviceId(@Param("id")Long deviceId,@Param("type") int type);

}
