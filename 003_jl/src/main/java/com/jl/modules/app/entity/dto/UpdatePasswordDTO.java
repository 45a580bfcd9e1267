/*
 * App password change: the old password plus the new one entered twice. The fields are only
 * carried here and are not compared with each other.
 */
package com.jl.modules.app.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * App password change.
 */
@Data
public class UpdatePasswordDTO {

    @ApiModelProperty(value = "原密码", required = true)
    private String oldPassword;

    @ApiModelProperty(value = "新密码", required = true)
    private String newPassword;

    @ApiModelProperty(value = "确认密码", required = true)
    private String confirmPassword;
}
