/*
 * Provides the map configuration service, with generic MyBatis-Plus CRUD inherited and one method
 * that returns the map configuration rows.
 */
package com.jl.modules.config.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.modules.config.dao.SysMapConfigDao;
import com.jl.modules.config.entity.SysMapConfigEntity;
import com.jl.modules.config.service.SysMapConfigService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("sysMapConfigService")
public class SysMapConfigServiceImpl extends ServiceImpl<SysMapConfigDao, SysMapConfigEntity> implements SysMapConfigService {
  @Override
  public List<SysMapConfigEntity> getMapConfig() {
    // A null wrapper adds no condition, so every row is returned.
    return this.selectList(null);
  }
}
