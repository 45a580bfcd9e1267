/*
 * Serves the device-alert REST endpoints under sys/qdalert: paged and filtered listing, status
 * statistics, deletion, clearing, handling, Excel export, the newest alert, popup delivery and
 * per-device summaries. Most reads and writes go through qdAlertService. Deleting, clearing and
 * handling also change work-order status, through qdWorkOrderDao or qdWorkOrderService. clearAll,
 * export, alertVoice and layerPopup only act on the devices returned by
 * sysDeviceGroupRelevanceService.queryDevice for Constant.DeviceType.DEVICE. The static popupList
 * is shared state: other code fills it through setPopupList, and layerPopup drains it at most five
 * entries per call.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;
import com.jl.common.exportEntitys.QdAlertExportEntity;
import com.jl.common.utils.Constant;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.WrapperUtils;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.dao.QdAlertDao;
import com.jl.modules.sys.dao.QdWorkOrderDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.GetAlarmI18nData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备告警Controller
 *
 */
@Api(tags = "设备告警接口")
@RestController
@RequestMapping("sys/qdalert")
public class QdAlertController {
    @Autowired
    private QdAlertService qdAlertService;
    @Autowired
    private QdWorkOrderService qdWorkOrderService;
    @Autowired
    private GetAlarmI18nData getAlarmI18nData;
    @Autowired
    private SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;
    @Resource
    private QdAlertDao qdAlertDao;

    @Resource
    private QdWorkOrderDao qdWorkOrderDao;

    /**
     * Static, so one queue is shared by every request and instance. The synchronized wrapper makes
     * each add or removeAll atomic, but iterating it still needs an explicit lock on the list
     * itself.
     */
    private final static List<QdAlertEntity> popupList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Upper bound on how many popup alerts a single layerPopup call returns and removes from the
     * queue.
     */
    private final static int SINGLE_MAX_RETURN_COUNT = 5;

    /**
     * 列表
     */
    @ApiOperation(value = "获取设备告警列表", notes = "获取设备告警分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        PageUtils page = qdAlertService.queryPage(params);

        return R.ok().put("page", page);
    }

    /**
     * 筛选查询
     */
    @ApiOperation(value = "获取筛选后的设备告警列表", notes = "获取筛选后的设备告警分页列表数据")
    @PostMapping("/queryList")
    public R queryList(@RequestBody Map<String, Object> params) {
        // Same service call as list; the filters arrive as a JSON body here instead of as query
        // parameters.
        PageUtils page = qdAlertService.queryPage(params);

        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取报警统计", notes = "获取报警统计")
    @GetMapping("/statisticsmap")
    public R statisticsmap() {
        Map<String, Object> params = new HashMap<>();
        // Forces status "1", which the per-device count below treats as unhandled, so only
        // unhandled alerts are counted.
        params.put("status", "1");
        List<Map<String, Object>> list = qdAlertService.alertStatistics(params);

        return R.ok().put("data", list);
    }

    /**
     * 查询
     */
    @ApiOperation(value = "获取地图报警统计", notes = "获取地图报警统计")
    @PostMapping("/statistics")
    public R statistics(@RequestParam Map<String, Object> params) {
        // Passes the caller's parameters straight through, with no status filter added here.
        List<Map<String, Object>> list = qdAlertService.alertStatistics(params);

        return R.ok().put("data", list);
    }

    @ApiOperation(value = "获取设备告警信息", notes = "获取设备告警信息")
    @GetMapping("/info/{id}")
    @RequiresPermissions("sys:qdalert:info")
    public R info(@PathVariable("id") Long id) {
        QdAlertEntity qdAlert = qdAlertService.selectById(id);

        return R.ok().put("qdAlert", qdAlert);
    }

    /**
     * 删除
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除告警信息", notes = "根据id批量删除告警信息")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids) {
        qdAlertService.deleteBatchIds(Arrays.asList(ids));
        // Passes the same alert ids to the work-order DAO with status 3. The alert rows are
        // already deleted at this point, and the two steps are separate calls.
        qdWorkOrderDao.updateStatus(3, Arrays.asList(ids));
        return R.ok();
    }

    /**
     * 清空
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT, actionType = LogActionType.CLEAR)
    @ApiOperation(value = "清空告警信息", notes = "清空告警信息")
    @GetMapping("/clearAll")
    public R clearAll() {
        // Clearing is limited to alerts of the listed devices; alerts of other devices remain.
        List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        Wrapper<QdAlertEntity> wrapper = WrapperUtils.applyDeviceIdFilter(
                new EntityWrapper<QdAlertEntity>(),
                userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toList())
        );
        List<QdAlertEntity> alertEntities = qdAlertService.selectList(wrapper);
        List<Long> ids = alertEntities.stream()
                .map(QdAlertEntity::getId)
                .collect(Collectors.toList());
        // With no matching alerts, both the delete and the work-order update are skipped.
        if (!ids.isEmpty()) {
            qdAlertService.deleteBatchIds(ids);
            qdWorkOrderDao.updateStatus(3, ids);
        }

        return R.ok();
    }

    /**
     * 告警名称下拉列表
     */
    @ApiOperation(value = "故障类型下拉列表", notes = "故障类型下拉分页列表数据")
    @GetMapping("/selectAlertName")
    public R selectAlertName() {
        List<Map<String, Object>> list = qdAlertService.selectDropList();

        return R.ok().put("list", list);
    }

    /**
     * 处理告警
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT, actionType = LogActionType.HANDLE)
    @ApiOperation(value = "处理告警", notes = "根据告警id处理告警")
    @PostMapping("/updateStatus")
    public R updateStatus(@RequestBody Long[] ids) {
        // One timestamp is used as the dispose time for every alert in the batch.
        Date date = new Date();
        List<QdAlertEntity> alerts = qdAlertService.selectBatchIds(Arrays.asList(ids));
        // Maps id to current status. Ids not found in the database are absent from the map, so
        // collect.get returns null for them and they are skipped below.
        Map<Long, Integer> collect = alerts.stream().collect(Collectors.toMap(QdAlertEntity::getId, QdAlertEntity::getStatus));
        List<QdAlertEntity> updateList = new LinkedList<>();
        for (Long id : ids) {
            Integer status = collect.get(id);
            // Only status 1 moves to 3. For example, ids [5,6,7] where 5 has status 1, 6 has
            // status 3 and 7 does not exist leave only 5 in updateList.
            if (status != null && status == 1) {
                // A fresh entity carrying just id, status and dispose time, rather than the loaded
                // row.
                QdAlertEntity qdAlertEntity = new QdAlertEntity();
                qdAlertEntity.setId(id);
                qdAlertEntity.setStatus(3);
                qdAlertEntity.setDisposeTime(date);
                updateList.add(qdAlertEntity);
            }
        }
        // Work orders are touched only after the alert update reports success. A failed work-order
        // update returns an error even though the alerts were already updated.
        if (qdAlertService.updateBatchById(updateList)) {
            List<Long> alertIds = updateList.stream().map(QdAlertEntity::getId).collect(Collectors.toList());
            // Finds the work orders whose alert_id is one of the handled alerts.
            List<QdWorkOrderEntity> workList = qdWorkOrderService.selectList(new EntityWrapper<QdWorkOrderEntity>().in("alert_id", alertIds));
            if (!workList.isEmpty()) {
                List<Long> workIds = workList.stream().map(QdWorkOrderEntity::getId).collect(Collectors.toList());
                if (!qdWorkOrderService.updateStatus(workIds)) {
                    return R.error();
                }
            }
            return R.ok();
        }
        return R.error();
    }

    /**
     * 告警信息导出
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT, actionType = LogActionType.EXPORT)
    @ApiOperation(value = "导出告警信息", notes = "导出告警信息")
    @GetMapping("/export")
    public void export(HttpServletResponse response) throws Exception {
        List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        // Here the device filter goes into a plain parameter map for the DAO query, rather than
        // into a query wrapper.
        Map<String, Object> params = WrapperUtils.applyDeviceIdFilter(new HashMap(), userDeviceList);
        // Rows pass through getAlarmI18nData.formAlert before being mapped to export rows.
        List<QdAlertEntity> list = getAlarmI18nData.formAlert(qdAlertDao.queryPageAllAlert(params));
        List<QdAlertExportEntity> exportList = new ArrayList<>();
        for (QdAlertEntity alert : list) {
            // Missing create or dispose times become empty strings instead of formatted dates.
            QdAlertExportEntity exportEntity = QdAlertExportEntity.builder()
                    .deviceSn(alert.getDeviceSn())
                    .regionName(alert.getRegionName())
                    .ip(alert.getIp())
                    .address(alert.getAddress())
                    .alertName(alert.getAlertName())
                    .describe(alert.getDescribe())
                    .createTime(alert.getCreateTime() == null ? "" : DateUtils.format(alert.getCreateTime(), "yyyy-MM-dd HH:mm:ss"))
                    .disposeTime(alert.getDisposeTime() == null ? "" : DateUtils.format(alert.getDisposeTime(), "yyyy-MM-dd HH:mm:ss"))
                    .build();
            // Type and status are compared after unboxing, so each row needs non-null values.
            // Types 1 and 2 share one label, 3 and 5 share another, 4 has its own, and any other
            // value gets the fallback label.
            if (alert.getAlertType() == 1 || alert.getAlertType() == 2) {
                exportEntity.setAlertType(I18nUtil.getMessage("export.alert.11"));
            } else if (alert.getAlertType() == 3 || alert.getAlertType() == 5) {
                exportEntity.setAlertType(I18nUtil.getMessage("export.alert.12"));
            } else if (alert.getAlertType() == 4) {
                exportEntity.setAlertType(I18nUtil.getMessage("export.alert.13"));
            } else {
                exportEntity.setAlertType(I18nUtil.getMessage("export.alert.14"));
            }
            // Only statuses 1, 2 and 3 get a label; any other status leaves the column unset.
            if (alert.getStatus() == 1) {
                exportEntity.setStatus(I18nUtil.getMessage("export.alert.15"));
            } else if (alert.getStatus() == 2) {
                exportEntity.setStatus(I18nUtil.getMessage("export.alert.16"));
            } else if (alert.getStatus() == 3) {
                exportEntity.setStatus(I18nUtil.getMessage("export.alert.17"));
            }
            exportList.add(exportEntity);
        }

        String fileName = I18nUtil.getMessage("export.alert") + DateUtils.format(new Date(), "yyyyMMddHHmmsss");
        ExportExcelUtils.export(response, exportList, fileName, QdAlertExportEntity.getExcelHeaders(),QdAlertExportEntity.EXCEL_FIELDS_ALERT);
    }

    /**
     * 查询最新的一条告警
     */
    @ApiOperation(value = "查询最新的一条告警", notes = "查询最新的一条告警")
    @GetMapping("/alertVoice")
    public R updateStatus() {
        List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        // Sorts by create_time descending and appends a raw "limit 1", so selectOne sees at most
        // one row: the newest alert of the listed devices.
        Wrapper<QdAlertEntity> wrapper = WrapperUtils.applyDeviceIdFilter(
                new EntityWrapper<QdAlertEntity>().orderBy("create_time", false).last("limit 1"),
                userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toList())
        );
        QdAlertEntity lastAlert = qdAlertService.selectOne(wrapper);

        // Having no alert is reported as an error carrying the device.not.data message, not as an
        // empty success.
        if (lastAlert == null) {
            return R.error(I18nUtil.getMessage("device.not.data"));
        }

        return R.ok().put("alert",lastAlert);
    }

    /**
     * Public static entry point used to queue alerts for popups. No filtering happens here;
     * layerPopup applies type and device checks when it reads.
     */
    public static void setPopupList(QdAlertEntity qdAlert) {
        popupList.add(qdAlert);
    }

    @ApiOperation(value = "返回告警弹窗数据", notes = "返回告警弹窗数据")
    @GetMapping("/layerPopup")
    public R layerPopup() {
        List<QdAlertEntity> result;
        List<QdAlertEntity> original = new ArrayList<>();
        List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        // Collected into a Set for constant-time membership checks inside the loop.
        Set<Long> deviceIds = userDeviceList.stream().map(SysDeviceGroupRelevanceEntity::getDeviceId).collect(Collectors.toSet());
        // Iterating a synchronizedList requires holding its lock; without it a concurrent add
        // could throw ConcurrentModificationException.
        synchronized (popupList) {
            for (QdAlertEntity alert : popupList) {
                // Only alert types 1 and 2 belonging to the listed devices are picked. Other
                // entries stay in the queue untouched.
                if ((alert.getAlertType() == 1 || alert.getAlertType() == 2) && deviceIds.contains(alert.getDeviceId())) {
                    original.add(alert);
                }
            }
        }

        // For example, with 7 matching alerts the first 5 are converted, returned and removed from
        // popupList. The remaining 2 stay queued for a later call.
        if (original.size() <= SINGLE_MAX_RETURN_COUNT) {
            result = new ArrayList<>(getAlarmI18nData.formAlert(original));
            // The removal happens after the lock is released; removeAll is atomic on its own
            // through the synchronized wrapper.
            popupList.removeAll(original);
            original.clear();
        } else {
            result = new ArrayList<>(getAlarmI18nData.formAlert(original.subList(0, SINGLE_MAX_RETURN_COUNT)));
            popupList.removeAll(original.subList(0, SINGLE_MAX_RETURN_COUNT));
            // Clears only the local copy's first five entries; the shared queue was already
            // trimmed on the previous line.
            original.subList(0, SINGLE_MAX_RETURN_COUNT).clear();
        }

        return R.ok().put("list", result);
    }

    @ApiOperation("通过设备id查询告警饼图")
    @GetMapping("/getAlertPieByDeviceId/{deviceId}")
    public R getAlertPieByDeviceId(@PathVariable Long deviceId) {
        List<Map<String,Object>> alertPieByDeviceId = qdAlertService.getAlertPieByDeviceId(deviceId);
        return R.ok().put("data",alertPieByDeviceId);
    }

    @ApiOperation("通过设备id查询告警")
    @GetMapping("/getDeviceAlertData/{deviceId}")
    public R getDeviceAlertData(@PathVariable Long deviceId){

        // Loads every alert of the device, whatever its status.
        List<QdAlertEntity> list = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>().eq("device_id", deviceId));

        Map<String,Object> map = new HashMap<>();

        // Counters are doubles so the rate below uses floating-point division.
        double deviceOnAlertCount = 0;
        double deviceOffAlertCount = 0;
        double deviceRateAlert = 0;

        for (QdAlertEntity alertEntity : list) {
            // Any status other than 1 counts as handled.
            if(alertEntity.getStatus()==1){//1 未处理
                ++deviceOffAlertCount;
            }else {
                ++deviceOnAlertCount;
            }
        }

        // Unhandled share as a percentage. For example, 1 unhandled of 3 gives 33.33, stored as 33
        // after the int cast. With no alerts, 0.0/0.0 is NaN, and the cast turns that into 0.
        deviceRateAlert = deviceOffAlertCount / (double)list.size() * 100;
        map.put("deviceOnAlertCount",deviceOnAlertCount );
        map.put("deviceOffAlertCount",deviceOffAlertCount );
        map.put("deviceRateAlert",(int)deviceRateAlert );
        return R.ok().put("deviceAlertData",map);
    }
}
