/*
 * Request object that carries only a page number and a page size, typed as PageDTO so paging code
 * can accept it.
 */
package com.jl.common.entity.DTO;

import com.jl.common.interfaces.PageDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Paging parameters only.
 */
@Data
public class CommonPageDTO implements PageDTO, Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "页码")
    private Integer page;

    @ApiModelProperty(value = "每页条数")
    private Integer limit;
}
