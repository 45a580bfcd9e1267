/*
 * Carries the username, password and optional captcha of a sign-in request. Swagger marks only the
 * first two as required.
 */
package com.jl.modules.sys.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Admin sign-in request.
 */
@Data
public class LoginDTO implements Serializable {
    /**
     * Kept at 1 for serialization compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Marked required only in the Swagger docs, since no validation annotation enforces it here.
     */
    @ApiModelProperty(value = "用户名", required = true)
    private String username;

    /**
     * Plain text as sent by the client.
     */
    @ApiModelProperty(value = "密码", required = true)
    private String password;

    /**
     * Optional in the Swagger docs.
     */
    @ApiModelProperty(value = "验证码")
    private String captcha;
}
