package com.jl.modules.device.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.device.entity.SysMenuDeviceEntity;

import java.util.List;

/**
 * <p>
 * 菜单 服务类
 * </p>
 */
public interface SysMenuDeviceService extends IService<SysMenuDeviceEntity> {

    /**
     * Looks up child menus of a parent; the second argument carries the device open configuration.
     */
    List<SysMenuDeviceEntity> queryListParentId(Long parentId, JSONObject openConfig);

    /**
     * Variant without an open configuration.
     */
    List<SysMenuDeviceEntity> queryListParentId(Long parentId);

    /**
     * 获取国际化名称
     *
     * @param menuId
     * @return
     */
    String getI18nName(String menuId);

    /**
     * 根据设备ID 获取菜单
     * @param deviceId
     * @return
     */
    List<SysMenuDeviceEntity> getMenuByDeviceId(Long deviceId);

    /**
     * 获取单个设备的配置信息
     * @param deviceId
     * @return
     */
    JSONObject getSettingByDeviceId(Long deviceId);
}
