package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceMacEntity;

/**
 * <p>设备编号 Dao接口</p>
 *
 */
public interface QdDeviceMacDao extends BaseMapper<QdDeviceMacEntity> {

    /**
     * 逻辑删除，解绑设备
     *
     * @param ids
     */
    void unboundById(String ids);
}
