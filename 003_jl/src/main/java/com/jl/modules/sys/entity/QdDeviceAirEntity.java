/*
 * Air-conditioner state in qd_device_air, identified within a device by number and linked by
 * deviceId and serialNumber. Temperatures and start/stop thresholds are strings, and the
 * communication and power states are integer codes.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 空调
 */
@Data
@TableName("qd_device_air")
public class QdDeviceAirEntity implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible across recompiles.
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
	 * 空调序号
	 */
	private Integer number;
	/**
	 * 通讯状态
	 */
	private Integer status;
	/**
	 * 开关机状态
	 */
	private Integer powerStatus;
	/**
	 * 当前温度
	 */
	private String currentTemp;
	/**
	 * 制冷启动温度
	 */
	private String coolingTemp;
	/**
	 * 制冷停止温度
	 */
	private String coolingStopTemp;
	/**
	 * 制热启动温度
	 */
	private String heatingTemp;
	/**
	 * 制热停止温度
	 */
	private String heatingStopTemp;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
