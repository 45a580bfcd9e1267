package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 告警记录
 */
@Data
@TableName("qd_alert")
public class QdAlertEntity implements Serializable {
	/**
	 * The last five fields are not columns of qd_alert, so inserts and updates ignore them and
	 * plain reads leave them null. alertType, from 1 to 5, tells which kind of source alertId
	 * belongs to.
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
	private String deviceSn;
	/**
	 * 告警来源ID
	 */
	private Long alertId;
	/**
	 * 告警类型 1:告警输入 2:告警输出 3:摄像机 4:交换机 5:终端
	 */
	private Integer alertType;
	/**
	 * 告警编号
	 */
	private Integer type;
	/**
	 * 状态 1:未处理 2:已处理
	 */
	private Integer status;
	/**
	 * 描述
	 */
	private String describe;
	/**
	 * 告警时间
	 */
	private Date createTime;
	/**
	 * 处理时间
	 */
	private Date disposeTime;
	/**
	 * 告警名称
	 */
	@TableField(exist = false)
	private String alertName;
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
	 * 告警数量(统计)
	 */
	@TableField(exist = false)
	private Integer data;

}
