package com.jl.modules.log.domain;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 操作日志记录 sys_oper_log. The type fields hold enum ordinals (LogModuleType, LogTitleType,
 * LogActionType, LogOperatorType); the *Str fields are their translated labels.
 */
@Data
@TableName("sys_oper_log")
public class SysOperLog implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 日志主键
     */
    @TableId
    private Long id;

    /**
     * 模块类型
     */
    private Integer moduleType;

    /**
     * 子模块类型
     */
    private Integer title;

    /**
     * 操作动作类型
     */
    private Integer actionType;

    /**
     * 操作人员类型
     */
    private Integer operatorType;

    /**
     * 操作人员
     */
    private String operatorName;

    /**
     * 操作ip
     */
    private String operIp;

    /**
     * 请求方法（类名.方法名）
     */
    private String method;

    /**
     * 请求方式（GET/POST）
     */
    private String requestMethod;

    /**
     * 请求URL
     */
    private String operUrl;

    /**
     * 请求参数
     */
    private String operParam;

    /**
     * 返回参数
     */
    private String jsonResult;

    /**
     * 操作状态（0正常 1异常）
     */
    private Integer status;

    /**
     * 错误消息
     */
    private String errorMsg;

    /**
     * 操作时间
     */
    private Date operTime;

    /**
     * The four *Str fields are not columns and stay null unless set for display. Their sources are
     * enum ordinals, so reordering an enum changes what stored rows mean.
     */
    @TableField(exist = false)
    private String moduleTypeStr;

    @TableField(exist = false)
    private String titleStr;

    @TableField(exist = false)
    private String actionTypeStr;

    @TableField(exist = false)
    private String operatorTypeStr;
}
