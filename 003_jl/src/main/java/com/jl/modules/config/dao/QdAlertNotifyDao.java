package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.QdAlertNotifyEntity;

/**
 * 平台告警提醒数据访问 Dao
 */
public interface QdAlertNotifyDao extends BaseMapper<QdAlertNotifyEntity> {

    /**
     * 是否配置提醒
     * @param alertType 告警类型
     * @param alertId 告警id
     * @param alertWay 告警通知方式
     */
    Integer needSendNotify(int alertType, int alertId, int alertWay);
}
