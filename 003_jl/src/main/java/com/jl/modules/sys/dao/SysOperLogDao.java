package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.log.domain.SysOperLog;

/**
 * 操作日志 数据层
 */
public interface SysOperLogDao extends BaseMapper<SysOperLog>
{
}
