/*
 * A single GET endpoint returns a paged list of device totals and online counts from
 * QdOnlineRateService.
 */
package com.jl.modules.sys.controller;

import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.service.QdOnlineRateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.RequiredArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备在线率
 *
 */
@Api(tags = "设备在线率")
@RestController
@RequestMapping("sys/qdOnlineRate")
@RequiredArgsConstructor
public class QdOnlineRateController {

    private final QdOnlineRateService qdOnlineRateService;

    /**
     * 列表
     */
    @ApiOperation(value = "设备总数,在线数列表",notes = "设备总数,在线数列表")
    @GetMapping("/list")
    public R list(CommonPageDTO dto){
        // Paging and filtering come from the DTO bound to request parameters; the result is
        // returned under the "page" key.
        PageUtils page = qdOnlineRateService.queryPage(dto);

        return R.ok().put("page", page);
    }

}
