package com.jl.modules.sys.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.QdDeviceEntity;

import io.netty.channel.ChannelHandlerContext;

import java.util.List;
import java.util.Map;

/**
 * 设备-设备管理
 *
 */
public interface QdDeviceService extends IService<QdDeviceEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(Map<String, Object> params);

    /**
     * 根据SN查询
     *
     * @param sn
     * @return
     */
    QdDeviceEntity getDeviceBySN(String sn);

    /**
     * 解析设备信息
     *
     * @param sn
     * @param type
     * @param info
     */
    void deviceInfo(String sn, String type, String info);

    /**
     * 查询固件版本
     *
     * @param ctx
     * @param sn
     */
    void deviceVersions(ChannelHandlerContext ctx, String sn);

    /**
     * 解析设备经纬度
     *
     * @param sn
     * @param device
     */
    void deviceLATInfo(String sn, QdDeviceEntity device);

    /**
     * 解析设备实时温度
     *
     * @param sn
     * @param device
     */
    void deviceTemp(String sn, QdDeviceEntity device);

    /**
     * 远程升级
     *
     * @param ctx
     * @param sn
     * @param device
     */
    void upgrade(ChannelHandlerContext ctx, String sn, QdDeviceEntity device);

    /**
     * 设备在线率饼状图
     *
     * @return
     */
    Map<String, Object> selectOnlineRate();

    /**
     * 设备统计列表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> deviceStatistics(Map<String, Object> params);

    /**
     * 设备列表
     *
     * @return
     */
    List<Map<String, Object>> selectListMap();

    /**
     * 远程重启设备
     *
     * @param id   设备ID
     * @param type 重启类型
     * @return
     */
    R restartDevice(Long id, Integer type);

    /**
     * 修改屏蔽状态
     *
     * @param device 设备实体类
     * @param status 屏蔽状态
     * @return
     */
    boolean updateShield(QdDeviceEntity device, Integer status);

    /**
     * 更新服务器区间温湿度阈值
     *
     * @param sn
     * @param async         温度上限
     * @param asyncDown     温度区间
     * @param asyncShidu    湿度上限
     * @param asyncShiduDow 湿度区间
     * @return
     */
    boolean nettySendDeviceTemp(String sn, Double async, Double asyncDown, Integer asyncShidu, Integer asyncShiduDow);

    /**
     * 设置GPRS信号
     *
     * @param sn
     * @param status
     * @return
     */
    boolean nettySetGprs(String sn, Integer status);

    /**
     * 修改告警灯状态
     *
     * @param sn
     * @param status
     * @return
     */
    boolean nettySetAlarmLamp(String sn, Integer status);

    /**
     * 修改GPS状态
     *
     * @param sn
     * @param status
     * @return
     */
    boolean nettySetGps(String sn, Integer status);

    /**
     * 数据导出
     *
     * @param sn
     * @return
     */
    boolean nettyExportFile(String sn);

    /**
     * 数据导入
     *
     * @param sn
     * @param message
     * @return
     */
    boolean nettyLeadFile(String sn, String message);

    /**
     * 设置GPRS服务器地址
     *
     * @param sn
     * @param ip
     * @return
     */
    boolean nettySetGprsAddress(String sn, String ip);

    /**
     * 远程重启设备的APP以及操作系统
     *
     * @param sn
     * @param status
     * @return
     */
    boolean restartDeviceApp(String sn, Integer status);


    /**
     * 根据设备sn，获取配置信息
     *
     * @param sn
     * @return
     */
    JSONObject getOpenConfigBySN(String sn);

    /**
     * 根据设备id，获取配置信息
     *
     * @param deviceId
     * @return
     */
    JSONObject getOpenConfigByID(Long deviceId);
}
