/*
 * Holds the device group request bodies as nested static classes: one for the paged list and one
 * for creating or updating a group with its selected devices.
 */
package com.jl.modules.config.entity.DTO;

import com.jl.common.interfaces.PageDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 设备组请求参数
 */
public class SysDeviceGroupDTO {

	/**
	 * 分页
	 */
	@Data
	public static class SysDeviceGroupPageDTO implements PageDTO, Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * A null page or limit keeps Query's defaults of page 1 and 10 rows.
		 */
		private Integer page;
		private Integer limit;
	}

	/**
	 * 新增/修改
	 */
	@Data
	public static class SysDeviceGroupSaveDTO implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Identifies the group being saved.
		 */
		private Long id;
		private String name;
		private String remark;
		/**
		 * 选中的设备: {value: "<deviceId>", title: "<serialNumber>"}
		 */
		private List<Map<String, Object>> devices;
	}
}
