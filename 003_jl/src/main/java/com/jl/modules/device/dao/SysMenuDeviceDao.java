/*
 * MyBatis-Plus mapper for device menu entries that adds one query listing entries under a parent
 * id.
 */
package com.jl.modules.device.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.device.entity.SysMenuDeviceEntity;

import java.util.List;

public interface SysMenuDeviceDao extends BaseMapper<SysMenuDeviceEntity> {

    List<SysMenuDeviceEntity> queryListParentId(Long parentId);

}
