package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.config.entity.QdAlertNotifyEntity;

import java.util.Map;

/**
 * Alert notify settings: global sms/email/work-order switches kept in system config, plus
 * per-alert switches stored in the entity table.
 */
public interface QdAlertNotifyService extends IService<QdAlertNotifyEntity> {

    /**
     * 查询告警通知总开关的状态
     * @return
     */
    Map<String, Object> getNotifySwitch();

    /**
     * 分页查询所有告警通知
     * @param page
     * @param limit
     * @return
     */
    PageUtils getNotifyList(int page, int limit);

    /**
     * 设置告警通知总开关状态
     * @param type
     */
    void setNotifySwitch(int type, boolean status);

    /**
     * 单个报警类型设置通知开关
     * @param id
     * @param type
     * @param status
     * @return
     */
    boolean setNotifySwitchByAlert(long id, int type, boolean status);

    /**
     * 判断是否需要发送短信或邮件
     * @param alertId
     * @param mod 1、短信 2、邮件
     * @return
     */
    boolean needSendNotify(int alertType,int alertId, int mod);

    /**
     * 获取人员-警告通知分页信息
     * @param personId
     * @return
     */
    PageUtils getPageByPerson(int personId, int page, int limit);
}
