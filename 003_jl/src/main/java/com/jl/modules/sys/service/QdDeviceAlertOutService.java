package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

import java.util.List;

/**
 * 输出浪涌
 */

public interface QdDeviceAlertOutService extends IService<QdDeviceAlertOutEntity> {

    /**
     * Builds one page of output surge records filtered by the common device DTO.
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Handles output surge warnings reported by the device identified by imei.
     */
    void deviceWarnOut(String imei, QdDeviceEntity deviceEntity);


    /**
     * 设置输出浪涌通知状态
     *
     * @param uid     固定标识（数据库唯一标识不能变）
     * @param alert   浪涌状态(0 关 1 开)
     * @param name    自定义名称（修改名称时显示使用的名称)
     * @param channel 通道,从1开始
     * @return true 成功 false 失败
     */
    boolean nettyUpdateAlertOutSwitch(String uid, int alert, String name, int channel);

    /**
     * 批量初始化输出浪涌名称
     *
     * @param ids    主键id
     * @param prefix 名称前缀
     * @return 批量初始化成功
     */
    boolean initAlertOutNameByConfig(List<Long> ids, String prefix);

    /**
     * 根据输出浪涌设置状态
     *
     * @param outChannel 通道 包含运行和通知
     * @param val        值
     * @param run        是否是运行状态
     * @return true 成功 false 失败
     */
    boolean setNotifySwitchByAlert(Long outChannel, Integer val, boolean run);
}
