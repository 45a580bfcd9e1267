/*
 * Account name and password sent by the app at sign-in. Both are marked required in the API docs.
 */
package com.jl.modules.app.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * App sign-in request.
 */
@Data
public class LoginDTO {

    @ApiModelProperty(value = "账号", required = true)
    private String account;

    @ApiModelProperty(value = "密码", required = true)
    private String password;
}
