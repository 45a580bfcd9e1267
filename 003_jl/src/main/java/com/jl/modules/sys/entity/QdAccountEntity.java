/*
 * A maintenance-app account row in qd_account, mapped by MyBatis-Plus, with accessors generated by
 * Lombok.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 维护人员（运维app账户）
 */
@Data
@TableName("qd_account")
public class QdAccountEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@TableId
	private Long id;

	/**
	 * 登录账号（手机号）
	 */
	private String account;

	/**
	 * 密码（MD5）
	 */
	private String password;

	/**
	 * 姓名
	 */
	private String name;

	/**
	 * 电话
	 */
	private String phone;

	/**
	 * 邮箱
	 */
	private String email;

	/**
	 * 状态 1=启用 2=禁用
	 */
	private Integer status;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 修改时间
	 */
	private Date updateTime;
}
