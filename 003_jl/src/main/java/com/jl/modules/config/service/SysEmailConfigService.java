/*
 * Declares reading and saving the email settings; getConfig returns one record and is marked
 * nullable, so callers must handle its absence.
 */
package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.config.entity.SysEmailConfigEntity;

import java.util.List;

import javax.annotation.Nullable;

/**
 * 后台服务层接口
 */
public interface SysEmailConfigService extends IService<SysEmailConfigEntity> {

    List<SysEmailConfigEntity> getEmailConfig() ;

    boolean saveEmailConfig(SysEmailConfigEntity sysEmailConfigEntity);

    @Nullable
    SysEmailConfigEntity getConfig();
}
