package com.jl.modules.sys.service;

import com.jl.modules.sys.entity.QdAlertEntity;

import java.util.List;
import java.util.Map;

/**
 * 工作台分析工具
 *
 */

public interface WorkbenchService {

        /**
         * 首页获取统计数据
         *
         * @return
         */
        Map<String, Integer> getSummary();

        /**
         * 首页饼状图分析
         *
         * @return
         */
        List<Map<String, Object>> getPieChart(Map<String, Object> params);

        /**
         * 首页 告警设备分析
         *
         * @return
         */
        List<Map<String, Object>> getAlertChart(Map<String, Object> params);

        /**
         * 首页告警折线图
         *
         * @return
         */
        List<QdAlertEntity> getAlertByLastFive();
}
