/*
 * Maps one menu entry of sys_menu, arranged as a tree through parentId. parentName, children and
 * hasParent are not columns, and children starts as an empty list. The @Data equals and hashCode
 * walk the whole subtree.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统菜单
 */
@Data
@TableName("sys_menu")
public class SysMenuEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 菜单ID
	 */
	@TableId
	private Long menuId;

	/**
	 * 父菜单ID，一级菜单为0
	 */
	private Long parentId;

	/**
	 * 菜单名称
	 */
	private String name;

	/**
	 * 菜单URL
	 */
	private String url;

	/**
	 * 授权(多个用逗号分隔，如：user:list,user:create)
	 */
	private String perms;

	/**
	 * 类型     0：目录   1：菜单   2：按钮
	 */
	private Integer type;

	/**
	 * 排序
	 */
	private Integer orderNum;

	/**
	 * 父菜单名称
	 */
	@TableField(exist = false)
	private String parentName;

	/**
	 * 子菜单
	 */
	@TableField(exist = false)
	private List<SysMenuEntity> children = new ArrayList<>();

	/**
	 * 是否有子菜单
	 */
	@TableField(exist = false)
	private Boolean hasParent;
}
