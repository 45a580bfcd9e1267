package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.SysMenuEntity;

import java.util.List;
import java.util.Map;

/**
 * 菜单管理
 * 
 */
public interface SysMenuService extends IService<SysMenuEntity> {
	
	/**
	 * 根据父菜单，查询子菜单
	 * @param parentId 父菜单ID
	 * @param menuIdList  用户菜单ID
	 */
	List<SysMenuEntity> queryListParentId(Long parentId, List<Long> menuIdList);

	/**
	 * 根据父菜单，查询子菜单
	 * @param parentId 父菜单ID
	 */
	List<SysMenuEntity> queryListParentId(Long parentId);
	
	/**
	 * 获取不包含按钮的菜单列表
	 */
	List<SysMenuEntity> queryNotButtonList();

	/**
	 * 获取用户菜单列表
	 */
	List<SysMenuEntity> getUserMenuList(Long userId);
	
	
	/**
	 * 查询树
	 * @param params
	 * @return
	 */
	PageUtils queryTreePage(Map<String, Object> params);
	
	
	/**
	 * 根据父级权限获取权限树
	 * @param id
	 * @return
	 */
	List<SysMenuEntity> lazyTreeList(String id);
	
	/**
	 * 查询所有权限列表
	 * @return
	 */
	List<SysMenuEntity> getAllTreeList();

	/**
	 * 查询所有权限菜单列表
	 * @return
	 */
	List<SysMenuEntity> getAllMenuTreeList();

	/**
	 * 国际化处理
	 * @param menuList
	 * @return
	 */
	List<SysMenuEntity> getI18nList(List<SysMenuEntity> menuList);
}
