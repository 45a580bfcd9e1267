/*
 * MyBatis-Plus mapper for QdWorkOrderEntity. BaseMapper supplies generic CRUD, and each added
 * method is bound by name to a MyBatis statement that returns entities, counts, id lists or rows
 * as column-to-value maps.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdWorkOrderEntity;

import java.util.List;
import java.util.Map;

public interface QdWorkOrderDao extends BaseMapper<QdWorkOrderEntity> {
    /**
     *<pre>分页查询全部</pre>
     * @param params 查询参数
     * @return
     */
    List<QdWorkOrderEntity> queryPageAllWorkOrder(Map<String,Object> params);

    /**
     * Takes its filters in a map whose keys must match the names the bound statement reads.
     */
    int allWorkOrderCount(Map<String,Object> params);

    List<Map<String,Object>> workOrderStatisticsSection(Map<String,Object> params);

    /**
     *<pre>删除指定日期以前的数据</pre>
     * @param days
     * @return 删除的行数
     */
    int deleteLimit(int days);

    List<Map<String,Object>> getOrderPieByDeviceId(Long deviceId);

    List<Map<String,Object>> getOrderPieByDeviceIdAndDate(Map<String,Object> params);

    List<Map<String,Object>> selectDropList();

    /**
     * Takes two bare int arguments and returns the matching ids as strings rather than Long.
     */
    List<String> selectIdByTypeAndWarnno(int type,int warnno);

    List<Map<String,Object>> getOrderDataHome();

    List<Map<String, Object>> getAllOrderStatistics(Map<String, Object> params);

    List<Map<String, Object>> getAllOrderLineStatistics(Map<String, Object> params);

    List<Map<String, Object>> getAllDeliveryOrderStatistics(Map<String, Object> params);

    List<Map<String, Object>> getAllPersonStatistics(Map<String, Object> params);

    List<Map<String, Object>> orderNumberByDate(Map<String, Object> params);

    /**
     * Returns void, so callers cannot learn how many rows the status change touched.
     */
    void updateStatus(int status,List<Long> ids);

}
