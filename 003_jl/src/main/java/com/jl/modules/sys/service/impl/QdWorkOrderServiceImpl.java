/*
 * Manages work orders raised from alerts: paged and per-account queries, chart statistics,
 * creation, claiming and closing. queryPage builds a Query from request parameters and narrows it
 * by region, order type and alert names. It then counts and fetches rows through the DAO and hands
 * them to getAlarmI18nData for localized names. generateOrder decides per alert whether an order
 * is inserted at once, parked in Redis under a delay key, or skipped; deleteOrder closes the open
 * orders of a recovered alert and removes that same key. generateOrderByAlert is where an alert is
 * mapped into a new, unsaved order with status 1.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.annotation.DeviceFilter;
import com.jl.common.utils.Constant;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.OrderNoGenerator;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.common.utils.WrapperUtils;
import com.jl.modules.app.entity.dto.OrderPageDTO;
import com.jl.modules.config.dao.QdAlertNotifyDao;
import com.jl.modules.config.entity.QdAlertNotifyEntity;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.notify.SendNotifyService;
import com.jl.modules.sys.dao.QdAlertDao;
import com.jl.modules.sys.dao.QdDeviceAlertOutDao;
import com.jl.modules.sys.dao.QdWorkOrderDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.AlarmType;
import com.jl.modules.utils.GetAlarmI18nData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Inherited methods such as insert, update, selectList and selectPage work on the work-order
 * table, while the injected qdWorkOrderDao serves the custom queries.
 */
@Service("qdWorkOrderService")
public class QdWorkOrderServiceImpl extends ServiceImpl<QdWorkOrderDao, QdWorkOrderEntity> implements QdWorkOrderService {

    private static final Logger log = LoggerFactory.getLogger(QdWorkOrderServiceImpl.class);

    @Resource
    private QdWorkOrderDao qdWorkOrderDao;

    @Resource
    private QdAlertDao qdAlertDao;

    @Resource
    private QdAlertNotifyDao qdAlertNotifyDao;

    @Resource
    private QdDeviceAlertOutDao qdDeviceAlertOutDao;

    /**
     * Fills localized alarm names into orders or result rows; called after most reads before data
     * is returned.
     */
    @Autowired
    private GetAlarmI18nData getAlarmI18nData;
    @Autowired
    private SendNotifyService sendNotifyService;

    /**
     * Holds alerts whose order creation is delayed, keyed by
     * RedisKeys.getDelayGenerateOrderKey(alert id); written by generateOrder and cleared by
     * deleteOrder.
     */
    @Autowired
    private RedisUtils redisUtils;

    /**
     * Read by generateOrder: a GENERATE_ORDER value of "2" turns off automatic order creation.
     */
    @Autowired
    private SysConfigService sysConfigService;

    /**
     * Supplies the devices visible to the current user, used by queryAll to restrict orders.
     */
    @Autowired
    private SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;


    /**
     * 分页
     * @param params
     * @return
     */
    @Override
    @DeviceFilter( type = Constant.DeviceType.ALL )
    public PageUtils queryPage(Map<String, Object> params){

        // Query reads the paging values from params; its limit and current page are used for the
        // DAO call and for every returned PageUtils, including the empty ones. It is built outside
        // the try so the catch block can still use it.
        Query<QdAlertEntity> query = new Query(params);


        // A failure inside this block is logged and turned into an empty page with total 0 instead
        // of an exception.
        try {
            //根据区域过滤
            List<String> regionIds = (List<String>) params.get("regionIds");
            // A null or empty list leaves the region filter off, so orders from all regions pass.
            if (regionIds != null && !regionIds.isEmpty()){
                query.put("regionIds", regionIds);
            }

            //过滤工单类型
            List<Integer> orderTypes = (List<Integer>) params.get("orderTypes");
            if(orderTypes != null && !orderTypes.isEmpty()){
                query.put("orderTypes",orderTypes);
            }

            // Each entry needs alert_type and warnno. The ids matching each pair are merged into
            // one set, so an order matched by two entries is counted once. For example, entries
            // (1, 5) and (2, 7) yield the union of both id lists. String.valueOf tolerates numeric
            // values. A missing key becomes "null", parseInt throws, and the catch returns an
            // empty page.
            List<Map<String,String>> alertNames = (List<Map<String,String>>) params.get("alertNames");
            if(alertNames != null && !alertNames.isEmpty()){
                Set<String> workOrderIds = new HashSet<>();
                int type,warnno;
                for(Map<String,String> alertName : alertNames){
                    type = Integer.parseInt(String.valueOf(alertName.get("alert_type")));
                    warnno = Integer.parseInt(String.valueOf(alertName.get("warnno")));
                    workOrderIds.addAll(qdWorkOrderDao.selectIdByTypeAndWarnno(type,warnno));
                }
                // When no order matches any alert name, no order passes the alert-name filter,
                // so an empty page is returned.
                if(workOrderIds.isEmpty()){
                    return new PageUtils(new LinkedList<>(),0,query.getLimit(),query.getCurrPage());
                }
                // Restricts the page and the count to the ids matched above.
                query.put("ids", workOrderIds);
            }

            // The total is counted with the same query before the page is fetched, so it covers
            // all matches and not only the current page.
            int total = qdWorkOrderDao.allWorkOrderCount(query);

            List<QdWorkOrderEntity> list = qdWorkOrderDao.queryPageAllWorkOrder(query);

            // The return value is not used; the localized names are expected on the list entries
            // themselves.
            getAlarmI18nData.formWorkOrder(list);

            return new PageUtils(list, total,query.getLimit(),query.getCurrPage());
        } catch (Exception e){
            log.error("查询工单信息失败", e);
            return new PageUtils(new LinkedList<>(),0,query.getLimit(),query.getCurrPage());
        }

    }


    /**
     * Unpaged list over the same DAO query as queryPage, restricted only to the devices the
     * current user may see.
     */
    @Override
    public List<QdWorkOrderEntity> queryAll() {
        //App 调用过滤设备
        List<SysDeviceGroupRelevanceEntity> userDeviceList =
                sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);

        List<QdWorkOrderEntity> list = qdWorkOrderDao.queryPageAllWorkOrder(
                WrapperUtils.applyDeviceIdFilter(new HashMap<>(),userDeviceList));

        getAlarmI18nData.formWorkOrder(list);
        return list;
    }

    @Override
    public List<Map<String, Object>> selectDropList() {
        List<Map<String, Object>> warnnoList = qdWorkOrderDao.selectDropList();

        return getAlarmI18nData.formMap(warnnoList);
    }

    /**
     * 工单统计
     * @param map
     * @return
     */
    @Override
    public List<Map<String, Object>> workOrderStatisticsSection(Map<String, Object> map) {
        // Rows arrive with fixed processed and unprocessed labels from the DAO. Those two are
        // replaced by the current locale's "processed" and "undisposed" messages, and any other
        // name is left unchanged. A null name becomes "null" and falls to the default branch.
        List<Map<String, Object>> mapList= qdWorkOrderDao.workOrderStatisticsSection(map);

        for (Map<String, Object> stringObjectMap : mapList) {
            switch (String.valueOf(stringObjectMap.get("name"))) {
                case "已处理":
                    stringObjectMap.put("name", I18nUtil.getMessage("processed"));
                    break;
                case "未处理":
                    stringObjectMap.put("name", I18nUtil.getMessage("undisposed"));
                    break;
                default:
                    break;
            }
        }
        return mapList;
    }

    /**
     * 查询未认领工单
     * @param params
     * @return
     */
    @Override
    public PageUtils queryUnclaimedOrder(Map<String, Object> params) {
        // Restricts the query to open (status 1) orders of type 2 that no account holds. The
        // caller's map is changed in place. accountId is removed so the caller's own id does not
        // narrow the result, and accountIsNull asks for orders without an account.
        params.put("orderTypes",Collections.singletonList("2"));
        params.put("status","1");
        // 未认领工单登录账号id为空
        params.remove("accountId");
        params.put("accountIsNull", "1");
        return this.queryPage(params);
    }


    /**
     * 生成告警工单-光纤下线并发送告警通知
     * @param qdAlert
     * @param device
     */
    @Override
    public void insertOfflineOrder(QdAlertEntity qdAlert, QdDeviceEntity device) {
        // 生成工单
        this.generateOrder(1, AlarmType.FIBER_LINK.getWarnno(), qdAlert);

        // 发送通知
        sendNotifyService.sendNotify(device, qdAlert, AlarmType.FIBER_LINK.getWarnno(),1);
    }

    @Override
    public int deleteLimit(int maxCount) {
        return qdWorkOrderDao.deleteLimit(maxCount);
    }

    /**
     *获取设备处理工单饼状图
     * @return
     */
    @Override
    public List<Map<String, Object>> getOrderPieByDeviceId(Long deviceId) {
        // Pie rows for one device, with names localized by formMap.
        List<Map<String, Object>> orderPieByDeviceId = qdWorkOrderDao.getOrderPieByDeviceId(deviceId);
        return getAlarmI18nData.formMap(orderPieByDeviceId);
    }

    @Override
    public List<Map<String, Object>> getOrderPieByDeviceId(Map<String, Object> params) {
        // deviceId must be a String when present; a blank or missing id returns an empty list
        // without querying.
        if (StringUtils.isNotBlank((String) params.get("deviceId"))) {
            List<Map<String, Object>> orderPieByDeviceId = qdWorkOrderDao.getOrderPieByDeviceIdAndDate(params);
            return getAlarmI18nData.formMap(orderPieByDeviceId);
        }
        return new ArrayList<>();
    }

    /**
     * 生成告警事件工单
     * @param alertId
     * @return
     */
    @Override
    public QdWorkOrderEntity generateOrderByAlertId(Long alertId) {
        // An unknown id gives a null alert, and generateOrderByAlert then returns null. The order
        // is only built here, not saved.
        QdAlertEntity alert = qdAlertDao.selectById(alertId);
        return generateOrderByAlert(alert);
    }

    @Override
    public boolean collectOrder(QdWorkOrderEntity workOrder) {
        // Only a row still without an account is written, so of two grabs at once only one wins.
        return update(workOrder, new EntityWrapper<QdWorkOrderEntity>().eq("order_no", workOrder.getOrderNo()).isNull("account_id"));
    }

    @Override
    public QdWorkOrderEntity generateOrderByAlert(QdAlertEntity alert) {
        // A null alert yields null. alertId stores the alert's row id and alertSubId stores the
        // alert's own alertId. alertMessageTime keeps when the alert was raised. createTime is
        // now, and it is the base for takenTime when the order is closed.
        if (alert != null) {
            QdWorkOrderEntity workOrderEntity = new QdWorkOrderEntity();
            workOrderEntity.setDeviceId(alert.getDeviceId());
            workOrderEntity.setDeviceSn(alert.getDeviceSn());
            workOrderEntity.setOrderNo((OrderNoGenerator.getOrderIdByTime()));
            workOrderEntity.setAlertId(alert.getId());
            workOrderEntity.setAlertSubId(alert.getAlertId());
            workOrderEntity.setAlertType(alert.getAlertType());
            workOrderEntity.setType(alert.getType());
            workOrderEntity.setStatus(1);
            workOrderEntity.setAlertMessageTime(alert.getCreateTime());
            workOrderEntity.setCreateTime(new Date());
            return workOrderEntity;
        }
        return null;
    }

    @Override
    public void generateOrder(int alertType, int warnno, QdAlertEntity alert ) {
        //当前为手动生成所有告警工单
        if("2".equals(sysConfigService.getValue("GENERATE_ORDER"))){
            return;
        }

        if (alert == null) {
            return;
        }

        // Alert types 1, 3, 4 and 5 take their settings from alert-notify rows matched by type and
        // warnno, and type 2 from the device alert-out row. Any other type creates nothing.
        if (alertType == 1
                ||alertType == 3
                ||alertType == 4
                ||alertType == 5) {
            List<QdAlertNotifyEntity> qdAlertNotifyEntities = qdAlertNotifyDao.selectList(new EntityWrapper<QdAlertNotifyEntity>()
                    .eq("alert_type",alertType)
                    .eq("alert_id",warnno));

            // Without a notify row an order is inserted at once; with rows only the first is
            // consulted, and generation can be switched off there.
            if(CollectionUtils.isEmpty(qdAlertNotifyEntities)){
                qdWorkOrderDao.insert(generateOrderByAlert(alert));
            }else {
                QdAlertNotifyEntity entity = qdAlertNotifyEntities.get(0);
                if(entity.isGenerateOrder()){
                    Integer generateDelayTime = entity.getGenerateDelayTime();
                    // A delay of 0 inserts immediately. Otherwise the alert is stored in Redis
                    // with generateDelayTime passed as the expiry. For example, with a delay of
                    // 30, the alert's delay key is set, and a recovery handled by deleteOrder
                    // before then deletes it.
                    if(generateDelayTime.equals(0)){
                        qdWorkOrderDao.insert(generateOrderByAlert(alert));
                    }else {
                        //当前缓存中插入告警
                        redisUtils.set(RedisKeys.getDelayGenerateOrderKey(alert.getId()),alert,generateDelayTime);
                    }
                }
            }
        }else if(alertType == 2){
            // The alert's alertId is the id of its alert-out configuration; a missing row or one
            // with generation off creates no order.
            QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutDao.selectById(alert.getAlertId());
            if(alertOut == null || !alertOut.isGenerateOrder()){
                return;
            }
            Integer generateDelayTime = alertOut.getGenerateDelayTime();
            if(generateDelayTime.equals(0)){
                qdWorkOrderDao.insert(generateOrderByAlert(alert));
            }else {
                //当前缓存中插入告警
                redisUtils.set(RedisKeys.getDelayGenerateOrderKey(alert.getId()),alert,generateDelayTime);
            }
        }
    }

    /**
     * 告警恢复时删除工单
     * @param alertId
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteOrder(Long alertId) {
        // 未处理的工单
        List<QdWorkOrderEntity> workList = qdWorkOrderDao.selectList(new EntityWrapper<QdWorkOrderEntity>()
                .eq("alert_id", alertId)
                .eq("status", 1));

        // 修改工单状态
        if (!workList.isEmpty()) {
            // One timestamp is shared, so all orders closed by this call get the same finish time.
            Date now = new Date();
            for (QdWorkOrderEntity order : workList) {
                order.setStatus(2);
                order.setFinishTime(now);
                // takenTime is the span from the order's creation to now, as computed by
                // DateUtils.getTimeDifference.
                order.setTakenTime(DateUtils.getTimeDifference(now,order.getCreateTime()));
            }
            this.updateBatchById(workList);
        }

        //删除缓存中告警信息
        redisUtils.delete(RedisKeys.getDelayGenerateOrderKey(alertId));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public int saveOrderByAlertId(Long alertId) {
        // Result codes: 1 order created, 2 an order already exists for the alert in any status, 3
        // alert not found, 4 alert status is not 1, 5 the order could not be built or inserted.
        int flag;
        QdWorkOrderEntity hasOrder = this.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("alert_id", alertId));

        if(hasOrder != null){
            flag = 2;
        }
        else {
            QdAlertEntity alert = qdAlertDao.selectById(alertId);
            if(alert == null){
                flag = 3;
            }else if(alert.getStatus().equals(1)){
                QdWorkOrderEntity order = generateOrderByAlert(alert);
                if(order != null){
                    flag = this.insert(order) ? 1 : 5;
                }
                else {
                    flag = 5;
                }
            }
            else {
                flag = 4;
            }
        }
        return flag;
    }

    @Override
    public Map<String, List<Object>> getAllOrderLineStatistics(Map<String, Object> param) {
        List<Map<String, Object>> allOrderLineStatistics = qdWorkOrderDao.getAllOrderLineStatistics(param);
        // The return value of formMap is ignored; the rows passed in are what get pivoted below.
        getAlarmI18nData.formMap(allOrderLineStatistics);
        return transformLineChartData(allOrderLineStatistics);
    }

    @Override
    public Map<String, List<Object>> getAllPersonStatistics(Map<String, Object> param) {
        // Person rows are pivoted without localization.
        List<Map<String, Object>> allPersonStatistics = qdWorkOrderDao.getAllPersonStatistics(param);
        return transformLineChartData(allPersonStatistics);
    }

    /**
     * Pivots rows into four parallel lists where index i always describes row i. Example: rows
     * {name A, status1 3, status2 1, status3 0} and {name "empty name", status1 2, ...} give
     * nameList [A, localized report.order.5] and status1List [3, 2]. A missing key adds null,
     * which keeps the lists aligned, and no rows give four empty lists.
     */
    private Map<String, List<Object>> transformLineChartData(List<Map<String, Object>> sources) {
        Map<String, List<Object>> result = new HashMap<>();
        List<Object> nameList = new LinkedList<>();
        List<Object> status1List = new LinkedList<>();
        List<Object> status2List = new LinkedList<>();
        List<Object> status3List = new LinkedList<>();
        for(Map<String,Object> data : sources){
            // The query's "empty name" placeholder is replaced by the localized report.order.5
            // label.
            if("empty name".equals(data.get("name"))) {
                nameList.add(I18nUtil.getMessage("report.order.5"));
            }else {
                nameList.add(data.get("name"));
            }
            status1List.add(data.get("status1"));
            status2List.add(data.get("status2"));
            status3List.add(data.get("status3"));
        }
        result.put("nameList",nameList);
        result.put("status1List",status1List);
        result.put("status2List",status2List);
        result.put("status3List",status3List);
        return result;
    }

    @Override
    public List<QdWorkOrderEntity> selectByDeviceId(Map<String, Object> param) {
        // Each condition is added only when its parameter is a non-blank String, so with neither
        // set, every order is returned. The time range is used only when startTime is set, and
        // endTime is then used as its upper bound.
        List<QdWorkOrderEntity> list = this.selectList(new EntityWrapper<QdWorkOrderEntity>()
                .eq(StringUtils.isNotBlank((String) param.get("deviceId")), "device_id", param.get("deviceId"))
                .between(StringUtils.isNotBlank((String) param.get("startTime")), "create_time",
                        param.get("startTime"), param.get("endTime")));
        getAlarmI18nData.formWorkOrder(list);
        return list;
    }

    /**
     * 将未处理的工单改为处理
     * @param ids 工单列表
     * @return 更新结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateStatus(List<Long> ids) {
        // An empty id list counts as success without touching the database.
        if (ids.isEmpty()) {
            return true;
        }

        // 更新工单状态
        Date date = new Date();
        List<QdWorkOrderEntity> works = this.selectBatchIds(ids);
        // Mapping by id lets the loop follow the caller's order and skip ids that have no row.
        Map<Long, QdWorkOrderEntity> collect = works.stream().collect(Collectors.toMap(QdWorkOrderEntity::getId, e -> e));
        List<QdWorkOrderEntity> updateList = new ArrayList<>();

        for (Long id : ids) {
            QdWorkOrderEntity workOrder = collect.get(id);

            // Only open orders (status 1) move to status 3; orders already closed keep their
            // status and times.
            if (workOrder != null && workOrder.getStatus() == 1) {
                workOrder.setStatus(3);
                workOrder.setFinishTime(date);
                workOrder.setTakenTime(DateUtils.getTimeDifference(date,workOrder.getCreateTime()));

                updateList.add(workOrder);
            }
        }
        return this.updateBatchById(updateList);
    }

    @Override
    public List<QdWorkOrderEntity> getOrderByAccountId(Long accountId, int type) {
        // Type 1: the account's open orders. Type 2: its orders in any other status. Type 3: open
        // type-2 orders held by another account or by none. Any other type returns an empty list.
        // Results are ordered by create_time.
        if(type == 1){
            List<QdWorkOrderEntity> list = this.selectList(new EntityWrapper<QdWorkOrderEntity>()
                    .eq("account_id", accountId)
                    .eq("status", type)
                    .orderBy("create_time"));
            getAlarmI18nData.formWorkOrder(list);
            return list;
        }
        if(type == 2){
            List<QdWorkOrderEntity> list = this.selectList(new EntityWrapper<QdWorkOrderEntity>()
                    .eq("account_id", accountId)
                    .ne("status", 1)
                    .orderBy("create_time"));
            getAlarmI18nData.formWorkOrder(list);
            return list;
        }
        if(type == 3){
            // andNew groups the last two conditions, so the query reads status = 1 AND order_type
            // = 2 AND (account_id <> id OR account_id IS NULL). The isNull branch is needed
            // because <> never matches a NULL column.
            List<QdWorkOrderEntity> list = this.selectList(new EntityWrapper<QdWorkOrderEntity>()
                    .eq("status", 1)
                    .eq("order_type", 2)
                    .andNew()
                    .ne("account_id", accountId)
                    .or()
                    .isNull("account_id")
                    .orderBy("create_time"));
            getAlarmI18nData.formWorkOrder(list);
            return list;
        }
        return Collections.emptyList();
    }

    @Override
    public Page<QdWorkOrderEntity> getOrderPageByAccountId(Long accountId, OrderPageDTO dto) {
        // Paged version of getOrderByAccountId with the same three filters, paging taken from dto
        // through Query; an unknown type gives an empty default Page.
        if(dto.getType() == 1){
            Page<QdWorkOrderEntity> page = this.selectPage(new Query<QdWorkOrderEntity>(dto).getPage(),
                    new EntityWrapper<QdWorkOrderEntity>()
                            .eq("account_id", accountId)
                            .eq("status", dto.getType())
                            .orderBy("create_time"));
            getAlarmI18nData.formWorkOrder(page.getRecords());
            return page;
        }
        if(dto.getType() == 2){
            Page<QdWorkOrderEntity> page = this.selectPage(new Query<QdWorkOrderEntity>(dto).getPage(),
                    new EntityWrapper<QdWorkOrderEntity>()
                            .eq("account_id", accountId)
                            .ne("status", 1)
                            .orderBy("create_time"));
            getAlarmI18nData.formWorkOrder(page.getRecords());
            return page;
        }
        if(dto.getType() == 3){
            Page<QdWorkOrderEntity> page = this.selectPage(new Query<QdWorkOrderEntity>(dto).getPage(),
                    new EntityWrapper<QdWorkOrderEntity>()
                            .eq("status", 1)
                            .eq("order_type", 2)
                            .andNew()
                            .ne("account_id", accountId)
                            .or()
                            .isNull("account_id")
                            .orderBy("create_time"));
            getAlarmI18nData.formWorkOrder(page.getRecords());
            return page;
        }
        return new Page<QdWorkOrderEntity>();

    }

    @Override
    public Map<String, Object> getOrderDataHome() {
        List<Map<String, Object>> orderWarnNoList = qdWorkOrderDao.getOrderDataHome();
        orderWarnNoList = getAlarmI18nData.formMap(orderWarnNoList);
        Map<String, Object> map = new HashMap<>();
        // orderNames and orderCounts are parallel arrays, one slot per localized row returned by
        // the DAO.
        Object[] orderName = new Object[orderWarnNoList.size()];
        Object[] orderCount = new Object[orderWarnNoList.size()];
        for (int i = 0; i < orderWarnNoList.size(); i++) {
            orderName[i] = orderWarnNoList.get(i).get("name");
            orderCount[i] = orderWarnNoList.get(i).get("count");
        }
        // All orders are loaded. Their count becomes countAll, and today's orders are counted in
        // memory below.
        List<QdWorkOrderEntity> orderList = qdWorkOrderDao.selectList(new EntityWrapper<>());
        int dayOrderCount = 0;
        for (QdWorkOrderEntity order : orderList) {
            // Both bounds are strict, so an order created exactly at the start-of-day or
            // end-of-day instant is not counted as today's.
            if (order.getCreateTime().getTime() > DateUtils.getStartOfDay(new Date()).getTime() && order.getCreateTime().getTime() < DateUtils.getEndOfDay(new Date()).getTime()){
                dayOrderCount++;
            }
        }
        map.put("orderNames", orderName);
        map.put("orderCounts", orderCount);
        map.put("countAll", orderList.size());
        map.put("dayOrderCount", dayOrderCount);
        return map;
    }



}
