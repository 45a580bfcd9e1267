/*
 * Maps one row of the sys_sms_config table: SMS platform credentials, sender signature and the
 * template IDs for alert, work-order and login messages.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("sys_sms_config")
public class SysSmsConfigEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 唯一标识id */
    @TableId
    private Integer id;

    /**短信模板名称*/
    private String smsName;

    /**短信平台类型*/
    private Integer smsPlatformType;

    /**短信区号*/
    private String smsAreaCode;

    /**账户/应用ID*/
    private String smsAppid;

    /**账号/应用KEY*/
    private String smsKey;

    /**短信签名*/
    private String smsSign;

    /**告警短信模板ID*/
    private String smsAlertId;

    /**工单短信模板ID*/
    private String smsWorkOrderId;

    /**登录短信模板ID*/
    private String smsLoginId;

    /** 创建时间 */
    private Date createTime;

}
