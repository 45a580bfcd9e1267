package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceIpEntity;

/**
 * <p>网络设备</p>
 *
 */
public interface QdDeviceIpDao extends BaseMapper<QdDeviceIpEntity> {

}
