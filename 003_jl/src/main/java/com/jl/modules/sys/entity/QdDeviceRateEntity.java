/*
 * Carries one row of table qd_device_rate: serial-port settings for mcuNumber on a device. Rate,
 * data, stop, check and flow settings are Integer codes, and there is a pass-through ip and an
 * Integer port. MyBatis-Plus keys it on id, and Lombok @Data adds accessors.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 串口参数
 */
@Data
@TableName("qd_device_rate")
public class QdDeviceRateEntity implements Serializable {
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
	 * 串口序号
	 */
	private Integer mcuNumber;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 波特率
	 */
	private Integer rate;
	/**
	 * 数据位
	 */
	private Integer dataType;
	/**
	 * 停止位
	 */
	private Integer stopType;
	/**
	 * 校验位
	 */
	private Integer checkType;
	/**
	 * 流控
	 */
	private Integer flowType;
	/**
	 * 透传IP
	 */
	private String ip;
	/**
	 * 透传端口
	 */
	private Integer port;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
