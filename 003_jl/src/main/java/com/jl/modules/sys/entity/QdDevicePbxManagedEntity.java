/*
 * Maps one row of the qd_device_pbx_managed table through MyBatis-Plus annotations, holding a PBX
 * link's device, link, PoE, traffic and speed data; Lombok @Data generates accessors, equals,
 * hashCode and toString over every field, the non-column alarmStatus included.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("qd_device_pbx_managed")
public class QdDevicePbxManagedEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@TableId
	private Long id;
	/**
	 * 设备id
	 */
	private Long deviceId;
	/**
	 * 序列号
	 */
	private String serialNumber;
	/**
	 * pbx ip
	 */
	private String pbxIp;
	/**
	 * pbx 名称
	 */
	private String pbxName;
	/**
	 * 链路
	 */
	private Integer link;
	/**
	 * 链路名称
	 */
	private String linkName;
	/**
	 * 母设备关联id
	 */
	private Long deviceOutId;
	/**
	 * pbx链路状态
	 */
	private Integer linkStatus;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 是否启用poe
	 */
	private Integer isPoe;
	/**
	 * poe类型
	 */
	private Integer poeType;
	/**
	 * poe开关状态
	 */
	private Integer poeStatus;
	/**
	 * poe功率
	 */
	private Integer poePower;
	/**
	 * 出网流量
	 */
	private Long outOctet;
	/**
	 * 接口速率
	 */
	private String speed;
	/**
	 * No fill annotation is present, so this entity does not populate these timestamps itself.
	 */
	private Date createTime;
	private Date updateTime;
	/**
	 * 告警状态（非表字段）
	 */
	@TableField(exist = false)
	private Integer alarmStatus;

}
