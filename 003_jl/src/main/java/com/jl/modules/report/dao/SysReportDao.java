/*
 * MyBatis-Plus mapper that gives report entities the CRUD queries inherited from BaseMapper.
 */
package com.jl.modules.report.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.report.entity.SysReportEntity;

public interface SysReportDao extends BaseMapper<SysReportEntity> {
}
