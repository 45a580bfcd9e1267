package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.config.entity.QdAlertPersonEntity;
import com.jl.modules.config.entity.QdNotifyPersonEntity;

import java.util.List;

/**
 * 人-消息服务层接口
 */
public interface QdNotifyPersonService extends IService<QdNotifyPersonEntity> {


    /**
     * 获取警告-人分页信息
     * @param alertId
     * @return
     */
    PageUtils getPageByAlert(int alertId, int page, int limit);

    /**
     * 设置某个人能接收的通知
     * @param personId
     * @param notifyId
     * @return
     */
    boolean setNotifyByPerson(int personId, int[] notifyId);

    /**
     * 删除某个人的警告通知
     * @param personId
     * @param notifyId
     * @return
     */
    boolean delNotifyByPerson(int personId, int[] notifyId);

    /**
     * 删除某个警告通知的接收人员
     * @param notifyId
     * @param personId
     * @return
     */
    boolean delNotifyByAlert(int notifyId, int[] personId);

    /**
     * 警告不通知某些人
     * @param alertId
     * @param persons
     * @return
     */
    boolean addNotNotifyPerson(int alertId, int[] persons);

    /**
     * 警告不通知的人员列表（为未包含的人）
     * @param alertId
     * @param page
     * @param limit
     * @return
     */
    public PageUtils getPersonsByNotNotify(int alertId, int page, int limit);

    /**
     * 查询报警接收人手机号码
     * @param warNo
     * @return
     */
    List<String> queryNotifyPersonByWarnno(Long warNo, int alertType);

    /**
     * 获取警告-人分页信息
     * @param alertId
     * @return
     */
    PageUtils getCopyPersonList(int alertId, int page, int limit);

    /**
     * 复制人通知权限
     * @param alertId
     * @param personIds
     * @return
     */
    boolean copyPerson(int alertId, Integer[] personIds);

    /**
     * 人员信息转换
     * @param personList
     * @return
     */
    public List<QdAlertPersonEntity> getTransformPersonList(List<QdAlertPersonEntity> personList);
}
