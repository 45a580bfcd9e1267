/*
 * Maps one work order of qd_work_order, which links a device with an alert record and its source.
 * Its times are stored as Dates, while takenTime is text. The eight fields marked exist = false,
 * from describe to finishTimeStr, are not columns. They stay null after a plain select unless code
 * fills them, so they must not be relied on when saving.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 工单
 */
@Data
@TableName("qd_work_order")
public class QdWorkOrderEntity implements Serializable {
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
	 * 工单号
	 */
	private String orderNo;
	/**
	 * 工单类型
	 */
	private Integer orderType;
	/**
	 * 设备ID
	 */
	private Long deviceId;
	/**
	 * 设备序列号
	 */
	private String deviceSn;
	/**
	 * 告警记录ID
	 */
	private Long alertId;
	/**
	 * 告警来源ID
	 */
	private Long alertSubId;
	/**
	 * 告警类型
	 */
	private Integer alertType;
	/**
	 * 告警编号
	 */
	private Integer type;
	/**
	 * 状态 1:待处理 2:已完成 3:已关闭
	 */
	private Integer status;
	/**
	 * 处理人ID
	 */
	private Long accountId;
	/**
	 * 告警时间
	 */
	private Date alertMessageTime;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 完成时间
	 */
	private Date finishTime;
	/**
	 * 耗时
	 */
	private String takenTime;
	/**
	 * 描述
	 */
	@TableField(exist = false)
	private String describe;
	/**
	 * 处理人
	 */
	@TableField(exist = false)
	private String accountName;
	/**
	 * 设备IP
	 */
	@TableField(exist = false)
	private String ip;
	/**
	 * 区域名称
	 */
	@TableField(exist = false)
	private String regionName;
	/**
	 * 地址
	 */
	@TableField(exist = false)
	private String address;
	/**
	 * 告警名称
	 */
	@TableField(exist = false)
	private String alertName;
	/**
	 * 创建时间(显示)
	 */
	@TableField(exist = false)
	private String createTimeStr;
	/**
	 * 完成时间(显示)
	 */
	@TableField(exist = false)
	private String finishTimeStr;

}
