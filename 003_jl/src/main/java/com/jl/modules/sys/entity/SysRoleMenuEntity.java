/*
 * Maps one role-to-menu link of sys_role_menu. A menuId only identifies a menu together with its
 * menuType, so lookups must match both values.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 角色与菜单对应关系
 */
@Data
@TableName("sys_role_menu")
public class SysRoleMenuEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Surrogate key of the link row.
	 */
	@TableId
	private Long id;

	/**
	 * 角色ID
	 */
	private Long roleId;

	/**
	 * 菜单ID
	 */
	private Long menuId;

	/**
	 * 菜单类型 1=系统菜单(sys_menu) 2=配置菜单(sys_menu_config) 3=设备菜单(sys_menu_device)
	 */
	private Integer menuType;
}
