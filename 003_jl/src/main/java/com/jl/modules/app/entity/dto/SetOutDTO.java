/*
 * Turns one power output on (status 1) or off (status 2), chosen by its output id.
 */
package com.jl.modules.app.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Switch one power output.
 */
@Data
public class SetOutDTO {

    @ApiModelProperty(value = "输出ID", required = true)
    private Long outId;

    @ApiModelProperty(value = "1=开启 2=关闭", required = true)
    private Integer status;
}
