package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.sys.entity.SysRoleMenuEntity;

import java.util.List;
import java.util.Set;

/**
 * 角色与菜单对应关系
 * 
 */
public interface SysRoleMenuService extends IService<SysRoleMenuEntity> {

	/**
	 * 保存或更新 角色与菜单对应关系
	 * @param roleId
	 * @param menuIdList
	 */
	void saveOrUpdate(Long roleId, List<Long> menuIdList);

	/**
	 * 根据角色ID，获取菜单ID
	 * @param roleId
	 * @return
	 */
	List<Long> queryMenuIdList(Long roleId);

	/**
	 * 根据用户ID，获取用户权限
	 * @param userId
     * @param appType
     * @return
     */
	Set<String> queryPermissionsByRoleId(Long userId, int appType);
	
	
	/**
	 * 获取所有权限
	 * @return
	 */
	Set<String> queryAllPermissions();

	/**
	 * Removes role-menu links for every role ID in the array. It returns an int, while
	 * saveOrUpdate returns nothing; callers needing the result must use this method.
	 */
	int deleteBatch(Long[] roleIds);

}
