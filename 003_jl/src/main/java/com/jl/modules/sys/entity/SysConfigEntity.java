/*
 * Maps sys_config, one parameter key and its text value per row.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 系统配置信息
 */
@Data
@TableName("sys_config")
public class SysConfigEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the row, separate from paramKey.
	 */
	@TableId
	private Long id;

	/**
	 * 参数名
	 */
	private String paramKey;

	/**
	 * 参数值
	 */
	private String paramValue;
}
