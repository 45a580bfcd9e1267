/*
 * Entity for qd_about rows holding branding and login-page settings: the screen title, logo,
 * platform and enterprise names, phone, login background and welcome text, a site on/off flag and
 * the interface language. Lombok @Data generates accessors, equals, hashCode and toString, and
 * Swagger annotations document each field for the API.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * openWeb and webLang hold codes as strings. openWeb uses 1 for open and 0 for closed, and webLang
 * uses 0 to 7 for CN, US, ES, RU, IT, PT, DE and FR, so a check must compare against a string such
 * as "1", not an int.
 */
@Data
@TableName("qd_about")
@ApiModel(description = "关于我们信息表")
public class QdAboutEntity implements Serializable {
    /**
     * A fixed serial version keeps serialized instances readable after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关于我们id
     */
    @TableId
    @ApiModelProperty(value = "关于我们 id", required = true)
    private Long id;

    /**
     * 大屏标题
     */
    @ApiModelProperty(value = "大屏标题", required = true)
    private String appName;

    /**
     * logo图
     */
    @ApiModelProperty(value = "logo图", required = true)
    private String logo;

    /**
     * 平台名称
     */
    @ApiModelProperty(value = "平台名称", required = true)
    private String shortName;


    /**
     * 企业全称
     */
    @ApiModelProperty(value = "企业全称", required = true)
    private String enterpriseName;

    /**
     * 开启关闭站点
     */
    @ApiModelProperty(value = "开启关闭站点 1=开启 0=关闭", required = true)
    private String openWeb;

    /**
     * 电话
     */
    @ApiModelProperty(value = "电话", required = true)
    private String phone;

    /**
     * 登陆页面背景图
     */
    @ApiModelProperty(value = "登陆页面背景图", required = true)
    private String loginPageUrl;

    /**
     * 0=简体中文 CN、1=英文 US、2=西班牙语 ES、3=俄罗斯语 RU、4=意大利语 IT、5=葡萄牙语 PT、6=德语 DE、7=法语 FR
     */
    @ApiModelProperty(value = "0=简体中文CN、1=英文US、2=西班牙语ES、3=俄罗斯语RU、4=意大利语IT、5=葡萄牙语PT、6=德语DE、7=法语FR", required = true)
    private String webLang;
    /**
     * 登陆页面欢迎语
     */
    @ApiModelProperty("登陆页面欢迎语")
    private String welcome;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间", required = true)
    private Date createTime;
}
