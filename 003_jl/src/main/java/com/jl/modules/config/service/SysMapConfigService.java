/*
 * Declares one call that returns the map parameter records, on top of the generic CRUD from
 * IService.
 */
package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.config.entity.SysMapConfigEntity;

import java.util.List;

/**
 * 地图参数服务层接口
 */
public interface SysMapConfigService extends IService<SysMapConfigEntity> {

    List<SysMapConfigEntity> getMapConfig() ;
}
