/*
 * Maps one voltage and current reading per row of qd_ec_history. The time is held twice, as
 * nowTime and as nowTimestamp. dateStr is not a column and stays null unless code sets it.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 电压电流历史记录
 */
@Data
@TableName("qd_ec_history")
public class QdEcHistoryEntity implements Serializable {
	/**
	 * Kept at 1 for serialization compatibility.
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
	 * 类型
	 */
	private Integer type;
	/**
	 * 序号
	 */
	private Integer pno;
	/**
	 * 电压
	 */
	private String voltage;
	/**
	 * 电流
	 */
	private String electric;
	/**
	 * 记录时间
	 */
	private Date nowTime;
	/**
	 * 记录时间戳
	 */
	private Long nowTimestamp;
	/**
	 * 记录时间(显示)
	 */
	@TableField(exist = false)
	private String dateStr;

}
