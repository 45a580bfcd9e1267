package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 告警通知人员
 */
@Data
@TableName("qd_alert_person")
public class QdAlertPersonEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * userType, alertSms and alertEmail are primitives, so a NULL column leaves them at 0 or
	 * false.
	 */
	@TableId
	private Long id;
	/**
	 * 用户id (sys_user.user_id or qd_account.id, by userType)
	 */
	private Long userId;
	/**
	 * 用户类型 1 系统用户 2 运维账号
	 */
	private int userType;
	/**
	 * 是否短信通知
	 */
	private boolean alertSms;
	/**
	 * 是否邮件通知
	 */
	private boolean alertEmail;
	private Date createTime;
	private Date updateTime;

	/**
	 * 用户名、手机、邮箱 (filled from the user or account)
	 */
	@TableField(exist = false)
	private String username;
	/**
	 * These fields are not columns. Inserts and updates skip them, and they hold values only when
	 * set in code.
	 */
	@TableField(exist = false)
	private String phone;
	@TableField(exist = false)
	private String email;
}
