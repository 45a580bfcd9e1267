/*
 * Row of sys_menu_device: one node of the device-detail menu tree. It is linked to its parent by
 * parentId (0 at the top level) and shown in orderNum order among siblings.
 */
package com.jl.modules.device.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 设备详情菜单
 */
@Data
@TableName("sys_menu_device")
public class SysMenuDeviceEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key. Child rows put this value in their parentId.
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
	 * 功能键 (matched against the device open_config "function" keys)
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
