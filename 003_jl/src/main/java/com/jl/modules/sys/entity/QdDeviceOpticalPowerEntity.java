/*
 * Maps one row of qd_device_optical_power for MyBatis-Plus, with id as the key. Lombok @Data
 * generates the accessors, equals, hashCode and toString. The current value and both threshold
 * pairs are stored as text, so any comparison must parse them first.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 光功率实体类
 */
@Data
@TableName("qd_device_optical_power")
public class QdDeviceOpticalPowerEntity implements Serializable {
    /**
     * Java serialization checks this value, so changing it stops previously serialized instances
     * from being read back.
     */
    private static final long serialVersionUID = 1L;

    //光功率ID
    @TableId
    private Long id;

    //设备ID
    private Long deviceId;

    //设备串码
    private String serialNumber;

    //端口号
    private String port;

    //状态
    private String rs;

    //当前值
    private String nowValue;

    //预警值最小
    private String earlyWarningValueMin;

    //预警值最大
    private String earlyWarningValueMax;

    //报警值最小
    private String alarmValueMin;

    //报警值最大
    private String alarmValueMax;

    //列表显示的该条光功率的报警情况，不对应数据表字段
    @TableField(exist = false)
    private Integer alarmStatus;
}
