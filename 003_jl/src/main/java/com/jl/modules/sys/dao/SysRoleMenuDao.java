package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.SysRoleMenuEntity;

import java.util.List;

/**
 * 角色与菜单对应关系
 * 
 */
public interface SysRoleMenuDao extends BaseMapper<SysRoleMenuEntity> {

	/**
	 * 根据角色ID，获取菜单ID列表
	 */
	List<Long> queryMenuIdList(Long roleId);

	/**
	 * 根据角色ID，获取权限标识列表
	 * @param type 0 全查 (按钮+菜单)  1仅查菜单
	 */
	List<String> queryPermissionsByRoleId(Long roleId, int type);

	/**
	 * 根据角色ID数组，批量删除
	 */
	 public int deleteBatch(Long[] roleIds);

}
