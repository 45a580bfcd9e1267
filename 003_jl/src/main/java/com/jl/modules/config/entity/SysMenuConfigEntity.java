/*
 * Row of sys_menu_config: one node of the configuration-centre menu tree. It is linked to its
 * parent by parentId (0 at the top level) and sorted among siblings by orderNum.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 配置中心菜单
 */
@Data
@TableName("sys_menu_config")
public class SysMenuConfigEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key. Child rows store this value in their parentId.
	 */
	@TableId
	private Long menuId;
	/**
	 * 父菜单ID，一级菜单为0
	 */
	private Long parentId;
	private String name;
	private String url;
	/**
	 * 授权
	 */
	private String perms;
	/**
	 * 类型 (Constant.MenuType value: 目录/菜单/按钮)
	 */
	private int type;
	private String icon;
	/**
	 * Sort key among menus with the same parentId.
	 */
	private Integer orderNum;

	/**
	 * 子菜单
	 */
	@TableField(exist = false)
	private List<?> list;
}
