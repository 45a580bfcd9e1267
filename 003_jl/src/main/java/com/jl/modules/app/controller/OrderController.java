/*
 * Serves the app's work-order endpoints for the logged-in account. Each account-specific call gets
 * the token from AppAuthFilter and reads the cached account JSON from Redis under that token's
 * key; this is the entry that LoginController writes. QdWorkOrderService and GetAlarmI18nData are
 * fetched from the Spring context inside each method rather than injected. Claiming an order is
 * allowed only for a matching, unassigned order, and the final assignment depends on the service's
 * collectOrder result.
 */
package com.jl.modules.app.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.filter.AppAuthFilter;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.common.utils.SpringContextUtils;
import com.jl.modules.app.entity.dto.OrderPageDTO;
import com.jl.modules.app.entity.vo.OrderWorkbenchVo;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.GetAlarmI18nData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@AllArgsConstructor
@RequestMapping("/app/order")
public class OrderController {
    private final RedisUtils redisUtils;
    private final QdDeviceService qdDeviceService;
    private final QdDeviceIpService qdDeviceIpService;


    /**
     * Status code 1 gives the incomplete orders, returned as both a count and a list; codes 2 and
     * 3 give only counts, for completed and unclaimed.
     */
    @GetMapping("/getWorkbenchData")
    public R getWorkbenchData(){
        String token = AppAuthFilter.getToken();
        // The account is rebuilt from the JSON stored at login, so its id is the one cached when
        // the token was issued.
        QdAccountEntity qdAccountEntity = JSONObject.parseObject(redisUtils.get(RedisKeys.getAppAuthTokenKey(token)), QdAccountEntity.class);
        QdWorkOrderService qdWorkOrderService = SpringContextUtils.getBean(QdWorkOrderService.class);
        OrderWorkbenchVo orderWorkbenchVo = new OrderWorkbenchVo();
        List<QdWorkOrderEntity> incompleteList = qdWorkOrderService.getOrderByAccountId(qdAccountEntity.getId(), 1);
        orderWorkbenchVo.setIncomplete(incompleteList.size());
        orderWorkbenchVo.setIncompleteList(incompleteList);
        orderWorkbenchVo.setCompleted(qdWorkOrderService.getOrderByAccountId(qdAccountEntity.getId(),2).size());
        orderWorkbenchVo.setUnclaimed(qdWorkOrderService.getOrderByAccountId(qdAccountEntity.getId(),3).size());
        return R.ok().put("data",orderWorkbenchVo);
    }

    @GetMapping("/getOrderList")
    public R getOrderList(OrderPageDTO orderPageDTO){
        String token = AppAuthFilter.getToken();
        QdAccountEntity qdAccountEntity = JSONObject.parseObject(redisUtils.get(RedisKeys.getAppAuthTokenKey(token)), QdAccountEntity.class);
        QdWorkOrderService qdWorkOrderService = SpringContextUtils.getBean(QdWorkOrderService.class);
        // Paging and filtering come from OrderPageDTO and are applied by the service for this
        // account id; the Page is returned under "page", not "data".
        Page<QdWorkOrderEntity> pageInfo = qdWorkOrderService.getOrderPageByAccountId(qdAccountEntity.getId(),orderPageDTO);
        return R.ok().put("page",pageInfo);
    }

    @GetMapping("/getOrderInfo")
    public R getOrderInfo(String orderNo){
        QdWorkOrderService qdWorkOrderService = SpringContextUtils.getBean(QdWorkOrderService.class);
        GetAlarmI18nData getAlarmI18nData = SpringContextUtils.getBean(GetAlarmI18nData.class);
        // Orders are selected as a list by order_no, and the first element is used throughout as
        // the order.
        List<QdWorkOrderEntity> qdWorkOrderEntity = qdWorkOrderService.selectList(new EntityWrapper<QdWorkOrderEntity>().eq("order_no", orderNo));
        // The device IP is looked up by device_id from that first order and may be missing.
        QdDeviceIpEntity qdDeviceIpEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("device_id", qdWorkOrderEntity.get(0).getDeviceId()));
        // formWorkOrder runs on the list before the first element is put into the response, so the
        // returned order reflects what it applies.
        getAlarmI18nData.formWorkOrder(qdWorkOrderEntity);
        QdDeviceEntity deviceEntity =  qdDeviceService.selectById(qdWorkOrderEntity.get(0).getDeviceId());
        // openConfig is cleared, as in the device detail endpoint, before the device is returned.
        deviceEntity.setOpenConfig(null);
        // The IP is set only when an IP row exists; otherwise the device's ip field is left as
        // loaded.
        if (qdDeviceIpEntity != null) {
            deviceEntity.setIp(qdDeviceIpEntity.getIp());
        }
        Map<String ,Object> results = new HashMap<>();
        results.put("orderInfo",qdWorkOrderEntity.get(0));
        results.put("deviceInfo",deviceEntity);

        return R.ok().put("data",results);
    }

    @Log(moduleType = LogModuleType.SYSTEM, title = LogTitleType.DEVICE_WORK_ORDER, actionType = LogActionType.RUSH_ORDER, operatorType = LogOperatorType.MOBILE)
    @GetMapping("/collectWorkOrder")
    public R collectWorkOrder(String orderNo){
        String token = AppAuthFilter.getToken();
        QdAccountEntity qdAccountEntity = JSONObject.parseObject(redisUtils.get(RedisKeys.getAppAuthTokenKey(token)), QdAccountEntity.class);
        QdWorkOrderService qdWorkOrderService = SpringContextUtils.getBean(QdWorkOrderService.class);
        QdWorkOrderEntity qdWorkOrderEntity = qdWorkOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("order_no", orderNo));
        // An order can be claimed only if it exists, has orderType 2, has no accountId yet and has
        // status 1; any other case returns grabbing.failed2.
        if(qdWorkOrderEntity==null||qdWorkOrderEntity.getOrderType()!=2||qdWorkOrderEntity.getAccountId()!=null||qdWorkOrderEntity.getStatus()!=1){
            return R.error(I18nUtil.getMessage("grabbing.failed2"));
        }
        // A missing cached account, for example after the token expired, returns grabbing.failed1
        // instead.
        if(qdAccountEntity!=null){
            qdWorkOrderEntity.setAccountId(qdAccountEntity.getId());
            // The account id is set on the entity first, and collectOrder decides whether the
            // claim is stored; a false result is reported as grabbing.failed2.
            if(!qdWorkOrderService.collectOrder(qdWorkOrderEntity)){
                return R.error(I18nUtil.getMessage("grabbing.failed2"));
            }
            return R.ok(I18nUtil.getMessage("grabbing.successful"));
        }
        return R.error(I18nUtil.getMessage("grabbing.failed1"));
    }

}
