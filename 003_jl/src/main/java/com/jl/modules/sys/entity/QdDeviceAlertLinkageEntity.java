/*
 * Carries one row of table qd_device_alert_linkage, pairing alert fields (alertId, alertName,
 * alertType) with linkage fields (linkageId, linkageName, linkageType) and an operationType.
 * MyBatis-Plus keys it on id, and Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 告警联动
 */
@Data
@TableName("qd_device_alert_linkage")
public class QdDeviceAlertLinkageEntity implements Serializable {
	/**
	 * Changing this value stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long id;
	/**
	 * 设备ID
	 */
	private Long deviceId;
	/**
	 * 设备序列号
	 */
	private String serialNumber;
	/**
	 * 告警ID
	 */
	private Long alertId;
	/**
	 * 告警名称
	 */
	private String alertName;
	/**
	 * 告警类型
	 */
	private Integer alertType;
	/**
	 * 联动对象ID
	 */
	private String linkageId;
	/**
	 * 联动对象名称
	 */
	private String linkageName;
	/**
	 * 联动类型
	 */
	private Integer linkageType;
	/**
	 * 操作类型
	 */
	private Integer operationType;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
