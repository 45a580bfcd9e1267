/*
 * Serves one read-only endpoint that returns paged BJ01 electricity-meter records. Query
 * parameters bind to CommonDeviceDTO and go unchanged to QdDeviceMeterThreeService.queryPage, and
 * the page is returned under the key "page"; there are no write endpoints.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceMeterThreeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备电表接口BJ01
 *
 */
@AllArgsConstructor
@Api(tags = "设备电表接口BJ01")
@RestController
@RequestMapping("sys/qdDeviceMeterThree")
public class QdDeviceMeterThreeController {


	private final QdDeviceMeterThreeService qdDeviceMeterThreeService;

	


	@ApiOperation(value = "查询设备电表列表BJ01", notes = "获取设备电表分页数据BJ01")
	@GetMapping("/list")
	public R list(CommonDeviceDTO dto) {
		// Paging and device filtering are decided entirely by the service from the DTO.
		PageUtils page = qdDeviceMeterThreeService.queryPage(dto);
		return R.ok().put("page", page);
	}


}
