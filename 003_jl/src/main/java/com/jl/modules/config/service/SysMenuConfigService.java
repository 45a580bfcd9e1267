package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.config.entity.SysMenuConfigEntity;

import java.util.List;

/**
 * 菜单服务层接口
 *
 */
public interface SysMenuConfigService extends IService<SysMenuConfigEntity> {

    /** 获取顶部菜单 */
    List<SysMenuConfigEntity> getTopNav(Long userId);

    /** 按 父菜单 id 查询所有子菜单来自指定 id 集合中 */
    List<SysMenuConfigEntity> queryListParentId(Long parentId, List<Long> menuIdList);

    /** 按 父菜单 id 查询所有子菜单 */
    List<SysMenuConfigEntity> queryListParentId(Long parentId);

    /** 获取用户权限列表 */
    List<SysMenuConfigEntity> getUserMenuList(Long userId);

    /** 删除菜单 */
    void delete(Long menuId);
}
