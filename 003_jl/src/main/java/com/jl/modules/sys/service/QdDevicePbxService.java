package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDevicePbxEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

/**
 * PBX zone records. Basic CRUD comes from IService. The netty methods take the device SN plus the
 * new zone type, status or number, and report the outcome as a boolean, so callers can check it
 * and act on failure.
 */
public interface QdDevicePbxService extends IService<QdDevicePbxEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析PBX数据
     *
     * @param sn
     * @param device
     */
    void deviceSwitch(String sn, QdDeviceEntity device);

    /**
     * 修改防区状态
     *
     * @param sn     SN码
     * @param type   防区类型
     * @param status 新的状态
     * @return
     */
    boolean nettyUpdateStatus(String sn, int type, int status);

    /**
     * 修改防区编号
     *
     * @param sn         SN码
     * @param quarantine 新的防区编号
     * @return
     */
    boolean nettySetQuarantine(String sn, String quarantine);

    /**
     * 查询防区编号
     *
     * @param sn SN码
     * @return
     */
    boolean nettyQueryQuarantine(String sn);
}
