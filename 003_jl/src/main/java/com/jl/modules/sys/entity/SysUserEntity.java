package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.jl.common.validator.group.AddGroup;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 系统用户
 */
@Data
@TableName("sys_user")
public class SysUserEntity implements Serializable {
	/**
	 * password holds the hex of ShiroUtils.sha256(plain, salt), so a password change must store
	 * the salt that was used with it. username and password are checked only in AddGroup
	 * validation. The three name fields are not columns.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 用户ID; 1 is the admin user
	 */
	@TableId
	private Long userId;

	/**
	 * 用户名
	 */
	@NotBlank(message = "{validate.error.1}", groups = AddGroup.class)
	private String username;

	/**
	 * 密码 (SHA-256 x16 with salt, hex)
	 */
	@NotBlank(message = "{validate.error.2}", groups = AddGroup.class)
	private String password;

	/**
	 * 盐
	 */
	private String salt;

	/**
	 * 邮箱
	 */
	private String email;

	/**
	 * 手机号
	 */
	private String mobile;

	/**
	 * 状态  0：禁用   1：正常
	 */
	private Integer status;

	/**
	 * 部门ID
	 */
	private Long deptId;

	/**
	 * 角色ID
	 */
	private Long roleId;

	/**
	 * 设备组ID
	 */
	private Long deviceGroupId;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 部门名称
	 */
	@TableField(exist = false)
	private String deptName;

	/**
	 * 角色名称
	 */
	@TableField(exist = false)
	private String roleName;

	/**
	 * 设备组名称
	 */
	@TableField(exist = false)
	private String deviceGroupName;
}
