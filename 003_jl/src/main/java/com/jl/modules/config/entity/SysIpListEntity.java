/*
 * Row of sys_ip_list: a single IP address and whether it sits on the black list or the white list.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * ip 黑白名单
 */
@Data
@TableName("sys_ip_list")
public class SysIpListEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the entry.
	 */
	@TableId
	private Long id;
	private String ip;
	/**
	 * 名单类型 (黑/白)
	 */
	private Integer type;
}
