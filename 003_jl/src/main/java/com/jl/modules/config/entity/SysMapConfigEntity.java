/*
 * Maps one row of the sys_map_config table: a map provider's key, mode, type, default centre and
 * zoom limits, with accessors generated by Lombok @Data.
 */
package com.jl.modules.config.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import com.baomidou.mybatisplus.enums.IdType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * IdType.AUTO leaves the id to the database on insert; the int fields start at 0, so an unset zoom
 * or type reads as 0, never null.
 */
@Data
@TableName("sys_map_config")
public class SysMapConfigEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 地图ID，自增
     */
    @TableId(type = IdType.AUTO)
    private int id;

    /**
     * 地图名称
     */
    private String name;

    /**
     * 地图供应商类型
     */
    private int mapOrigin;

    /**
     * 地图模式
     */
    private int mapMode;

    /**
     * 地图类型
     */
    private int mapType;

    /**
     * 地图Key
     */
    private String mapKey;

    /**
     * 默认纬度
     */
    private String mapDefaultLat;

    /**
     * 默认经度
     */
    private String mapDefaultLon;

    /**
     * 最小缩放级别
     */
    private int mapMinZoom;

    /**
     * 最大缩放级别
     */
    private int mapMaxZoom;

    /**
     * 默认缩放级别
     */
    private int mapDefaultZoom;

    /**
     * 创建时间
     */
    private Date createTime;

}
