/*
 * Holds one row of the qd_alert_notify table through MyBatis-Plus, with Lombok generating
 * accessors, equals, hashCode and toString. notifyStatus is marked as not existing in the table,
 * so it is never read from or written to a column. The primitive flags and ids default to false
 * and 0, while generateDelayTime may be null.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 平台告警配置表
 */
@Data
@TableName("qd_alert_notify")
public class QdAlertNotifyEntity implements Serializable {
	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id
	 */
	@TableId
	private Long id;

	/**
	 * 告警类型
	 */
	private int alertType;

	/**
	 * 告警ID
	 */
	private int alertId;

	/**
	 * 告警名字
	 */
	private String alertName;

	/**
	 * 是否发送短信提醒
	 */
	private boolean alertSms;

	/**
	 * 是否邮件提醒
	 */
	private boolean alertEmail;

	/**
	 * 是否生成工单
	 */
	private boolean generateOrder;

	/**
	 * 生成工单延时时间
	 */
	private Integer generateDelayTime;

	/**
	 * 修改时间
	 */
	private Date updateTime;

	/**
	 *  创建时间
	 */
	private Date createTime;

	/**
	 *  是否开启通知
	 */
	@TableField(exist = false)
	private boolean notifyStatus;


}
