/*
 * One device link inside an exported group, identified by id, type and serial number; the
 * no-argument constructor lets JSON import create it.
 */
package com.jl.common.exportEntitys;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 设备组关联设备导出实体类 (JSON export/import)
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SysDeviceGroupRelevanceExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 设备id
    private Long deviceId;
    // 设备类型 1=设备 2=终端
    private Integer deviceType;
    // 设备序列号
    private String serialNumber;
}
