/*
 * Serves device report data: online rates and alert counts per day over a date range, plus energy
 * data. getDeviceOnlineData normalizes the range in the request map and builds one row map per
 * calendar day in tableMap. It then calls the services twice, with type 1 and then type 2 in the
 * map, passing the same tableMap each time. Afterwards every row gets zero for any metric key
 * still absent, and rows are returned in date order next to the four chart results.
 */
package com.jl.modules.report.controller;

import com.jl.common.utils.R;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceKwhService;
import com.jl.modules.sys.service.QdOnlineRateService;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/report/qdDeviceReport")
@AllArgsConstructor
public class QdDeviceReport {

    private final QdOnlineRateService qdOnlineRateService;
    private final QdAlertService qdAlertService;
    private final QdDeviceKwhService qdDeviceKwhService;

    private static final DateTimeFormatter formatterDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");


    @PostMapping("/getOnlineData")
    public R getDeviceOnlineData(@RequestBody Map<String, Object> param) {
        LocalDateTime startTime;
        LocalDateTime endTime;
        LocalDateTime endDateTime = LocalDateTime.now();
        LocalDateTime startDateTime = endDateTime.minusDays(30);
        LocalDate startDate;
        LocalDate endDate;
        // If either bound is blank, both are replaced by the last 30 days up to now and written
        // back into param, so the services see the same range. The default yields 31 day rows,
        // from 30 days ago through today.
        if (StringUtils.isBlank((String) param.get("startTime")) || StringUtils.isBlank((String) param.get("endTime"))) {
            param.put("startTime",startDateTime.format(formatterDateTime));
            param.put("endTime",endDateTime.format(formatterDateTime));
            startDate = startDateTime.toLocalDate();
            endDate = endDateTime.toLocalDate();
        } else {
            // Given bounds must match yyyy-MM-dd HH:mm:ss or parsing throws; only their dates are
            // used for the rows.
            startTime = LocalDateTime.parse((String) param.get("startTime"), formatterDateTime);
            endTime = LocalDateTime.parse((String) param.get("endTime"), formatterDateTime);
            startDate = startTime.toLocalDate();
            endDate = endTime.toLocalDate();
        }
        Map<String,Map<String,Object>> tableMap = new HashMap<>();
        List<String> dateList = new ArrayList<>();
        // Both end days are included: a range from day D to day D+2 gives three rows, and a start
        // after the end gives none.
        while (!startDate.isAfter(endDate)) {
            String day = startDate.toString();
            dateList.add(day);
            Map<String, Object> map = new HashMap<>();
            map.put("day", day);
            tableMap.put(day, map);
            startDate = startDate.plusDays(1);
        }
        //查询图表一
        param.put("type", 1);
        // param is changed in place, so type must be set before each pair of calls; these two see
        // type 1.
        Map<String, Object> deviceOnlineRateChartData = qdOnlineRateService.getOnlineRateChartData(param,tableMap);
        Map<String, Object> alertNumberData = qdAlertService.getAlertNumberChartByDate(param, tableMap);
        //查询图表二
        param.put("type", 2);
        Map<String, Object> terminalOnlineRateChartData = qdOnlineRateService.getOnlineRateChartData(param,tableMap);
        // orderNumberData comes from the same alert-service method as alertNumberData and differs
        // only by type 2 in param.
        Map<String, Object> orderNumberData = qdAlertService.getAlertNumberChartByDate(param, tableMap);
        //组合后返回
        Map<String, Object> result = new HashMap<>();
        result.put("deviceOnlineRateChartData",deviceOnlineRateChartData);
        result.put("terminalOnlineRateChartData",terminalOnlineRateChartData);
        result.put("alertNumberData",alertNumberData);
        result.put("orderNumberData",orderNumberData);
        //组装表格数据
        List<Map<String,Object>> tableList = new LinkedList<>();
        // Iterating dateList rather than the HashMap keeps the rows in ascending date order.
        for (String day : dateList) {
            Map<String, Object> map = tableMap.get(day);
            // Any of these fourteen metric keys still unset after the service calls gets 0, so
            // every row carries the same keys.
            map.putIfAbsent("dTotal", 0);
            map.putIfAbsent("dOffline", 0);
            map.putIfAbsent("dRate", 0);
            map.putIfAbsent("tTotal", 0);
            map.putIfAbsent("tOffline", 0);
            map.putIfAbsent("tRate", 0);
            map.putIfAbsent("aTotal", 0);
            map.putIfAbsent("aStatus1", 0);
            map.putIfAbsent("aStatus2", 0);
            map.putIfAbsent("aStatus3", 0);
            map.putIfAbsent("oTotal", 0);
            map.putIfAbsent("oStatus1", 0);
            map.putIfAbsent("oStatus2", 0);
            map.putIfAbsent("oStatus3", 0);
            tableList.add(map);
        }
        result.put("tableList",tableList);
        return R.ok().put("data",result);
    }

    @GetMapping("/getKwhReportData")
    public R getKwhReportData() {
        // The energy report takes no input; the service's map is returned as reportData.
        Map<String, Object> reportData = qdDeviceKwhService.getReportData();
        return R.ok().put("reportData",reportData);
    }
}
