/*
 * Exposes IP-list records only through the generic CRUD inherited from IService.
 */
package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.config.entity.SysIpListEntity;

public interface SysIpListService extends IService<SysIpListEntity> {

}
