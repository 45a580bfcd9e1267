package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceWaterPumpEntity;

import java.util.Map;

/**
 * 设备-抽水机
 *
 */
public interface QdDeviceWaterPumpService extends IService<QdDeviceWaterPumpEntity> {

    /**
     * 解析设备抽水机信息
     *
     * @param sn
     * @param device
     */
    void deviceWaterPump(String sn, QdDeviceEntity device);

    /**
     * 分页条件查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(Map<String, Object> params);

    /**
     * 设置水泵状态
     *
     * @param deviceId
     * @param status
     * @return
     */
    boolean nettySetWaterPumpStatus(Long deviceId, int status);

    /**
     * 设置风机状态
     *
     * @param deviceId
     * @param status
     * @return
     */
    boolean nettySetWindMachineStatus(Long deviceId, int status);

    /**
     * 设置抽水机工作模式
     *
     * @param deviceId
     * @param mode
     * @return
     */
    boolean nettySetWaterPumpMode(Long deviceId, int mode);

    /**
     * 修改水泵信息
     *
     * @param pump
     * @return
     */
    boolean updateWaterPump(QdDeviceWaterPumpEntity pump);

    /**
     * 计算水泵运行时间
     *
     * @param device
     */
    void saveWaterPumpRunTime(QdDeviceEntity device);

}
