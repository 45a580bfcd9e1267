package com.jl.modules.sys.service;

import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.modules.log.domain.SysOperLog;
import com.jl.modules.log.domain.bo.SysOperLogBo;

/**
 * @Description: 操作日志接口
 */
public interface SysOperLogService {

    /**
     * 查询
     * @param commonDto   分页参数
     * @param operLogBo DTO
     * @return 查询结果
     */
    PageUtils queryPage(CommonPageDTO commonDto, SysOperLogBo operLogBo);

    /**
     * 保存日志记录
     *
     * @param log 日志信息
     */
    void insertLog(SysOperLog log);
}
