/*
 * Maps one department of sys_dept, and parentId builds the tree. parentName, children and
 * hasParent are not columns. children starts empty, and the @Data equals, hashCode and toString
 * walk the whole subtree below a department.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 部门管理
 */
@Data
@TableName("sys_dept")
public class SysDeptEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 部门ID
	 */
	@TableId
	private Long deptId;

	/**
	 * 上级部门ID，一级部门为0
	 */
	private Long parentId;

	/**
	 * 部门名称
	 */
	private String name;

	/**
	 * 部门编码，层级用"-"连接，如 1-2-3
	 */
	private String deptCode;

	/**
	 * 负责人
	 */
	private String leaderName;

	/**
	 * 联系电话
	 */
	private String leaderPhone;

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 排序
	 */
	private Integer orderNum;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 上级部门名称
	 */
	@TableField(exist = false)
	private String parentName;

	/**
	 * 子部门
	 */
	@TableField(exist = false)
	private List<SysDeptEntity> children = new ArrayList<>();

	/**
	 * 是否有子部门
	 */
	@TableField(exist = false)
	private Boolean hasParent;
}
