/*
 * Holds one row of the sys_email_config table through MyBatis-Plus, with Lombok generating
 * accessors, equals, hashCode and toString. The three boolean flags are primitives and default to
 * false when unset, while the port and platform type can be null. emailUsername uses the IGNORED
 * field strategy, so updates write it even when null, which lets a username be cleared.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.FieldStrategy;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 邮件配置
 */
@Data
@TableName("sys_email_config")
public class SysEmailConfigEntity implements Serializable {
	/**
	 * Fixed serialization version for this entity; changing it breaks deserialization of instances
	 * serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * id
	 */
	@TableId
	private Long id;

	/**
	 * 邮件名称
	 */
	private String emailName;
	/**
	 * 平台类型
	 */
	private Integer emailPlatformType;

	/**
	 * SMTP服务器地址
	 */
	private String emailSmtpHost;

	/**
	 * SMTP服务器端口
	 */
	private Integer emailSmtpPort;

	/**
	 *  发件人邮件
	 */
	private String emailFrom;

	/**
	 * 登陆用户名
	 */
	@TableField(strategy= FieldStrategy.IGNORED)
	private String emailUsername;

	/**
	 * 登陆密码
	 */
	private String emailPassword;

	/**
	 * 是否开启认证(smtp.auth)
	 */
	private boolean enableAuth;

	/**
	 * 是否开启 SSL(smtp.ssl.enable)
	 */
	private boolean enableSsl;

	/**
	 * 是否开启 STARTTLS(smtp.starttls.enable)
	 */
	private boolean enableStarttls;

	/**
	 *  修改时间
	 */
	private Date updateTime;

	/**
	 *  创建时间
	 */
	private Date createTime;

}
