/*
 * Serves one read-only endpoint that returns paged ordinary electricity-meter records. Query
 * parameters bind to CommonDeviceDTO and pass unchanged to QdDeviceMeterService.queryPage, and the
 * page comes back under the key "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceMeterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备普通电表接口
 *
 */
@AllArgsConstructor
@Api(tags = "设备普通电表接口")
@RestController
@RequestMapping("sys/qdDeviceMeter")
public class QdDeviceMeterController {


	private final QdDeviceMeterService qdDeviceMeterService;

	@ApiOperation(value = "获取设备普通电表列表", notes = "获取设备普通电表分页列表数据")
	@GetMapping("/list")
	public R list(CommonDeviceDTO dto) {
		// Any filtering by device happens inside the service.
		PageUtils page = qdDeviceMeterService.queryPage(dto);
		return R.ok().put("page", page);
	}

}
