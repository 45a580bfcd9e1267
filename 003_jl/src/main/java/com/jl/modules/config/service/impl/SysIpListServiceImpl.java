/*
 * Registers the IP list service bean; every operation is the generic MyBatis-Plus CRUD inherited
 * for SysIpListDao and its entity.
 */
package com.jl.modules.config.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.modules.config.dao.SysIpListDao;
import com.jl.modules.config.entity.SysIpListEntity;
import com.jl.modules.config.service.SysIpListService;

import org.springframework.stereotype.Service;

@Service("sysIpListService")
public class SysIpListServiceImpl extends ServiceImpl<SysIpListDao, SysIpListEntity> implements SysIpListService {

}
