/*
 * MyBatis-Plus mapper for scheduled job rows, adding a map-driven batch status update that returns
 * an int.
 */
package com.jl.modules.job.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.job.entity.ScheduleJobEntity;

import java.util.Map;

public interface ScheduleJobDao extends BaseMapper<ScheduleJobEntity> {

    /**
     * 批量更新状态
     */
    int updateBatch(Map<String, Object> map);
}
