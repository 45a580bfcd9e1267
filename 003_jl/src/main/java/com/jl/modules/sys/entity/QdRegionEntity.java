/*
 * Maps one region of qd_region, and parentRegionId links each region into a tree. children and
 * hasParent are not columns. children starts as an empty list, so a new entity has no null list.
 * Because @Data builds equals, hashCode and toString from every field, these methods walk the
 * whole children subtree, which grows in cost with its depth.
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
 * 区域
 */
@Data
@TableName("qd_region")
public class QdRegionEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 区域ID
	 */
	@TableId
	private Long regionId;
	/**
	 * 上级区域ID
	 */
	private Long parentRegionId;
	/**
	 * 区域编码
	 */
	private String regionCode;
	/**
	 * 区域名称
	 */
	private String regionName;
	/**
	 * 负责人
	 */
	private String leaderName;
	/**
	 * 负责人电话
	 */
	private String leaderPhone;
	/**
	 * 省
	 */
	private String province;
	/**
	 * 市
	 */
	private String city;
	/**
	 * 区/县
	 */
	private String town;
	/**
	 * 详细地址
	 */
	private String address;
	/**
	 * 排序
	 */
	private Integer sortNumber;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * 下级区域
	 */
	@TableField(exist = false)
	private List<QdRegionEntity> children = new ArrayList<>();
	/**
	 * 是否有下级
	 */
	@TableField(exist = false)
	private Boolean hasParent;

}
