/*
 * Paging plus an optional work-order type filter for the app order list.
 */
package com.jl.modules.app.entity.dto;

import com.jl.common.interfaces.PageDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * App work order list query.
 */
@Data
public class OrderPageDTO implements PageDTO {

    /**
     * A null page or limit falls back to Query's page 1 and 10 rows.
     */
    @ApiModelProperty(value = "页码")
    private Integer page;

    @ApiModelProperty(value = "每页条数")
    private Integer limit;

    @ApiModelProperty(value = "工单类型")
    private Integer type;
}
