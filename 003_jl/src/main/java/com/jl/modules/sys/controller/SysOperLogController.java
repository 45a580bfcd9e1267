/*
 * Returns one page of operation log records over REST at /sys/operlog/list. Paging values and
 * filter fields are bound from the request parameters into the two arguments and passed to the
 * service. The service's result is returned under the "page" key.
 */
package com.jl.modules.sys.controller;

import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.domain.bo.SysOperLogBo;
import com.jl.modules.sys.service.SysOperLogService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:操作日志控制器
 **/
@Api(tags = "系统操作日志接口")
@AllArgsConstructor
@RestController
@RequestMapping("/sys/operlog")
public class SysOperLogController {

    private final SysOperLogService sysOperLogService;

    @ApiOperation(value = "操作日志列表", notes = "获取操作日志分页列表数据")
    @GetMapping("/list")
    public R list(CommonPageDTO pageDTO, SysOperLogBo bo) {
        // Both objects are bound straight from the request, so any field a client leaves out is
        // simply absent from the query.
        PageUtils page = sysOperLogService.queryPage(pageDTO, bo);
        return R.ok().put("page", page);
    }

}
