/*
 * Serves one read-only endpoint that returns paged leakage-current records for devices. Request
 * parameters bind to a CommonDeviceDTO and go unchanged to QdDeviceLeakageService.queryPage, whose
 * page is returned under the key "page".
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceLeakageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备漏电流接口
 *
 */
@AllArgsConstructor
@Api(tags = "设备漏电流接口")
@RestController
@RequestMapping("sys/qddeviceleakage")
public class QdDeviceLeakageController {

	private final QdDeviceLeakageService qdDeviceLeakageService;

	@ApiOperation(value = "获取设备漏电流列表", notes = "获取设备漏电流分页列表数据")
	@GetMapping("/list")
	public R list(CommonDeviceDTO dto) {
		PageUtils page = qdDeviceLeakageService.queryPage(dto);
		return R.ok().put("page", page);
	}

}
