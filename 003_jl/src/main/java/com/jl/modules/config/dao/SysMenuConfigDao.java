package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.SysMenuConfigEntity;

import java.util.List;

/**
 * 菜单管理 Dao
 */
public interface SysMenuConfigDao extends BaseMapper<SysMenuConfigEntity> {
	
	/**
	 * 根据父菜单，查询子菜单
	 * @param parentId 父菜单ID
	 */
	List<SysMenuConfigEntity> queryListParentId(Long parentId);

}
