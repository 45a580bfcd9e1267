/*
 * Serves four read-only GET endpoints under /workbench that feed a dashboard: summary counts, a
 * device-status pie chart, an alert bar chart and the latest unhandled alerts. Each handler calls
 * WorkbenchServiceImpl once and wraps the result in R under its own key.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.R;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.service.impl.WorkbenchServiceImpl;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 控制台 前端控制器
 * </p>
 */
@Api(tags="控制台的接口信息")
@RestController
@RequestMapping("/workbench")
@AllArgsConstructor
public class WorkbenchController{

	/**
	 * The concrete service class is injected, not an interface, through the constructor Lombok
	 * generates.
	 */
	private final WorkbenchServiceImpl workbenchService;

	@ApiOperation(value = "获取总概览数据", notes = "获取总概览数据")
	@GetMapping("/getSummary")
	public R getSummary(){
		Map<String, Integer> summary = workbenchService.getSummary();
		return R.ok().put("summary", summary);
	}

	@ApiOperation(value = "获取设备状态饼状图数据", notes = "获取设备状态饼状图数据")
	@GetMapping("/getPieChart")
	public R getPieChart(){
		// An empty parameter map is passed, so the chart is built without any filters from the
		// caller; getAlertChart below does the same.
		List<Map<String, Object>> pieChart = workbenchService.getPieChart(new HashMap<>());
		return R.ok().put("pieData", pieChart);
	}

	@ApiOperation(value = "获取告警柱状图数据", notes = "获取告警柱状图数据")
	@GetMapping("/getAlertChart")
	public R getAlertChart(){
		List<Map<String, Object>> alertChart = workbenchService.getAlertChart(new HashMap<>());
		return R.ok().put("alertChartList", alertChart);
	}

	@ApiOperation(value = "获取最新的五条未处理告警数据", notes = "获取最新的五条未处理告警数据")
	@GetMapping("/getAlertByLastFive")
	public R getAlertByLastFive(){
		List<QdAlertEntity> alertByLastFive = workbenchService.getAlertByLastFive();
		return R.ok().put("list", alertByLastFive);
	}


}
