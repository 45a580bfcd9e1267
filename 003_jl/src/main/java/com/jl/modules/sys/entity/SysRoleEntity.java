/*
 * Maps one role of sys_role. menuIdList is not a column and starts null rather than as an empty
 * list, so code must check for null before using it.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 角色
 */
@Data
@TableName("sys_role")
public class SysRoleEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 角色ID
	 */
	@TableId
	private Long roleId;

	/**
	 * 角色名称
	 */
	private String roleName;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 菜单ID列表
	 */
	@TableField(exist = false)
	private List<Long> menuIdList;
}
