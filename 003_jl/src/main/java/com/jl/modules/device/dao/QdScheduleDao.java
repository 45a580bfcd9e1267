package com.jl.modules.device.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.device.entity.QdDeviceScheduleEntity;

/**
 * 设备定时任务dao
 */
public interface QdScheduleDao extends BaseMapper<QdDeviceScheduleEntity> {

}
