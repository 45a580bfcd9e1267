/*
 * Maps one row of qd_device_water_pump through MyBatis-Plus, and Lombok @Data generates the
 * getters, setters, equals, hashCode and toString. The voltage and current of each phase are kept
 * as text exactly as stored. runTimeStr has exist = false, so it is never read from or written to
 * the table and stays null unless code sets it.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 水泵/风机
 */
@Data
@TableName("qd_device_water_pump")
public class QdDeviceWaterPumpEntity implements Serializable {
	/**
	 * Fixed at 1, so serialized copies stay readable while this value is left unchanged.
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
	 * 序号
	 */
	private Integer pno;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 模式
	 */
	private Integer mode;
	/**
	 * 运行状态
	 */
	private Integer runStatus;
	/**
	 * 开关状态
	 */
	private Integer switchStatus;
	/**
	 * 累计运行时长(毫秒)
	 */
	private Long runTime;
	/**
	 * 最后统计时间
	 */
	private Date lastTime;
	/**
	 * A相电压
	 */
	private String voltageA;
	/**
	 * B相电压
	 */
	private String voltageB;
	/**
	 * C相电压
	 */
	private String voltageC;
	/**
	 * A相电流
	 */
	private String currentA;
	/**
	 * B相电流
	 */
	private String currentB;
	/**
	 * C相电流
	 */
	private String currentC;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 运行时长(显示)
	 */
	@TableField(exist = false)
	private String runTimeStr;

}
