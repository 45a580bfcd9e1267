/*
 * Carries one row of table qd_device_pbx_quarantine, in which link is the Integer port, alongside
 * type, status and a String linkInfo. MyBatis-Plus keys it on id, and Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 交换机端口隔离
 */
@Data
@TableName("qd_device_pbx_quarantine")
public class QdDevicePbxQuarantineEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long id;
	/**
	 * 设备ID
	 */
	private Long deviceId;
	/**
	 * 设备序列号
	 */
	private String serialNumber;
	/**
	 * 端口
	 */
	private Integer link;
	/**
	 * 类型
	 */
	private Integer type;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 端口信息
	 */
	private String linkInfo;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
