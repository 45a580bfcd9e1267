/*
 * Maps one online-count sample per row of qd_online_rate. No rate is stored: a rate is derived
 * from the two counts, for example 45 online out of 50 gives 0.9, and that needs deviceCount to be
 * non-zero.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 在线率
 */
@Data
@TableName("qd_online_rate")
public class QdOnlineRateEntity implements Serializable {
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
	 * 类型 1:设备 2:终端
	 */
	private Integer type;
	/**
	 * 总数
	 */
	private Integer deviceCount;
	/**
	 * 在线数
	 */
	private Integer onCount;
	/**
	 * 统计时间
	 */
	private Date createTime;

}
