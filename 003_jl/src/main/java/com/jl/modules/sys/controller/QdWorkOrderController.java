/*
 * REST controller for work orders that serves PC and app clients: paged lists, one order's detail
 * with its device's IP, address, coordinates and the assignee's phone, and the order's state
 * changes. Assigning, rush dispatch and grabbing each act only on orders with status 1. Assigning
 * writes the account and order type 1, then queues one SMS task per updated order through
 * NotifyQueue, with text built by GenerateNotify. Rush dispatch clears the account and sets type
 * 2, which is what collectWorkOrder requires before an account can claim the order. Export turns
 * every order into spreadsheet rows with localized type, status and duration labels.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exportEntitys.QdWorkOrderExportEntity;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.notify.config.GenerateNotify;
import com.jl.modules.notify.config.NotifyDelayed;
import com.jl.modules.notify.config.NotifyQueue;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdAccountService;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.GetAlarmI18nData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工单接口
 *
 */
@Api(tags="工单接口")
@AllArgsConstructor
@RestController
@RequestMapping("sys/qdworkorder")
@Slf4j
public class QdWorkOrderController {
    /**
     * Services and helpers are final and filled through the constructor Lombok generates, so the
     * controller holds no request state of its own.
     */
    private final QdWorkOrderService qdWorkOrderService;
    private final QdAlertService qdAlertService;
    private final QdAccountService qdAccountService;
    private final QdDeviceService qdDeviceService;
    private final QdDeviceIpService qdDeviceIpService;
    /**
     * Receives the SMS tasks that assignAccount builds after a successful dispatch.
     */
    private final NotifyQueue notifyQueue;

    private final GenerateNotify generateNotify;

    /**
     * Localizes the fields of work orders in place; queryByOrderNo passes a one-element list
     * through it.
     */
    private final GetAlarmI18nData getAlarmI18nData;

    /**
     * One SimpleDateFormat is shared by every request, and SimpleDateFormat keeps mutable parsing
     * state, so all use goes through formatDate, which locks it.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Renders a date as year-month-day and 24-hour hours:minutes:seconds; export checks for a null
     * date before calling it.
     */
    private static String formatDate(Date date) {
        synchronized (SIMPLE_DATE_FORMAT) {
            return SIMPLE_DATE_FORMAT.format(date);
        }
    }

    /**
     * PC端获取工单列表信息
     */
    @ApiOperation(value = "获取工单列表", notes = "获取工单分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        // All filtering and paging is left to queryPage, which receives the raw query-string
        // parameters.
        PageUtils page = qdWorkOrderService.queryPage(params);
        return R.ok().put("page", page);
    }

    /**
     * PC端获取筛选后的设备告警列表
     */
    @ApiOperation(value = "获取筛选后的设备告警列表", notes = "获取筛选后的设备告警分页列表数据")
    @PostMapping("/queryList")
    public R queryList(@RequestBody Map<String, Object> params) {
        // Same query as list, but the filters arrive as a JSON body, which allows richer criteria
        // than a query string.
        PageUtils page = qdWorkOrderService.queryPage(params);
        return R.ok().put("page", page);
    }


    /**
     * App端获取工单列表
     *
     * @param params 查询参数
     *      searchType 1、未认领的工单，2、进行中的工单，3、待复核的工单
     */
    @GetMapping("/listByAccount")
    public R listByAccount(@RequestParam Map<String, Object> params) {
        // searchType is required: a missing key makes toString throw on null, and a non-numeric
        // value makes parseInt throw.
        int searchType = Integer.parseInt(params.get("searchType").toString());
        PageUtils page;
        if (searchType == 1) {
            // Unclaimed orders use their own query instead of a status filter on queryPage.
            page = qdWorkOrderService.queryUnclaimedOrder(params);
        } else if (searchType == 2) {
            // Types 2 and 3 reuse queryPage by writing a status into the caller's map, replacing
            // any status the caller sent: type 2 filters status 1, type 3 status 4.
            params.put("status", "1");
            page = qdWorkOrderService.queryPage(params);
        } else if (searchType == 3) {
            params.put("status", "4");
            page = qdWorkOrderService.queryPage(params);
        } else {
            // Any other searchType returns a plain error without a page.
            return R.error();
        }
        return R.ok().put("page", page);
    }

    /**
     * app端通过工单号获取工单相信信息
     */
    @ApiOperation(value = "获取工单详情信息（App）", notes = "根据工单号获取工单详情信息（运维app使用）")
    @GetMapping("/queryByOrderNo/{orderNo}")
    public R queryByOrderNo(@PathVariable("orderNo") String orderNo) {
        //获取设备的ip，地址，经纬度
        Map<String, String> map1 = new HashMap<>();
        // The order is found by its order number, not its id; an unknown number stops here with a
        // localized message.
        QdWorkOrderEntity workOrder = qdWorkOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("order_no", orderNo));
        if(workOrder == null) return R.error(I18nUtil.getMessage("order.cannot.find"));
        // The IP row is optional: without one, the response carries an empty string for ip.
        QdDeviceIpEntity deviceIp = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("device_id", workOrder.getDeviceId()));
        String ip = deviceIp == null ? null : deviceIp.getIp();
        // The device row is read by the order's device id, and its fields are read directly below,
        // so it has to exist.
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(workOrder.getDeviceId());
        String tel = "";
        // Phone and assignee name are filled only for assigned orders; otherwise tel stays empty
        // and the name is left as loaded.
        if(workOrder.getAccountId() != null){
            QdAccountEntity account = qdAccountService.selectById(workOrder.getAccountId());
            tel = account.getPhone();
            workOrder.setAccountName(account.getName());
        }

        // Every device value is sent as a string, with null turned into "", so the app never
        // receives null fields here.
        map1.put("ip", ip == null ? "" : ip);
        map1.put("address", qdDeviceEntity.getAddress() == null ? "" : qdDeviceEntity.getAddress());
        map1.put("lon", qdDeviceEntity.getLon() == null ? "" : qdDeviceEntity.getLon());
        map1.put("lat", qdDeviceEntity.getLat() == null ? "" : qdDeviceEntity.getLat());
        map1.put("tel", tel == null ? "" : tel);
        // The create time is formatted into the string field the app shows; the finish time is
        // formatted only when present.
        workOrder.setCreateTimeStr(formatDate(workOrder.getCreateTime()));
        if(workOrder.getFinishTime() != null && !workOrder.getFinishTime().equals("")){
            workOrder.setFinishTimeStr(formatDate(workOrder.getFinishTime()));
        }
        Map<String, Object> map3 = new HashMap<>();
        // formWorkOrder works on lists, so the order is wrapped in a one-element list and read
        // back with get(0) after localization.
        List<QdWorkOrderEntity> list = Collections.singletonList(workOrder);
        getAlarmI18nData.formWorkOrder(list);
        map3.put("orderInfo", list.get(0));
        map3.put("deviceInfo", map1);
        return R.ok().put("orderDetail", map3);

    }

    /**
     * app维修完成工单
     */
    @Log(moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_WORK_ORDER,
            actionType = LogActionType.HANDLE,
            operatorType = LogOperatorType.MOBILE)
    @ApiOperation(value = "维修完成（App）", notes = "根据工单号维修完成工单（运维app使用）")
    @GetMapping("/repair/{orderNo}")
    public R repair(@PathVariable("orderNo") String orderNo) {
        //获取工单告警状态
        QdWorkOrderEntity qdWorkOrder = qdWorkOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("order_no", orderNo));
        // The order's linked alert decides whether repair may finish: the order must exist and its
        // alert id must lead to an alert row.
        QdAlertEntity qdAlertEntity = qdAlertService.selectById(qdWorkOrder.getAlertId());
        //告警表,获取告警状态
        if (qdAlertEntity.getStatus() == 2){
            // Only an alert in status 2 allows the order to move to status 2; any other alert
            // status ends with device.alert.cannot.clear.
            qdWorkOrder.setStatus(2);
            // The finish time is set before the duration, because takenTime is computed from the
            // finish and create times.
            qdWorkOrder.setFinishTime(new Date());
            String takenTime = DateUtils.getTimeDifference(qdWorkOrder.getFinishTime(), qdWorkOrder.getCreateTime());
            qdWorkOrder.setTakenTime(takenTime);
            // The reply depends only on whether updateById reports a written row.
            if (qdWorkOrderService.updateById(qdWorkOrder)){
                return R.ok(I18nUtil.getMessage("repair.successful"));
            } else {
                return R.error(I18nUtil.getMessage("repair.failed"));
            }
        }
        return R.error(I18nUtil.getMessage("device.alert.cannot.clear"));
    }

    /**
     *  获取工单统计信息
     */
    @ApiOperation(value = "获取工单统计", notes = "获取工单统计信息")
    @PostMapping("/statistics")
    public R statistics(@RequestParam Map<String, Object> params) {
        // Statistics are read from form parameters and grouped entirely in the service.
        List<Map<String, Object>> list2 =qdWorkOrderService.workOrderStatisticsSection(params);
        return R.ok().put("dataStu", list2);
    }


    /**
     * 工单信息(工单详情)
     */
    @ApiOperation(value = "获取工单信息", notes = "根据id获取工单信息")
    @GetMapping("/info/{id}")
    @RequiresPermissions("sys:qdworkorder:info")
    public R info(@PathVariable("id") Long id) {
        // This is the only endpoint here guarded by a Shiro permission check,
        // sys:qdworkorder:info.
        QdWorkOrderEntity qdWorkOrder = qdWorkOrderService.selectById(id);

        return R.ok().put("qdWorkOrder", qdWorkOrder);
    }


    /**
     * 指定人员派发工单
     * @param params 参数集合
     *     工单id集合 workOrderIds 和 维护人id accountId
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_WORK_ORDER, actionType = LogActionType.ASSIGN_ORDER)
    @ApiOperation(value = "指定人员派发工单（app）", notes = "根据工单号和维护人员指定派发工单（运维app使用）")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "workOrderIds", value = "工单号集合", required = true),
            @ApiImplicitParam(name = "accountId", value = "维护人员id", required = true)
    })
    @PostMapping("/assignAccount")
    public R assignAccount(@RequestBody Map<String, Object> params) {
        // accountId is cast to String, so the JSON must send it as a string; the order ids may be
        // numbers or strings, since each is converted through String.valueOf and Long.valueOf
        // below.
        String accountId = (String) params.get("accountId");
        List<? extends java.io.Serializable> workOrderIds = (List<? extends java.io.Serializable>) params.get("workOrderIds");
        // Both an account and at least one order id are required; otherwise the request ends with
        // dispatch.failed at the bottom.
        if (StringUtils.isNotBlank(accountId) && !CollectionUtils.isEmpty(workOrderIds)) {
            QdAccountEntity account = qdAccountService.selectById(accountId);
            if (account == null)
                return R.error(I18nUtil.getMessage("work.order.3"));
            // An account in status 2 cannot receive orders.
            if (account.getStatus() == 2)
                return R.error(I18nUtil.getMessage("account.are.disabled"));
            // All requested orders are loaded in one query; ids with no row are just absent from
            // the result.
            List<QdWorkOrderEntity> orders = qdWorkOrderService.selectBatchIds(workOrderIds);
            if (orders.isEmpty()) {
                return R.error(I18nUtil.getMessage("work.order.4"));
            }
            // Orders are keyed by id so the loop can follow the request's id order and skip ids
            // that were not found.
            Map<Long, QdWorkOrderEntity> collect = orders.stream().collect(Collectors.toMap(QdWorkOrderEntity::getId, i -> i));
            List<QdWorkOrderEntity> updateList = new LinkedList<>();
            // Only orders in status 1 are reassigned. For example, with ids "7" and "9", where 9
            // is missing or has another status, only order 7 is updated.
            for (Object workOrderId : workOrderIds) {
                QdWorkOrderEntity order = collect.get(Long.valueOf(String.valueOf(workOrderId)));
                if (order == null || order.getStatus() != 1)
                    continue;
                // An order already held by this same account aborts the whole request with
                // work.order.8 before anything is written, naming that order and the account.
                if (order.getAccountId() != null && String.valueOf(order.getAccountId()).equals(accountId))
                    return R.error(I18nUtil.getMessage("work.order.8", new Object[]{order.getOrderNo(), account.getName()}));
                order.setOrderType(1);
                order.setAccountId(Long.valueOf(accountId));
                updateList.add(order);
            }
            // An empty updateList and a failed batch update both end in work.order.5, so no SMS is
            // sent unless the orders were saved.
            if (!updateList.isEmpty() && qdWorkOrderService.updateBatchById(updateList)) {
                // SMS needs the account's phone; without one, the assignment still counts as done
                // and only a warning is logged.
                if (StringUtils.isNotBlank(account.getPhone())) {
                    // Devices and alerts for all updated orders are fetched in two batch queries
                    // and keyed by id, so each order finds its own rows without a query per order.
                    List<Long> deviceIds = updateList.stream().map(QdWorkOrderEntity::getDeviceId).collect(Collectors.toList());
                    List<QdDeviceEntity> devices = this.qdDeviceService.selectBatchIds(deviceIds);
                    Map<Long, QdDeviceEntity> deviceMap = devices.stream().collect(Collectors.toMap(QdDeviceEntity::getDeviceId, i -> i));
                    List<Long> alertIds = updateList.stream().map(QdWorkOrderEntity::getAlertId).collect(Collectors.toList());
                    List<QdAlertEntity> alerts = this.qdAlertService.selectBatchIds(alertIds);
                    Map<Long, QdAlertEntity> alertMap = alerts.stream().collect(Collectors.toMap(QdAlertEntity::getId, i -> i));
                    for (QdWorkOrderEntity workOrder : updateList) {
                        // An order whose device or alert row is missing is skipped, so it gets no
                        // SMS while the others still do.
                        QdDeviceEntity device = deviceMap.get(workOrder.getDeviceId());
                        if (device == null)
                            continue;
                        QdAlertEntity alert = alertMap.get(workOrder.getAlertId());
                        if (alert == null)
                            continue;
                        // Each task has the account's phone as its only recipient and text from
                        // getWorkOrderSms for this order, alert, device and account.
                        NotifyDelayed notifyDelayed = new NotifyDelayed(1, Collections.singletonList(account.getPhone()), 2,
                                this.generateNotify.getWorkOrderSms(workOrder, alert, device, account));
                        this.notifyQueue.addTask(notifyDelayed);
                    }
                    return R.ok();
                }
                log.warn("用户【{}】未填写手机号，发送派单短信失败！", account.getName());
                return R.ok();
            } else {
                return R.error(I18nUtil.getMessage("work.order.5"));
            }
        }
        return R.error(I18nUtil.getMessage("dispatch.failed"));
    }

    @Log(moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_WORK_ORDER,
            actionType = LogActionType.ASSIGN_ORDER)
    @ApiOperation(value = "派发抢工单（app）", notes = "根据工单号派发抢工单（运维app使用）")
    @PostMapping("/sendRushOrder")
    public R sendRushOrder(@RequestBody Long [] orderIds) {
        // Orders are loaded by the ids in the body; if none is found, the request fails with
        // order.no.not.exist.
        List<QdWorkOrderEntity> orders = qdWorkOrderService.selectBatchIds(Arrays.asList(orderIds));
        if (orders.isEmpty()) {
            return R.error(I18nUtil.getMessage("order.no.not.exist"));
        }
        List<QdWorkOrderEntity> updateList = new LinkedList<>();
        for (QdWorkOrderEntity order : orders) {
            // Only status 1 orders become rush orders: the account is cleared and the type set to
            // 2, which are the values collectWorkOrder checks for.
            if (order.getStatus() == 1) {
                order.setAccountId(null);
                order.setOrderType(2);
                updateList.add(order);
            }
        }
        if (!updateList.isEmpty()) {
            // updateAllColumnBatchById writes every column, including the null account id; a
            // MyBatis-Plus updateById with default settings skips null fields and would leave the
            // old account in place.
            if (qdWorkOrderService.updateAllColumnBatchById(updateList)) {
                return R.ok(I18nUtil.getMessage("dispatch.successful"));
            } else {
                return R.error(I18nUtil.getMessage("dispatch.failed"));
            }
        }
        // None of the found orders were in status 1, so nothing was dispatched.
        return R.error(I18nUtil.getMessage("work.order.5"));
    }

    @Log(moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_WORK_ORDER,
            actionType = LogActionType.RUSH_ORDER,
            operatorType = LogOperatorType.MOBILE)
    @ApiOperation(value = "用户抢工单（app）", notes = "根据工单号派发抢工单（运维app使用）")
    @PostMapping("/collectWorkOrder")
    public synchronized R collectWorkOrder(@RequestBody  Map<String, Object> params) {
        // The method is synchronized on this controller, so grabs in one process run one at a time
        // and two requests cannot both pass the check and claim the same order. A missing orderNo
        // becomes the text "null" and matches no order. The order must exist, have type 2, no
        // account and status 1.
        QdWorkOrderEntity workOrder = qdWorkOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("order_no", params.get("orderNo") + ""));
        //抢工单，先判断工单抢工单类型、accountId、工单状态。
        if (workOrder == null || workOrder.getOrderType() != 2 || workOrder.getAccountId() != null || workOrder.getStatus() != 1) {
            return R.error(I18nUtil.getMessage("grabbing.failed2"));
        }
        //保存工单信息
        QdAccountEntity account = qdAccountService.selectById(params.get("accountId") + "");
        // An unknown account gives grabbing.failed1; a false result from collectOrder gives
        // grabbing.failed2, the same message as a failed check.
        if(account != null){
            workOrder.setAccountId(account.getId());
            if (!qdWorkOrderService.collectOrder(workOrder)) {
                return R.error(I18nUtil.getMessage("grabbing.failed2"));
            }
            return R.ok(I18nUtil.getMessage("grabbing.successful"));
        }
        return R.error(I18nUtil.getMessage("grabbing.failed1"));
    }

    /**
     * 删除工单
     */
    @Log(moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_WORK_ORDER,
            actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除工单", notes = "删除工单")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids) {
        // Deletes the given ids and answers ok whatever the service returns.
        qdWorkOrderService.deleteBatchIds(Arrays.asList(ids));

        return R.ok();
    }

    /**
     * 清空所有工单
     */
    @Log(moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_WORK_ORDER,
            actionType = LogActionType.CLEAR)
    @ApiOperation(value = "清空所有工单", notes = "清空所有工单")
    @GetMapping("/clearAll")
    public R clearAll() {
        // An EntityWrapper with no conditions matches every row, so this removes all work orders.
        qdWorkOrderService.delete(new EntityWrapper<>());
        return R.ok();
    }

    /**
     * 告警名称下拉列表
     */
    @GetMapping("/selectAlertName")
    public R selectAlertName() {
        // Drop-down entries of alert names come straight from the service.
        List<Map<String, Object>> list = qdWorkOrderService.selectDropList();
        return R.ok().put("list", list);
    }

    /**
     * 处理工单
     *
     * @param ids:工单id
     */
    @Log(moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_WORK_ORDER,
            actionType = LogActionType.HANDLE)
    @ApiOperation(value = "处理工单", notes = "根据id处理工单")
    @PostMapping("/updateStatus")
    public R updateStatus(@RequestBody Long[] ids) {
        // 批量修改状态已处理
        boolean b = qdWorkOrderService.updateStatus(Arrays.asList(ids));
        // The reply depends only on the boolean from the service's batch status update.
        if (b) return R.ok();
        return R.error();
    }

    /**
     * 导出工单
     */
    @Log(moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_WORK_ORDER,
            actionType = LogActionType.EXPORT)
    @ApiOperation(value = "导出工单", notes = "导出工单分页列表数据")
    @GetMapping("/export")
    public void export(HttpServletResponse response) {
        // queryAll loads every order without paging, including joined fields such as device SN,
        // region and assignee name that the export rows copy.
        List<QdWorkOrderEntity> list = qdWorkOrderService.queryAll();
        List<QdWorkOrderExportEntity> exportList = new ArrayList<>();
        for (QdWorkOrderEntity workOrder : list) {
            QdWorkOrderExportEntity entity = QdWorkOrderExportEntity.builder()
                    .orderNo(workOrder.getOrderNo())
                    .deviceSn(workOrder.getDeviceSn())
                    .ip(workOrder.getIp())
                    .regionName(workOrder.getRegionName())
                    .address(workOrder.getAddress())
                    .alertName(workOrder.getAlertName())
                    .describe(workOrder.getDescribe())
                    .accountName(workOrder.getAccountName())
                    .createTime(workOrder.getCreateTime()==null?"": formatDate(workOrder.getCreateTime()))
                    .finishTime(workOrder.getFinishTime() == null?"" : formatDate(workOrder.getFinishTime()))
                    .takenTime(workOrder.getTakenTime())
                    .build();
            // Order types 1 and 2 get their own labels; any other value, such as an unset type,
            // gets the third label.
            if(workOrder.getOrderType() == 1){
                entity.setOrderType(I18nUtil.getMessage("export.work.order.14"));
            }else if(workOrder.getOrderType() == 2){
                entity.setOrderType(I18nUtil.getMessage("export.work.order.15"));
            }else {
                entity.setOrderType(I18nUtil.getMessage("export.work.order.16"));
            }
            // Only statuses 1 to 3 get a label; other statuses, such as the 4 that listByAccount
            // filters on, leave the cell empty.
            if(workOrder.getStatus() == 1){
                entity.setStatus(I18nUtil.getMessage("export.alert.15"));
            }else if(workOrder.getStatus() == 2){
                entity.setStatus(I18nUtil.getMessage("export.alert.16"));
            }else if(workOrder.getStatus() == 3){
                entity.setStatus(I18nUtil.getMessage("export.alert.17"));
            }

            // The stored duration uses Chinese unit words; each one is replaced by its localized
            // word plus a space. For example, 1天2小时 becomes 1, the day label, a space, 2, the hour
            // label and a space.
            if(StringUtils.isNotBlank(workOrder.getTakenTime())){
                entity.setTakenTime(workOrder.getTakenTime().replace("天", I18nUtil.getMessage("day") + " ")
                        .replace("小时", I18nUtil.getMessage("hour") + " ")
                        .replace("分钟", I18nUtil.getMessage("minute") + " ")
                        .replace("秒", I18nUtil.getMessage("second") + " "));
            }
            exportList.add(entity);
        }
        // The file name is a localized prefix followed by the current time, so exports made at
        // different times get different names.
        String fileName = I18nUtil.getMessage("export.work.order")+DateUtils.format(new Date(), "yyyyMMddHHmmsss");
        // The header list and the field-name list from the export entity set the columns and their
        // order.
        ExportExcelUtils.export(response, exportList, fileName,QdWorkOrderExportEntity.getExcelHeaders(), QdWorkOrderExportEntity.EXCEL_FIELDS_WORK_ORDER);
    }

    @ApiOperation("通过设备id查询工单饼图")
    @GetMapping("/getOrderPieByDeviceId/{deviceId}")
    public R getOrderPieByDeviceId(@PathVariable Long deviceId){

        // Pie-chart data for one device is grouped entirely by the service.
        List<Map<String, Object>> data =  qdWorkOrderService.getOrderPieByDeviceId(deviceId);
        return R.ok().put("data",data);
    }

    /**
     * 根据告警id生成工单
     */
    @ApiOperation(value = "根据告警id生成工单", notes = "根据告警id生成工单")
    @GetMapping("/saveOrderByAlertId/{alertId}")
    public R saveOrderByAlertId(@PathVariable Long alertId) {
        // The service reports its outcome as a code: 1 means created, codes 2 to 4 each map to
        // their own localized error, and any other value gives a plain error.
        int result = qdWorkOrderService.saveOrderByAlertId(alertId);
        if(result == 1)  return R.ok();
        if(result == 2) return R.error(I18nUtil.getMessage("generate.order.error.1"));
        if(result == 3) return R.error(I18nUtil.getMessage("generate.order.error.2"));
        if(result == 4 ) return R.error(I18nUtil.getMessage("generate.order.error.3"));
        return R.error();
    }

}
