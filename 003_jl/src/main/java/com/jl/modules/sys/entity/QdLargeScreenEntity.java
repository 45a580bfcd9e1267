/*
 * Maps qd_large_screen, where each row packs its device ids and serial numbers into single
 * comma-separated strings. Code that reads them has to split the strings itself.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 大屏
 */
@Data
@TableName("qd_large_screen")
public class QdLargeScreenEntity implements Serializable {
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
	 * 设备ID(逗号分隔)
	 */
	private String deviceId;
	/**
	 * 设备序列号(逗号分隔)
	 */
	private String deviceNo;

}
