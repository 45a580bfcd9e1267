package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.app.entity.dto.OrderPageDTO;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;

import java.util.List;
import java.util.Map;

/**
 * 设备-工单
 */
public interface QdWorkOrderService extends IService<QdWorkOrderEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(Map<String, Object> params);

    /**
     * 查询所有订单
     *
     * @return
     */
    List<QdWorkOrderEntity> queryAll();

    /**
     * 工单状态统计
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> workOrderStatisticsSection(Map<String, Object> params);

    /**
     * 无主工单列表
     *
     * @param params
     * @return
     */
    PageUtils queryUnclaimedOrder(Map<String, Object> params);

    /**
     * 生成停用停运工单
     *
     * @param alert
     * @param device
     */
    void insertOfflineOrder(QdAlertEntity alert, QdDeviceEntity device);

    /**
     * 删除工单
     *
     * @param day
     * @return
     */
    int deleteLimit(int day);

    /**
     * 查询工单饼状图
     *
     * @param deviceId
     * @return
     */
    List<Map<String, Object>> getOrderPieByDeviceId(Long deviceId);

    /**
     * 订单统计饼状图
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> getOrderPieByDeviceId(Map<String, Object> params);

    /**
     * 根据告警日志生成工单
     *
     * @param alertId
     * @return
     */
    QdWorkOrderEntity generateOrderByAlertId(Long alertId);

    /**
     * 抢工单：仅当工单仍无人领取时写入
     *
     * @param workOrder 已设置 accountId 的工单
     * @return 工单在此期间已被他人领取时为 false
     */
    boolean collectOrder(QdWorkOrderEntity workOrder);

    /**
     * 生成工单
     *
     * @param alert
     * @return
     */
    QdWorkOrderEntity generateOrderByAlert(QdAlertEntity alert);

    /**
     * 离线、离线解除工单生成
     *
     * @param status
     * @param type
     * @param alertEntity
     */
    void generateOrder(int status, int type, QdAlertEntity alertEntity);

    /**
     * 删除无效工单
     *
     * @param alertId
     */
    void deleteOrder(Long alertId);

    /**
     * 根据告警日志生成工单
     *
     * @param alertId
     * @return
     */
    int saveOrderByAlertId(Long alertId);

    /**
     * 工单列表
     *
     * @return
     */
    List<Map<String, Object>> selectDropList();

    /**
     * 根据app端账号ID查询工单列表
     *
     * @param accountId
     * @param orderStatus
     * @return
     */
    List<QdWorkOrderEntity> getOrderByAccountId(Long accountId, int orderStatus);

    /**
     * 工单列表分页
     *
     * @param accountId
     * @param app
     * @return
     */
    Page<QdWorkOrderEntity> getOrderPageByAccountId(Long accountId, OrderPageDTO app);

    /**
     * 小程序首页，订单统计饼状图
     *
     * @return
     */
    Map<String, Object> getOrderDataHome();

    /**
     * 根据id修改工单状态
     *
     * @param listId
     * @return
     */
    boolean updateStatus(List<Long> listId);

    /**
     * 查询该设备关联的工单
     *
     * @param params
     * @return
     */
    List<QdWorkOrderEntity> selectByDeviceId(Map<String, Object> params);

    /**
     * 工单设备保修报修数量
     *
     * @param params
     * @return
     */
    Map<String, List<Object>> getAllOrderLineStatistics(Map<String, Object> params);

    /**
     * 独立人员异常工单总数
     *
     * @param params
     * @return
     */
    Map<String, List<Object>> getAllPersonStatistics(Map<String, Object> params);
}
