/*
 * Row of qd_notify_person, linking one alert notification config to one notification person. A
 * config with several persons has several rows.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 告警配置与通知人员关联
 */
@Data
@TableName("qd_notify_person")
public class QdNotifyPersonEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The key is a Long, while the two link ids are Integer.
	 */
	@TableId
	private Long id;
	/**
	 * 告警配置id (qd_alert_notify.id)
	 */
	private Integer notifyId;
	/**
	 * 通知人员id (qd_alert_person.id)
	 */
	private Integer personId;
	private Date createTime;
}
