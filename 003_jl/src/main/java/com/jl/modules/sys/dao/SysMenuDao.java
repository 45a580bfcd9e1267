package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.SysMenuEntity;

import java.util.List;

/**
 * 菜单管理
 * 
 */
public interface SysMenuDao extends BaseMapper<SysMenuEntity> {

	/**
	 * 菜单查询
	 * @param parentId 父菜单ID
	 */
	List<SysMenuEntity> queryListParentId(Long parentId);
	
	/**
	 * 获取不包含按钮的菜单列表
	 */
	List<SysMenuEntity> queryNotButtonList();


	/**
	 * 是否有子目录
	 * @param parentId
	 * @return
	 */
    Boolean hasSubsets(Long parentId);
}
