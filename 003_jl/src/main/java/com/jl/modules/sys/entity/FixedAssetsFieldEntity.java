/*
 * Entity for fixed_assets_field rows, each describing one asset field by name, type, length,
 * remark, default, sort order and creation time, plus a display-only creation-time string. Lombok
 * @Data generates accessors, equals, hashCode and toString, and Swagger annotations document the
 * fields for the API.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * fieldLength and fieldSort are primitive int, so an unset value reads as 0 rather than null.
 * createTimeStr is marked exist = false, so MyBatis-Plus leaves it out of generated SQL and code
 * must fill it.
 */
@Data
@TableName("fixed_assets_field")
@ApiModel(description = "资产管理字段表")
public class FixedAssetsFieldEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * id
	 */
	@TableId
	@ApiModelProperty(value = "id", required = true)
	private Long id;

	/**
	 * 字段名称
	 */
	@ApiModelProperty(value = "字段名称", required = true)
	private String fieldName;

	/**
	 * 字段类型
	 */
	@ApiModelProperty(value = "字段类型", required = true)
	private String fieldType;


	/**
	 * 字段长度
	 */
	@ApiModelProperty(value = "字段长度",  required = true)
	private  int fieldLength;

	/**
	 * 字段备注
	 */
	@ApiModelProperty(value = "字段备注", required = true)
	private String fieldRemark;

	/**
	 * 字段默认值
	 */
	@ApiModelProperty("字段默认值")
	private String fieldDefault;




	/**
	 * 字段排序
	 */
	@ApiModelProperty(value = "字段排序", required = true)
	private  int fieldSort;

	/**
	 * 创建时间
	 */
	@ApiModelProperty(value = "创建时间",  required = true)
	private Date createTime;

	/**
	 * 创建时间字符串
	 */
	@ApiModelProperty("创建时间显示字符串")
	@TableField(exist = false)
	private String createTimeStr;



}
