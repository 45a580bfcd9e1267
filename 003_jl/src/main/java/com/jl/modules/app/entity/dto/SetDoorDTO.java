/*
 * Request body that names a door by id and the state to set it to; the API docs mark both fields
 * required and describe status 1 as open and 2 as close.
 */
package com.jl.modules.app.entity.dto;

import io.swagger.annotations.ApiModelProperty;

public class SetDoorDTO {
    @ApiModelProperty(value = "箱门ID", required = true)
    private Long doorId;

    @ApiModelProperty(value = "1=开启 2=关闭 ", required = true)
    private Integer status;

    public Long getDoorId() {
        return this.doorId;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setDoorId(final Long doorId) {
        this.doorId = doorId;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }
}
