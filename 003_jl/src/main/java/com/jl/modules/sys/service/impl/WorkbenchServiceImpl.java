/*
 * Builds dashboard data: today's and open alert counts with the open work-order count, device and
 * alert chart rows, and the five newest open alerts. The summary and the latest-alerts list limit
 * results to device ids from queryDevice with the DEVICE type, passed through
 * WrapperUtils.applyDeviceIdFilter. The two chart methods pass params straight to their DAO and
 * carry DeviceFilter annotations. Alert rows go through GetAlarmI18nData before they are returned.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.annotation.DeviceFilter;
import com.jl.common.utils.Constant;
import com.jl.common.utils.WrapperUtils;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.WorkbenchDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.service.WorkbenchService;
import com.jl.modules.utils.GetAlarmI18nData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("workbenchService")
public class WorkbenchServiceImpl implements WorkbenchService {

    @Resource
    private QdDeviceDao qdDeviceDao;
    @Resource
    private WorkbenchDao workbenchDao;
    @Autowired
    private QdAlertServiceImpl qdAlertService;
    @Autowired
    private QdWorkOrderServiceImpl qdWorkOrderService;
    @Autowired
    private GetAlarmI18nData getAlarmI18nData;
    @Autowired
    private SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

    @Override
    public Map<String, Integer> getSummary() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        // Builds today's local midnight as "yyyy-MM-dd 00:00:00". The gt filter is strictly
        // greater, so an alert created exactly at midnight does not count as today's.
        String date = simpleDateFormat.format(now) + " 00:00:00";
        List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        // The same list of device ids limits all three counts below.
        List<Long> deviceIds = userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toList());
        // 今日告警数
        int todayAlertCount = qdAlertService.selectCount(WrapperUtils.applyDeviceIdFilter(new EntityWrapper<QdAlertEntity>().gt("create_time", date),deviceIds));
        // 状态为 1 的告警数
        int alertCount = qdAlertService.selectCount(WrapperUtils.applyDeviceIdFilter(new EntityWrapper<QdAlertEntity>().eq("status", "1"),deviceIds));
        // 状态为 1 的工单数
        int workCount = qdWorkOrderService.selectCount(WrapperUtils.applyDeviceIdFilter(new EntityWrapper().eq("status", "1"),deviceIds));
        // The keys are the names the caller reads: todayAlertCount, alertCount and workCount.
        Map<String, Integer> map = new HashMap<>();
        map.put("todayAlertCount", todayAlertCount);
        map.put("alertCount", alertCount);
        map.put("workCount", workCount);
        return map;
    }

    @Override
    @DeviceFilter(type = Constant.DeviceType.ALL)
    public List<Map<String, Object>> getPieChart(Map<String, Object> params) {
        // Params go to the DAO unchanged; any device limit must already be in them when this call
        // is made.
        return qdDeviceDao.deviceStatistics(params);
    }

    @Override
    @DeviceFilter(type = Constant.DeviceType.ALL)
    public List<Map<String, Object>> getAlertChart(Map<String, Object> params) {
        List<Map<String, Object>> alertChart = workbenchDao.getAlertChart(params);
        // Chart rows are passed through formMap before they are returned, rather than handed back
        // raw.
        return getAlarmI18nData.formMap(alertChart);
    }

    @Override
    public List<QdAlertEntity> getAlertByLastFive() {
        List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        List<Long> deviceIds = userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toList());
        // Open alerts with status "1", newest first. The limit 5 is appended verbatim as SQL by
        // last(), and the device-id filter is applied to the same wrapper.
        List<QdAlertEntity> qdAlertEntities = qdAlertService.selectList(WrapperUtils.applyDeviceIdFilter(new EntityWrapper<QdAlertEntity>().eq("status", "1").orderBy("create_time", false).last("limit 5"),deviceIds));
        return getAlarmI18nData.formAlert(qdAlertEntities);
    }

}
