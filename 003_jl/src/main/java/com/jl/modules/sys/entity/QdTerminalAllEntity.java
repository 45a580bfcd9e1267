/*
 * Maps qd_terminal_all, one row per terminal found on the LAN. Every field is a column, and type
 * and terminalType are both free text.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 局域网搜索到的终端
 */
@Data
@TableName("qd_terminal_all")
public class QdTerminalAllEntity implements Serializable {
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
	 * 名称
	 */
	private String name;
	/**
	 * 型号
	 */
	private String model;
	/**
	 * 类型
	 */
	private String type;
	/**
	 * 终端类型
	 */
	private String terminalType;
	/**
	 * IP地址
	 */
	private String ipAddress;
	/**
	 * MAC地址
	 */
	private String macAddress;
	/**
	 * ONVIF地址
	 */
	private String onvifUrl;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
