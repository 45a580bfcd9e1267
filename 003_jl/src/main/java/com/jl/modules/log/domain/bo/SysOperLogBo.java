/*
 * A serializable bean holding one operation-log entry's attributes: module, action and operator
 * kinds as Integer codes, the sub-module title as text, operator name and IP, a 0/1 status, and a
 * begin/end time pair. Swagger annotations label each field for API documentation.
 */
package com.jl.modules.log.domain.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class SysOperLogBo implements Serializable {

    /**
     * An explicit serial version, so the serialized identity does not come from the
     * compiler-computed default.
     */
    private static final long serialVersionUID=1L;



    /**
     * 模块类型
     */
    @ApiModelProperty(value = "模块类型")
    private Integer moduleType;

    /**
     * 子模块类型
     */
    @ApiModelProperty(value = "子模块类型")
    private String title;

    /**
     * 操作动作类型
     */
    @ApiModelProperty(value = "操作类型")
    private Integer actionType;

    /**
     * 操作人员类型
     */
    @ApiModelProperty(value = "操作人员类型")
    private Integer operatorType;

    /**
     * 操作人员
     */
    @ApiModelProperty(value = "操作人员")
    private String operatorName;

    /**
     * 操作ip
     */
    @ApiModelProperty(value = "操作地址")
    private String operIp;

    /**
     * 操作状态（0正常 1异常）
     */
    @ApiModelProperty(value = "操作状态（0正常 1异常）")
    private Integer status;

    /**
     * 开始时间
     */
    @ApiModelProperty(value = "开始时间")
    private Date operBeginTime;

    /**
     * 结束时间
     */
    @ApiModelProperty(value = "结束时间")
    private Date operEndTime;
}
