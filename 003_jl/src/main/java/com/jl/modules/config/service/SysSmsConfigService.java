/*
 * Matches the email settings service for SMS: list the records, save one, and fetch a single
 * config, which here has no nullable mark.
 */
package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.config.entity.SysSmsConfigEntity;

import java.util.List;

/**
 * 后台服务层接口
 */
public interface SysSmsConfigService extends IService<SysSmsConfigEntity> {

    List<SysSmsConfigEntity> getSmsConfig();

    boolean saveSmsConfig(SysSmsConfigEntity sysSmsConfigEntity);

    SysSmsConfigEntity getConfig();
}
