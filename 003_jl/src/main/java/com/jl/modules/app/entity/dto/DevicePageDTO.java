/*
 * Request body for the app device list. Page and limit drive paging through PageDTO, and the other
 * fields are optional filters.
 */
package com.jl.modules.app.entity.dto;

import com.jl.common.interfaces.PageDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * App device list query: paging plus filters.
 */
@Data
public class DevicePageDTO implements PageDTO {

    /**
     * A null page or limit leaves Query's defaults of page 1 and 10 rows.
     */
    @ApiModelProperty(value = "页码")
    private Integer page;

    @ApiModelProperty(value = "每页条数")
    private Integer limit;

    @ApiModelProperty(value = "设备编号")
    private String deviceSn;

    @ApiModelProperty(value = "设备状态")
    private Integer status;

    @ApiModelProperty(value = "地址")
    private String address;

    @ApiModelProperty(value = "IP地址")
    private String ipAddress;
}
