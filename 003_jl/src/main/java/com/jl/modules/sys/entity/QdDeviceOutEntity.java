/*
 * Carries one row of table qd_device_out for output pno of a device. It holds four separate
 * Integer status columns (status, state, alarmStatus, stealStatus) and String readings cella, elec
 * and maxElec. Besides createTime it has updateTime. MyBatis-Plus keys it on id, and Lombok @Data
 * adds accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 输出口
 */
@Data
@TableName("qd_device_out")
public class QdDeviceOutEntity implements Serializable {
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
	 * 输出口序号
	 */
	private Integer pno;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 开关状态
	 */
	private Integer status;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 告警状态
	 */
	private Integer alarmStatus;
	/**
	 * 防盗状态
	 */
	private Integer stealStatus;
	/**
	 * 电压
	 */
	private String cella;
	/**
	 * 电流
	 */
	private String elec;
	/**
	 * 最大电流
	 */
	private String maxElec;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date updateTime;

}
