/*
 * Maps one row of table qd_device_solar_energy_two through MyBatis-Plus, with id left to the
 * database's auto-increment and every other field mapped by name. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString, so adding a field changes all of them.
 * Voltages, currents and energy totals are held as strings and stored unparsed, while the integer
 * type field separates kinds of record sharing the one table.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 太阳能路灯-控制信息
 */
@Data
@TableName("qd_device_solar_energy_two")
public class QdDeviceSolarEnergyTwoEntity implements Serializable {
	/**
	 * Fixing the version keeps serialized instances readable after compatible changes; without it,
	 * Java derives one from the class structure and any field edit would break deserialization.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * ID
	 */
	@TableId(type = IdType.AUTO)
	private Long id;
	/**
	 * 设备信息ID
	 */
	private Long deviceId;
	/**
	 * 序列号
	 */
	private String serialNumber;
	/**
	 * 漏电流故障：0：无；1：有
	 */
	private Integer txStatus;
	/**
	 * 故障：0：无；1：有
	 */
	private Integer gzStatus;
	/**
	 * 电池电压V
	 */
	private String batteryVolt;
	/**
	 * 光电电压(PV)V
	 */
	private String pvVoltage;
	/**
	 * 光电电流(PV)A
	 */
	private String pvCurrent;
	/**
	 * 负载电流(LOAD)A
	 */
	private String chargeCurrent;
	/**
	 * 风电电压(WIND)V
	 */
	private String fdVoltage;
	/**
	 * 风电电流(WIND)A
	 */
	private String fdCurrent;
	/**
	 * 总用电量KW
	 */
	private String totalKwhIn;
	/**
	 * 总发电量KW
	 */
	private String totalKwhOut;
	/**
	 * 系统电压TP501 V
	 */
	private String systemVoltage;
	/**
	 * 数据类型，1、运行数据；2、充放电历史数据；3、设置参数
	 */
	private Integer type;
	/**
	 * 蓄电电压CY V
	 */
	private String cyVoltage;
	/**
	 * 充电限电压
	 */
	private String chargeLimitVoltage;
	/**
	 * 充电限电流
	 */
	private String chargeLimitCurrent;
	/**
	 * 均衡充电电压
	 */
	private String jhChargeVoltage;
	/**
	 * 通电充电电压
	 */
	private String tsChargeVoltage;
	/**
	 * 浮充充电电压
	 */
	private String fcChargeVoltage;
	/**
	 * 通电充电返回电压
	 */
	private String tsChargeBackVoltage;
	/**
	 * 过放返回电压
	 */
	private String gfBackVoltage;
	/**
	 * 欠压（预欠压）报警电压
	 */
	private String qyAlarmVoltage;
	/**
	 * 过放电保护电压
	 */
	private String gfVoltage;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
