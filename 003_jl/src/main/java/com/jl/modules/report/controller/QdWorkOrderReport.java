/*
 * Serves work-order statistics for the report page. First the request map and the devices of type
 * DEVICE from the group relevance service go to WrapperUtils.applyDeviceIdFilter. The same map
 * then feeds two pie queries on the DAO and two line-chart queries on the service. Pie rows get a
 * localized name key from their status or type code, and all four results are returned under data.
 */
package com.jl.modules.report.controller;

import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.common.utils.WrapperUtils;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.sys.dao.QdWorkOrderDao;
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
@RequestMapping("/report/qdWorkOrderReport")
@AllArgsConstructor
public class QdWorkOrderReport {

    private final QdWorkOrderService qdWorkOrderService;
    private final QdWorkOrderDao qdWorkOrderDao;
    private final SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

    @PostMapping("/getAllOrderStatistics")
    public R getAllOrderStatistics(@RequestBody Map<String, Object> param) {
        Map<String, Object> data = new HashMap<>();
        //查询设备用于分权限
        List<SysDeviceGroupRelevanceEntity> userDeviceList =
                sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        // Runs before every query, so whatever the filter sets in param is seen by all four of
        // them.
        WrapperUtils.applyDeviceIdFilter(param,userDeviceList);
        //饼状图数据
        List<Map<String, Object>> allOrderStatistics = qdWorkOrderDao.getAllOrderStatistics(param);
        List<Map<String, Object>> allDeliveryOrderStatistics = qdWorkOrderDao.getAllDeliveryOrderStatistics(param);
        //折线图数据
        Map<String, List<Object>> allOrderLineStatistics = qdWorkOrderService.getAllOrderLineStatistics(param);
        Map<String, List<Object>> allPersonStatistics = qdWorkOrderService.getAllPersonStatistics(param);

        //国际化
        for (Map<String, Object> allOrderStatistic : allOrderStatistics) {
            // Status "1" and status "2" each get their own label; any other value, null included,
            // gets the export.alert.17 label.
            String status = (String) allOrderStatistic.get("status");
            if (status!=null && status.equals("1")) {
                allOrderStatistic.put("name", I18nUtil.getMessage("undisposed"));
            } else if (status!=null && status.equals("2")) {
                allOrderStatistic.put("name", I18nUtil.getMessage("export.alert.16"));
            } else {
                allOrderStatistic.put("name", I18nUtil.getMessage("export.alert.17"));
            }
        }

        for (Map<String, Object> allDeliveryOrderStatistic : allDeliveryOrderStatistics) {
            // Type "0" and type "1" each get their own label; anything else, null included, gets
            // export.work.order.15.
            String type = (String) allDeliveryOrderStatistic.get("type");
            if (type!=null && type.equals("0")) {
                allDeliveryOrderStatistic.put("name", I18nUtil.getMessage("export.work.order.16"));
            } else if (type!=null && type.equals("1")) {
                allDeliveryOrderStatistic.put("name", I18nUtil.getMessage("export.work.order.14"));
            } else {
                allDeliveryOrderStatistic.put("name", I18nUtil.getMessage("export.work.order.15"));
            }
        }

        // Callers read the keys orderPie1, orderPie2, orderLine1 and orderLine2, so renaming them
        // changes the response.
        data.put("orderPie1", allOrderStatistics);
        data.put("orderPie2", allDeliveryOrderStatistics);
        data.put("orderLine1", allOrderLineStatistics);
        data.put("orderLine2", allPersonStatistics);

        return R.ok().put("data",data);
    }
}
