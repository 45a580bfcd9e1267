/*
 * One AC input of a device, stored in qd_device_ac and linked to the device by both deviceId and
 * serialNumber. Voltage, current and their limits are kept as strings, while the input number,
 * type, line and status are integers.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 交流输入
 */
@Data
@TableName("qd_device_ac")
public class QdDeviceAcEntity implements Serializable {
	/**
	 * A fixed serialVersionUID means the serialized form does not depend on a compiler-computed
	 * id.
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
	 * 输入序号
	 */
	private Integer acNo;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 线路
	 */
	private Integer line;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 电压
	 */
	private String cella;
	/**
	 * 电流
	 */
	private String elec;
	/**
	 * 电压下限
	 */
	private String lower;
	/**
	 * 电压上限
	 */
	private String upper;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date updateTime;

}
