/*
 * Carries one row of table qd_device_all. Its @TableId is deviceId rather than an id field, so
 * MyBatis-Plus lookups by key take a device ID. Lombok @Data generates accessors with the names as
 * they stand, such as getIsSave and getPassWord.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 局域网搜索到的设备
 */
@Data
@TableName("qd_device_all")
public class QdDeviceAllEntity implements Serializable {
	/**
	 * Keep fixed so serialized copies remain readable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long deviceId;
	/**
	 * 设备序列号
	 */
	private String serialNumber;
	/**
	 * 类型 1:IPv4 2:IPv6
	 */
	private Integer type;
	/**
	 * 设备IP
	 */
	private String clientIp;
	/**
	 * 设备端口
	 */
	private String clientPort;
	/**
	 * 子网掩码
	 */
	private String netmask;
	/**
	 * 网关
	 */
	private String broadcast;
	/**
	 * 服务器IP
	 */
	private String serverIp;
	/**
	 * 服务器端口
	 */
	private String serverPort;
	/**
	 * 设备密码
	 */
	private String passWord;
	/**
	 * 是否已添加 1:是
	 */
	private Integer isSave;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date updateTime;

}
