/*
 * Stores and pages operation log records. queryPage builds a query in which every filter is
 * optional and applies only when the search object supplies that value; results come newest first.
 * The stored type codes are then turned into localised labels through the log enums and I18nUtil.
 * insertLog receives SysOperLog objects published as Spring application events, stamps the current
 * time and inserts them.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.log.domain.SysOperLog;
import com.jl.modules.log.domain.bo.SysOperLogBo;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.dao.SysOperLogDao;
import com.jl.modules.sys.service.SysOperLogService;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 操作日志 服务实现类
 * </p>
 *
 */
@Slf4j
@Service
@AllArgsConstructor
public class SysOperLogServiceImpl extends ServiceImpl<SysOperLogDao, SysOperLog> implements SysOperLogService {

    /**
     * Injected through the Lombok all-args constructor, since the field is final.
     */
    private final SysOperLogDao sysOperLogDao;

    @Override
    public PageUtils queryPage(CommonPageDTO pageDTO, SysOperLogBo bo) {
        Wrapper<SysOperLog> wrapper = new EntityWrapper<>();
        wrapper.eq(bo.getModuleType() != null, "module_type", bo.getModuleType())
                .like(StringUtils.isNotBlank(bo.getTitle()), "title", bo.getTitle())
                .eq(bo.getActionType() != null, "action_type", bo.getActionType())
                .eq(bo.getOperatorType() != null, "operator_type", bo.getOperatorType())
                .like(StringUtils.isNotBlank(bo.getOperatorName()), "operator_name", bo.getOperatorName())
                .like(StringUtils.isNotBlank(bo.getOperIp()), "oper_ip", bo.getOperIp())
                .eq(bo.getStatus() != null, "status", bo.getStatus())
                .between(
                        bo.getOperBeginTime() != null && bo.getOperEndTime() != null,
                        "oper_time", bo.getOperBeginTime(), bo.getOperEndTime()
                )
                .orderBy("oper_time", false);
        Page<SysOperLog> page = this.selectPage(new Query(pageDTO).getPage(), wrapper);
        // Labels are filled into the page's own records before they are wrapped in PageUtils.
        this.transfer(page.getRecords());
        return new PageUtils(page);
    }

    @Override
    @Async
    @EventListener
    public void insertLog(SysOperLog sysOperLog) {
        // The caller's operTime is always overwritten with the moment of insertion.
        sysOperLog.setOperTime(new Date());
        this.sysOperLogDao.insert(sysOperLog);
    }

    private void transfer(List<SysOperLog> sysOperLogList) {
        for (SysOperLog log : sysOperLogList) {
            // Each stored code is mapped through its enum to a message key and then localised; the
            // raw codes stay in place beside the new string fields.
            log.setModuleTypeStr(I18nUtil.getMessage(LogModuleType.getI18nByOrdinal(log.getModuleType())));
            log.setTitleStr(I18nUtil.getMessage(LogTitleType.getI18nByOrdinal(log.getTitle())));
            log.setActionTypeStr(I18nUtil.getMessage(LogActionType.getI18nByOrdinal(log.getActionType())));
            log.setOperatorTypeStr(I18nUtil.getMessage(LogOperatorType.getI18nByOrdinal(log.getOperatorType())));
        }
    }

}
