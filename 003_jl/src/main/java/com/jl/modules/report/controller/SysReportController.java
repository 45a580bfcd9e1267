/*
 * Exposes the system report tree and a paged report list, both delegating to SysReportService.
 */
package com.jl.modules.report.controller;

import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.report.entity.SysReportEntity;
import com.jl.modules.report.service.SysReportService;

import io.swagger.annotations.Api;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "系统报表接口")
@RestController
@RequestMapping("/sys/report")
public class SysReportController {

    @Autowired
    private SysReportService sysReportService;

    @GetMapping("/treeList")
    public R treeList() {
        // The whole tree comes back under list and takes no request parameters.
        List<SysReportEntity> sysReportEntities = sysReportService.treeList();
        return R.ok().put("list",sysReportEntities);
    }

    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        // All query-string parameters go to queryPage unchanged, and the page result is returned
        // under page.
        PageUtils pageUtils = sysReportService.queryPage(params);
        return R.ok().put("page",pageUtils);
    }
}
