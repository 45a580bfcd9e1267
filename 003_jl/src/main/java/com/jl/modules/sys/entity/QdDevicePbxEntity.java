/*
 * Maps one row of qd_device_pbx for MyBatis-Plus, with id as the key. Lombok @Data generates the
 * accessors, equals, hashCode and toString. The two java.util.Date fields are mutable, and the
 * generated getters hand out the same objects the entity holds.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * PBX实体类
 */
@Data
@TableName("qd_device_pbx")
public class QdDevicePbxEntity implements Serializable {
    /**
     * The fixed value lets serialized instances stay readable after changes to the class that keep
     * it compatible.
     */
    private static final long serialVersionUID = 1L;

    //PBX_ID
    @TableId
    private Long id;

    //设备ID
    private Long deviceId;

    //设备串码
    private String serialNumber;

    //PBX名称
    private String pbxName;

    //当前端口的使用情况
    private Integer link;

    //端口对应出厂的端口号
    private Long deviceOutId;

    //pbx链接状态
    private Integer linkStatus;

    //pbx检测状态
    private Integer status;

    //pbx数据
    private String pbxData;

    //数据生成时间
    private Date createTime;

    //数据更新时间
    private Date updateTime;

    //接入协议和采集信息
    private String protocolPort;

    //列表显示的该条PBX的报警情况，不对应数据表字段
    @TableField(exist = false)
    private Integer alarmStatus;
}
