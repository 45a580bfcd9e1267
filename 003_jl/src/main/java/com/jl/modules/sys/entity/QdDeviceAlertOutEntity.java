/*
 * Carries one row of table qd_device_alert_out, mapped by MyBatis-Plus with id as the key, with
 * accessors from Lombok @Data. The three notification flags are primitive booleans, so Lombok
 * names their getters isAlertSms, isAlertEmail and isGenerateOrder, and an unset flag reads false,
 * never null.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 告警输出
 */
@Data
@TableName("qd_device_alert_out")
public class QdDeviceAlertOutEntity implements Serializable {
	/**
	 * Keep unchanged so previously serialized objects still deserialize.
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
	 * 告警编号
	 */
	private String warnno;
	/**
	 * 名称
	 */
	private String name;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 值
	 */
	private String value;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * 开关
	 */
	private String switchs;
	/**
	 * 短信通知
	 */
	private boolean alertSms;
	/**
	 * 邮件通知
	 */
	private boolean alertEmail;
	/**
	 * 生成工单
	 */
	private boolean generateOrder;
	/**
	 * 生成工单延时
	 */
	private Integer generateDelayTime;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
