/*
 * Serves alert records: a paged list whose filters are turned into stored type codes and alert
 * ids, statistics and chart rows passed through the i18n formatter before return, pruning once a
 * configured count is passed, and the raising and closing of the fiber link alert for a device.
 * deviceFiberLinkFail and deviceReconnection share state through three flags: device status (2 on
 * failure, 1 on reconnection), the alert-in row's state (1 once raised, 0 once cleared) and the
 * alert's status (1 while open, 2 once disposed). The flag written by one call decides what the
 * next call does.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.annotation.DeviceFilter;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdAlertDao;
import com.jl.modules.sys.dao.QdDeviceAlertInDao;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdWorkOrderDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.AlarmType;
import com.jl.modules.utils.GetAlarmI18nData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdAlertService")
public class QdAlertServiceImpl extends ServiceImpl<QdAlertDao, QdAlertEntity> implements QdAlertService {
    private static final Logger log = LoggerFactory.getLogger(QdAlertServiceImpl.class);
    @Resource
    private QdAlertDao qdAlertDao;
    @Resource
    private QdDeviceDao qdDeviceDao;
    @Autowired
    private GetAlarmI18nData getAlarmI18nData;
    @Resource
    private QdDeviceAlertInDao qdDeviceAlertInDao;
    @Resource
    private QdWorkOrderDao qdWorkOrderDao;
    @Autowired
    private QdWorkOrderService qdWorkOrderService;

    @Autowired
    private SysConfigService sysConfigService;
    /**
     * SimpleDateFormat and DecimalFormat are not thread-safe, so getAlertNumberChartByDate clones
     * these shared instances on each call instead of using them directly.
     */
    private static final SimpleDateFormat SF = new SimpleDateFormat("yyyy-MM-dd");
    private static final DecimalFormat DF = new DecimalFormat("#.##");

    /**
     * 分页查询报警信息，支持按区域、报警类型和报警名称过滤
     */
    @Override
    @DeviceFilter(type = Constant.DeviceType.ALL)
    public PageUtils queryPage(Map<String, Object> params) {
        // Query reads the paging values from params, and they are reused in every PageUtils
        // returned below, the error paths included.
        Query<QdAlertEntity> query = new Query<>(params);
        try {
            List<String> regionIds = (List<String>) params.get("regionIds");
            if (regionIds != null && !regionIds.isEmpty()) {
                query.put("regionIds", regionIds);
            }
            // Each requested type is mapped to the stored codes it covers: 1 gives 1 and 2, 2
            // gives 5 and 3, 3 gives 4, and 9 gives 99. Any other value adds nothing, so a request
            // of [7] still puts an empty list into the query.
            List<Integer> alertTypes = (List<Integer>) params.get("alertTypes");
            if (alertTypes != null && !alertTypes.isEmpty()) {
                List<Integer> queryAlertTypes = new LinkedList<>();
                for (Integer alertType : alertTypes) {
                    if (alertType.equals(1)) {
                        queryAlertTypes.add(1);
                        queryAlertTypes.add(2);
                    } else if (alertType.equals(2)) {
                        queryAlertTypes.add(5);
                        queryAlertTypes.add(3);
                    } else if (alertType.equals(3)) {
                        queryAlertTypes.add(4);
                    } else if (alertType.equals(9)) {
                        queryAlertTypes.add(99);
                    }
                }
                query.put("alertTypes", queryAlertTypes);
            }
            // Each entry carries alert_type and warnno. String.valueOf lets them arrive as numbers
            // or strings. The HashSet drops ids that two entries share.
            List<Map<String, String>> alertNames = (List<Map<String, String>>) params.get("alertNames");
            if (alertNames != null && !alertNames.isEmpty()) {
                Set<String> alertIds = new HashSet<>();
                for (Map<String, String> alertName : alertNames) {
                    // A missing key becomes the text "null", parseInt throws, and the catch below
                    // returns an empty page.
                    int type = Integer.parseInt(String.valueOf(alertName.get("alert_type")));
                    int warnno = Integer.parseInt(String.valueOf(alertName.get("warnno")));
                    alertIds.addAll(qdAlertDao.selectIdByTypeAndWarnno(type, warnno));
                }
                // When no ids match, the name filter matches nothing and an empty page is returned.
                if (alertIds.isEmpty()) {
                    return new PageUtils(new LinkedList<>(), 0, query.getLimit(), query.getCurrPage());
                }
                query.put("ids", alertIds);
            }
            // The count and the page read the same query, so total always reflects the same
            // filters as the rows listed.
            int total = qdAlertDao.allAlertCount(query);
            List<QdAlertEntity> list = getAlarmI18nData.formAlert(qdAlertDao.queryPageAllAlert(query));
            return new PageUtils(list, total, query.getLimit(), query.getCurrPage());
        } catch (Exception e) {
            log.error("查询报警信息失败", e);
            return new PageUtils(new LinkedList<>(), 0, query.getLimit(), query.getCurrPage());
        }
    }

    /**
     * 警报统计
     */
    @Override
    public List<Map<String, Object>> alertStatistics(Map<String, Object> m) {
        List<Map<String, Object>> mapList = qdAlertDao.alertStatistics(m);
        // Rows are passed through formMap so that alert names come back localized.
        return getAlarmI18nData.formMap(mapList);
    }

    @Override
    public int selectCountByDevice() {
        return qdAlertDao.selectCountByDevice();
    }

    @Override
    public int deleteLimit(int deleteLimit) {
        return qdAlertDao.deleteLimit(deleteLimit);
    }

    @Override
    public Map<String, Object> selectByDate(int day) {
        return qdAlertDao.selectByDate(day);
    }

    @Override
    public List<Map<String, Object>> getAlertPieByDeviceId(Long deviceId) {
        List<Map<String, Object>> alertPie = qdAlertDao.getAlertPieByDeviceId(deviceId);
        return getAlarmI18nData.formMap(alertPie);
    }

    @Override
    public List<Map<String, Object>> getAlertPieByDeviceId(Map<String, Object> params) {
        // An absent or blank deviceId skips the query and returns an empty list. A deviceId that
        // isn't a String fails the cast.
        if (StringUtils.isNotBlank((String) params.get("deviceId"))) {
            List<Map<String, Object>> alertPie = qdAlertDao.getAlertPieByDeviceIdAndDate(params);
            return getAlarmI18nData.formMap(alertPie);
        }
        return new ArrayList<>();
    }

    @Override
    public void deleteAlert() {
        // Counts every alert row and compares it with the ALERT_COUNT setting. A value that isn't
        // an integer string makes parseInt throw. Zero or a negative value turns pruning off. For
        // example, with a limit of 1000 and 1200 rows, deleteLimit(1000) runs for work orders
        // first and then for alerts.
        int count = this.selectCount(new EntityWrapper<>());
        int maxCount = Integer.parseInt(sysConfigService.getValue("ALERT_COUNT"));
        if (maxCount > 0 && count > maxCount) {
            qdWorkOrderService.deleteLimit(maxCount);
            this.qdAlertDao.deleteLimit(maxCount);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceFiberLinkFail(QdDeviceEntity device) {
        // The device is written only when its status actually changes, so repeated failure reports
        // don't rewrite the row.
        if (device.getStatus() != 2) {
            device.setStatus(2);
            qdDeviceDao.updateById(device);
        }
        // Finds the fiber link alert-in setting for this device. When there is none, only the
        // device status is updated. When there are several, only the first is used.
        List<QdDeviceAlertInEntity> alertInList = qdDeviceAlertInDao.selectList(new EntityWrapper<QdDeviceAlertInEntity>().eq("device_id", device.getDeviceId())
                .eq("warnno", AlarmType.FIBER_LINK.getWarnno()));
        if (alertInList.isEmpty()) {
            return;
        }
        QdDeviceAlertInEntity alertIn = alertInList.get(0);
        // The alert is raised only when the setting is not already raised (state 0) and its switch
        // is "1". After the first report the state is 1, so further failure reports change nothing
        // here until a reconnection resets it.
        if (alertIn != null && alertIn.getState() == 0 && "1".equals(alertIn.getSwitchs())) {
            QdAlertEntity alert = this.selectOne(new EntityWrapper<QdAlertEntity>()
                    .eq("device_id", device.getDeviceId())
                    .eq("alert_type", AlarmType.FIBER_LINK.getType())
                    .eq("alert_id", alertIn.getId())
                    .eq("status", 1));
            if (alert == null) {
                QdAlertEntity entity = new QdAlertEntity();
                entity.setDeviceId(device.getDeviceId());
                entity.setDeviceSn(device.getSerialNumber());
                entity.setAlertType(AlarmType.FIBER_LINK.getType());
                entity.setAlertId(alertIn.getId());
                entity.setStatus(1);
                entity.setCreateTime(new Date());
                this.insert(entity);
                qdWorkOrderService.insertOfflineOrder(entity, device);
            } else {
                alert.setCreateTime(new Date());
                alert.setStatus(1);
                alert.setDisposeTime(null);
                this.updateAllColumnById(alert);

                // Both branches create an offline work order, passing either the new entity or the
                // reused alert.
                qdWorkOrderService.insertOfflineOrder(alert, device);
            }
            // State 1 marks the alert as raised. The method is transactional, so an exception
            // anywhere rolls back the device, alert, work order and state writes together.
            alertIn.setState(1);
            qdDeviceAlertInDao.updateById(alertIn);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceReconnection(QdDeviceEntity device) {
        // Mirrors the failure path: the device is set to status 1 only when it differs.
        if (device.getStatus() != 1) {
            device.setStatus(1);
            qdDeviceDao.updateById(device);
        }
        List<QdDeviceAlertInEntity> alertInList = qdDeviceAlertInDao.selectList(new EntityWrapper<QdDeviceAlertInEntity>().eq("device_id", device.getDeviceId())
                .eq("warnno", AlarmType.FIBER_LINK.getWarnno()));
        if (alertInList.isEmpty()) {
            return;
        }
        QdDeviceAlertInEntity alertIn = alertInList.get(0);
        // Unlike the failure path, there is no switch or state check here, so the state is reset
        // to 0 whenever a setting row exists, even with the switch off.
        if (alertIn != null) {
            QdAlertEntity alert = this.selectOne(new EntityWrapper<QdAlertEntity>()
                    .eq("device_id", device.getDeviceId()).eq("alert_type", AlarmType.FIBER_LINK.getType())
                    .eq("alert_id", alertIn.getId())
                    .eq("status", 1));
            // Closes the open fiber link alert by stamping a dispose time and setting status 2.
            // updateById writes only the non-null fields of this loaded row.
            if (alert != null) {
                alert.setDisposeTime(new Date());
                alert.setStatus(2);
                this.updateById(alert);
                // The work order is linked through alert_id to the alert's own id, and only an
                // open one (status 1) is closed.
                QdWorkOrderEntity workOrder = qdWorkOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("alert_id", alert.getId())
                        .eq("status", 1));
                if (workOrder != null && workOrder.getStatus() != 2) {
                    workOrder.setStatus(2);
                    qdWorkOrderService.updateById(workOrder);
                }
            }
            // Resetting the state to 0 lets the next link failure raise a new alert.
            alertIn.setState(0);
            qdDeviceAlertInDao.updateById(alertIn);
        }
    }

    @Override
    public List<Map<String, Object>> selectDropList() {
        return getAlarmI18nData.formMap(qdAlertDao.selectDropList());
    }

    @Override
    public List<QdAlertEntity> selectTuDay() {
        // Returned as stored; unlike the other lists here, it is not passed through the i18n
        // formatter.
        return baseMapper.selectTuDay();
    }

    @Override
    public List<Map<String, Object>> selectTopDay() {
        // Rows are localized first, then each becomes a name/data pair for a chart, with an empty
        // color key.
        List<QdAlertEntity> list = baseMapper.selectTopDay();
        list = getAlarmI18nData.formAlert(list);
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (QdAlertEntity alertEntity : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", alertEntity.getAlertName());
            map.put("data", alertEntity.getData());
            map.put("color", "");
            mapList.add(map);
        }
        return mapList;
    }

    @Override
    public List<Map<String, Object>> selectTopMoon() {
        // Same shape as selectTopDay, but without the color key.
        List<QdAlertEntity> list = baseMapper.selectTopMoon();
        list = getAlarmI18nData.formAlert(list);
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (QdAlertEntity alertEntity : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", alertEntity.getAlertName());
            map.put("data", alertEntity.getData());
            mapList.add(map);
        }
        return mapList;
    }

    @Override
    public List<Map<String, Object>> selectTopDevice() {
        // Here the series name is the device serial number, not the alert name.
        List<QdAlertEntity> list = baseMapper.selectTopDevice();
        list = getAlarmI18nData.formAlert(list);
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (QdAlertEntity alertEntity : list) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", alertEntity.getDeviceSn());
            map.put("data", alertEntity.getData());
            mapList.add(map);
        }
        return mapList;
    }

    @Override
    public List<QdAlertEntity> selectByDeviceId(Map<String, Object> param) {
        // Each condition flag skips its clause when false. The time range depends only on
        // startTime being set, and endTime is passed as it stands.
        List<QdAlertEntity> qdAlertEntities = this.selectList(new EntityWrapper<QdAlertEntity>()
                .eq(StringUtils.isNotBlank((String) param.get("deviceId")), "device_id", param.get("deviceId"))
                .between(StringUtils.isNotBlank((String) param.get("startTime")), "create_time", param
                        .get("startTime"), param.get("endTime")));
        return getAlarmI18nData.formAlert(qdAlertEntities);
    }

    @Override
    public Map<String, Object> getAlertNumberChartByDate(Map<String, Object> param, Map<String, Map<String, Object>> tableMap) {
        // Local clones shadow the shared formats, so concurrent calls never share formatter state.
        SimpleDateFormat SF = (SimpleDateFormat) QdAlertServiceImpl.SF.clone();
        DecimalFormat DF = (DecimalFormat) QdAlertServiceImpl.DF.clone();
        // type must be present, because equals on a null type throws. Type 1 charts alert counts,
        // and any other value charts work order counts.
        Integer type = (Integer) param.get("type");
        List<Map<String, Object>> data;
        if (type.equals(1)) {
            data = qdAlertDao.alertNumberByDate(param);
        } else {
            data = qdWorkOrderDao.orderNumberByDate(param);
        }

        List<Object> xAxisData = new LinkedList<>();
        List<Object> totalData = new LinkedList<>();
        List<Object> status1List = new LinkedList<>();
        List<Object> status2List = new LinkedList<>();
        List<Object> status3List = new LinkedList<>();
        double sumRate = 0.0;
        double status2Rate = 0.0;
        double status3Rate = 0.0;
        int count = 0;
        Map<String, Object> result = new HashMap<>();
        // Each row holds one day. total must be a Long and the three status values BigDecimal, or
        // the casts fail.
        for (Map<String, Object> element : data) {
            element.put("date", SF.format((Date) element.get("alert_date")));
            xAxisData.add(SF.format((Date) element.get("alert_date")));
            long total = (long) element.get("total");
            double status1 = ((BigDecimal) element.get("status1")).doubleValue();
            double status2 = ((BigDecimal) element.get("status2")).doubleValue();
            double status3 = ((BigDecimal) element.get("status3")).doubleValue();
            totalData.add(total);
            // Days with a zero total are left out of the averages, which avoids dividing by zero.
            // For example, with day 1 at 4 and 1 of 10, day 2 at 0, and day 3 at 5 and 0 of 5,
            // count is 2. The status2 average is (0.4 + 1.0) / 2 = 0.7 and the status3 average is
            // (0.1 + 0) / 2 = 0.05.
            if ((long) element.get("total") > 0) {
                status2Rate += status2 / total;
                status3Rate += status3 / total;
                count++;
            }
            status1List.add(status1);
            status2List.add(status2);
            status3List.add(status3);

            // tableMap must already hold an entry for every "yyyy-MM-dd" day returned, or put
            // throws. The "a" and "o" prefixes let one call for alerts and one for orders fill the
            // same row map.
            Map<String, Object> map = tableMap.get(SF.format((Date) element.get("alert_date")));
            if (type.equals(1)) {
                map.put("aTotal", total);
                map.put("aStatus1", status1);
                map.put("aStatus2", status2);
                map.put("aStatus3", status3);
            } else {
                map.put("oTotal", total);
                map.put("oStatus1", status1);
                map.put("oStatus2", status2);
                map.put("oStatus3", status3);
            }
        }
        // Each series is a localized line-chart entry holding the per-day values, in the same
        // order as xAxisData.
        Map<String, Object> totalLineData = new HashMap<>();
        totalLineData.put("name", I18nUtil.getMessage("report.device.8"));
        totalLineData.put("type", "line");
        totalLineData.put("data", totalData);

        Map<String, Object> status1LineData = new HashMap<>();
        status1LineData.put("name", I18nUtil.getMessage("export.alert.15"));
        status1LineData.put("type", "line");
        status1LineData.put("data", status1List);

        Map<String, Object> status2LineData = new HashMap<>();
        status2LineData.put("name", I18nUtil.getMessage("export.alert.16"));
        status2LineData.put("type", "line");
        status2LineData.put("data", status2List);


        Map<String, Object> status3LineData = new HashMap<>();
        status3LineData.put("name", I18nUtil.getMessage("export.alert.17"));
        status3LineData.put("type", "line");
        status3LineData.put("data", status3List);

        result.put("xAxisData", xAxisData);
        result.put("totalData", totalLineData);
        result.put("status1List", status1LineData);
        result.put("status2List", status2LineData);
        result.put("status3List", status3LineData);
        // originData is the query rows themselves, each now carrying the added "date" string.
        result.put("originData", data);
        if (count > 0) {
            List<Map<String, Object>> avgRate = new ArrayList<>();
            String s2r = DF.format(status2Rate / count);
            String s3r = DF.format(status3Rate / count);
            Map<String, Object> map = new HashMap<>();
            map.put("name", I18nUtil.getMessage("report.alert.8"));
            map.put("value", s2r);
            avgRate.add(map);
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", I18nUtil.getMessage("report.alert.9"));
            map1.put("value", s3r);
            avgRate.add(map1);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("name", I18nUtil.getMessage("report.alert.10"));
            // The third share is 1 minus the two rounded shares, so the three displayed values add
            // up to 1. For example, "0.7" and "0.05" give 0.25.
            map2.put("value", DF.format(1 - Double.parseDouble(s2r) - Double.parseDouble(s3r)));
            avgRate.add(map2);
            result.put("avgRate", avgRate);
        } else {
            // When no day had a positive total, the averages are returned as an empty list rather
            // than as zeros.
            result.put("avgRate", new ArrayList<>());
        }

        return result;
    }
}
