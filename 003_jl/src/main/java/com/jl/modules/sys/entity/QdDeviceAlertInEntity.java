/*
 * Carries one row of table qd_device_alert_in. MyBatis-Plus binds its fields to columns with id as
 * the primary key, and Lombok @Data generates accessors, equals, hashCode and toString. switchs is
 * a String, so compare it as text.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 告警输入
 */
@Data
@TableName("qd_device_alert_in")
public class QdDeviceAlertInEntity implements Serializable {
	/**
	 * Keep this value fixed so serialized copies stay readable.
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
	 * 告警编号
	 */
	private String warnno;
	/**
	 * 子告警编号
	 */
	private String childWarnno;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 告警状态
	 */
	private Integer state;
	/**
	 * 开关 1:开 0:关
	 */
	private String switchs;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
