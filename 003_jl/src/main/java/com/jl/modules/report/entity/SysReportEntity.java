/*
 * A report catalogue row in sys_report, forming a tree through parentId. MyBatis-Plus maps the
 * stored fields, and Lombok generates accessors, equals and hashCode.
 */
package com.jl.modules.report.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报表目录
 */
@Data
@TableName("sys_report")
public class SysReportEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@TableId
	private Long id;
	/**
	 * 上级id，顶级为空
	 */
	private Long parentId;
	private String reportName;
	private String reportDetails;
	/**
	 * 类型 "1" 目录树
	 */
	private String type;

	/**
	 * Not stored. It is filled when the tree is built and starts as an empty list rather than
	 * null.
	 */
	@TableField(exist = false)
	private List<SysReportEntity> children = new ArrayList<>();
	/**
	 * 是否展开
	 */
	@TableField(exist = false)
	private boolean spread;
	@TableField(exist = false)
	private boolean hasParent;
}
