/*
 * Serves one endpoint that gathers the report data of a single device. The same request map goes
 * to the alert and work-order services for lists and pie data. Its deviceId value also filters the
 * device_id column of the IP table, and all results go back under one data key.
 */
package com.jl.modules.report.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdWorkOrderService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/report/qdAlertReport")
@AllArgsConstructor
public class QdAlertReport {

    private final QdAlertService qdAlertService;
    private final QdWorkOrderService qdWorkOrderService;
    private final QdDeviceIpService qdDeviceIpService;

    @PostMapping("/getAlertByDeviceId")
    public R getAlertByDeviceId(@RequestBody Map<String, Object> param){
        List<QdAlertEntity> qdAlertEntities = qdAlertService.selectByDeviceId(param);
        List<QdWorkOrderEntity> list = qdWorkOrderService.selectByDeviceId(param);
        List<Map<String,Object>> alertPieByDeviceId = qdAlertService.getAlertPieByDeviceId(param);
        List<Map<String,Object>> orderPieByDeviceId = qdWorkOrderService.getOrderPieByDeviceId(param);

        // Only the deviceId value of the body is used here, while the service calls above receive
        // the whole map.
        List<QdDeviceIpEntity> qdDeviceIpEntities = qdDeviceIpService.selectList
                (new EntityWrapper<QdDeviceIpEntity>().eq("device_id",param.get("deviceId")));
        Map<String, Object> map = new HashMap<>();
        map.put("alertList",qdAlertEntities);
        map.put("orderList",list);
        map.put("alertPie",alertPieByDeviceId);
        map.put("orderPie",orderPieByDeviceId);
        // Only the first matching IP row is returned; with none, an empty entity is put, so the ip
        // key is always present and non-null.
        if (qdDeviceIpEntities.isEmpty()){
            map.put("ip",new QdDeviceIpEntity());
        }else {
            map.put("ip",qdDeviceIpEntities.get(0));
        }
        return R.ok().put("data",map);
    }
}
