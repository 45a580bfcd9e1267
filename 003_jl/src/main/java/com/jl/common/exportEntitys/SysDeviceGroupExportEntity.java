/*
 * Group record for JSON export and import; it nests its device links as
 * SysDeviceGroupRelevanceExportEntity items, and the builder and no-argument constructor serve
 * both directions.
 */
package com.jl.common.exportEntitys;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * 设备组导出实体类 (JSON export/import)
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysDeviceGroupExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 设备组名称
    private String name;
    // 备注
    private String remark;
    // 设备列表
    private List<SysDeviceGroupRelevanceExportEntity> deviceList;
}
