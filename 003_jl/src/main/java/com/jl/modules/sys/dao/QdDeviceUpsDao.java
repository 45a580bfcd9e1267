package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceUpsEntity;

import java.util.List;

/**
 * <p>UPS Dao接口</p>
 *
 */
public interface QdDeviceUpsDao extends BaseMapper<QdDeviceUpsEntity> {
    /**
     * 批量新增设备UPS实体(表)
     *
     * @param upsList
     * @return void
     */
    void insertList(List<QdDeviceUpsEntity> upsList);
}
