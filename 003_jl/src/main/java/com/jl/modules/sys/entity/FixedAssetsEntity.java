/*
 * The core row of fixed_assets, linking an asset to a device or terminal through type and
 * assetBindId; the dynamic columns are not mapped here.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 固定资产(其余为动态列)
 */
@Data
@TableName("fixed_assets")
public class FixedAssetsEntity implements Serializable {
	/**
	 * A fixed id keeps the serial form stable across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long id;
	/**
	 * 绑定类型 1:设备 2:终端
	 */
	private Integer type;
	/**
	 * 绑定对象ID
	 */
	private String assetBindId;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
