package com.jl.modules.device.service;

import com.alibaba.fastjson.JSONObject;

/**
 * Builds the overview panel data for one device.
 */
public interface OverviewService {

    /**
     * 查询单个设备的总览面板
     * @param id 设备id
     * @return 返回总览对象
     */
    JSONObject getPanelByDevice(Long id);
}
