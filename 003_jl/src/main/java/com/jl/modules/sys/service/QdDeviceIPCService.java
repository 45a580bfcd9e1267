/*
 * Service contract for IPC records: DTO-driven paging, per-device data handling by imei, and a
 * search request.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIPCEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * ipc
 */

public interface QdDeviceIPCService extends IService<QdDeviceIPCEntity> {


    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * Needs both the imei and the resolved device entity.
     */
    void deviceIPC(String imei, QdDeviceEntity deviceEntity);


    /**
     * 搜索摄像头
     */
    boolean nettySearchIPC(String imei);


}
