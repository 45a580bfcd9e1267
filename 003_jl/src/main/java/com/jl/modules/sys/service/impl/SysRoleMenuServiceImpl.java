/*
 * Keeps the link rows between a role and its menu ids, and turns the comma-separated permission
 * strings of menus into sets. saveOrUpdate replaces all of a role's links. It deletes them first
 * and then inserts one row per menu id, inside one transaction, so an insert failure also rolls
 * back the delete. The two permission queries split every string on commas and merge the parts
 * into a HashSet, so a permission repeated across menus appears once.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.modules.sys.dao.SysMenuDao;
import com.jl.modules.sys.dao.SysRoleMenuDao;
import com.jl.modules.sys.entity.SysMenuEntity;
import com.jl.modules.sys.entity.SysRoleMenuEntity;
import com.jl.modules.sys.service.SysRoleMenuService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysRoleMenuService")
public class SysRoleMenuServiceImpl extends ServiceImpl<SysRoleMenuDao, SysRoleMenuEntity> implements SysRoleMenuService {
	@Resource
	private SysRoleMenuDao sysRoleMenuDao;
	@Resource
	private SysMenuDao sysMenuDao;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveOrUpdate(Long roleId, List<Long> menuIdList) {
		//先删除角色与菜单关系
	    this.deleteBatch(new Long[]{roleId});
	    // An empty list leaves the role with no menu links, because the delete above has already
	    // run; a null list throws here, which rolls that delete back.
	    if(menuIdList.isEmpty()){
	        return ;
	    }
		List<SysRoleMenuEntity> list = new ArrayList<>(menuIdList.size());
		// Each id becomes its own row with no de-duplication, so [3, 3] inserts two identical
		// links.
		for(Long menuId : menuIdList){
			SysRoleMenuEntity sysRoleMenuEntity = new SysRoleMenuEntity();
			sysRoleMenuEntity.setMenuId(menuId);
			sysRoleMenuEntity.setRoleId(roleId);
			list.add(sysRoleMenuEntity);
		}
		this.insertBatch(list);
	}

	@Override
	public List<Long> queryMenuIdList(Long roleId) {
		return baseMapper.queryMenuIdList(roleId);
	}

	@Override
	public Set<String> queryPermissionsByRoleId(Long roleId, int menuType) {
		List<String> strings = sysRoleMenuDao.queryPermissionsByRoleId(roleId, menuType);

		Set<String> permissions = new HashSet<>();
		for(String e : strings){

			// A value such as "sys:user:list,sys:user:info" adds two entries to the set.
			String[] split = e.split(",");

			Collections.addAll(permissions, split);
		}

		return permissions;
	}

	@Override
	public Set<String> queryAllPermissions() {
		// A null wrapper selects every menu row with no condition.
		List<SysMenuEntity> list = sysMenuDao.selectList(null);
		Set<String> permissions = new HashSet<>();
		for(SysMenuEntity e : list){
			// Menus with a null or whitespace-only perms value add nothing.
			if(e.getPerms() == null || e.getPerms().trim().isEmpty()){
				continue;
			}
			String[] split = e.getPerms().split(",");

			Collections.addAll(permissions, split);
		}

		return permissions;
	}

	/**
	 * Also called at the start of saveOrUpdate and by role deletion, with role ids rather than
	 * link ids.
	 */
	@Override
	public int deleteBatch(Long[] roleIds) {
		return baseMapper.deleteBatch(roleIds);
	}


}
