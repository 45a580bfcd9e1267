/*
 * Maps one row of the qd_device_camera table through MyBatis-Plus. A row holds a camera's link to
 * its device, its IP address, login credentials, video address, group and control-centre ids, and
 * integer switches for each alarm or feature. Lombok's @Data generates the accessors. linkName and
 * acName are excluded from the table by @TableField(exist = false), so any value they hold comes
 * from other code.
 */
package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName(value = "qd_device_camera")
public class QdDeviceCameraEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @TableId
    private Long id;
    /**
     * 设备id
     */
    private Long deviceId;
    /**
     * 设备编号
     */
    private String serialNumber;
    /**
     * ip地址
     */
    private String ip;
    /**
     * 安装位置
     */
    private String cameraName;
    /**
     * 登录用户名
     */
    private String userName;
    /**
     * 登录密码
     */
    private String passWord;
    /**
     * 门禁的抓拍图片功能 默认1其它禁用
     */
    private Integer doorImage;
    /**
     * 离线上报 默认1其它禁用
     */
    private Integer offline;
    /**
     * 摄像头重启功能 默认1其它禁用
     */
    private Integer restart;
    /**
     * 移动侦测 默认1其它禁用   ---监测代表监控区域中有移动物体,触发智能报警
     */
    private Integer motionDetecting;
    /**
     * 遮挡报警默认 默认1其它禁用
     */
    private Integer shelter;
    /**
     * 操作故障 默认1其它禁用
     */
    private Integer other;
    /**
     * 摄像头视频访问地址
     */
    private String cameraUrl;
    /**
     * 摄像头的分组id
     */
    private Long linkId;
    /**
     * 分组名称
     */
    @TableField(exist = false)
    private String linkName;
    /**
     * 控制中心标识
     */
    private Long acId;
    /**
     * 控制中心名称
     */
    @TableField(exist = false)
    private String acName;
    /**
     * Nothing in this class sets createTime, so it stays null on a new object until a caller
     * assigns it.
     */
    private Date createTime;

}
