/*
 * Declares report operations on top of MyBatis-Plus IService: a parent-child tree of reports and a
 * paged, filtered query.
 */
package com.jl.modules.report.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.report.entity.SysReportEntity;

import java.util.List;
import java.util.Map;

public interface SysReportService extends IService<SysReportEntity> {


    List<SysReportEntity> treeList();

    PageUtils queryPage(Map<String, Object> params);
}
