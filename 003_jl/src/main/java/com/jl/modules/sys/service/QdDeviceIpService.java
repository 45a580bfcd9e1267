/*
 * Service contract for device IP settings, with DTO-driven paging and three update operations.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * ip地址
 */

public interface QdDeviceIpService extends IService<QdDeviceIpEntity> {

    PageUtils queryPage(CommonDeviceDTO params);


    /**
     * 更新指定字段的IP地址信息
     */
    boolean nettyUpdateIpAddress(QdDeviceIpEntity deviceIp);

    /**
     * Like the address and IPv6 updates, this takes the whole QdDeviceIpEntity and returns a
     * boolean, so callers choose the method by which settings should change.
     */
    boolean nettyUpdateTcpInfo(QdDeviceIpEntity deviceIp);

    boolean nettyUpdateIpv6Info(QdDeviceIpEntity deviceIp);
}
