/*
 * Declares getters that return server settings as maps: database, login, map URL and network,
 * where only the network map holds non-string values.
 */
package com.jl.modules.config.service;

import java.util.Map;

public interface SysInfoService {

    /**
     * 获取数据库配置信息
     * @return
     */
    Map<String, String> getDbInfo();

    /**
     * 获取服务端登录设置
     * @return
     */
    Map<String, String> getLoginInfo();

    /**
     * 获取服务端地图配置信息
     * @return
     */
    Map<String, String> getMapUrlInfo();

    /**
     * 获取服务端网络配置信息
     * @return
     */
    Map<String, Object> getNetworkInfo();
}
