/*
 * Request body that names a fan by id and the speed to set; the documented status values are 0
 * low, 1 medium, 2 high and 3 off, though nothing here checks them.
 */
package com.jl.modules.app.entity.dto;

import io.swagger.annotations.ApiModelProperty;

public class SetFanDTO {
    @ApiModelProperty(value = "风扇ID", required = true)
    private Long fanId;

    @ApiModelProperty(value = "操作类型 0、低速 1、中速 2、高速 3、关闭 ", required = true)
    private Integer status;

    public Long getFanId() {
        return this.fanId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setFanId(final Long fanId) {
        this.fanId = fanId;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }
}
