package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceRateEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;

import java.util.Map;

/**
 * Three-in-one sensor records. nettySetRate takes the rate settings as a free-form map, so key
 * names are not checked by the compiler. nettyQueryRate takes the function code as a string.
 */
public interface QdDeviceRateService extends IService<QdDeviceRateEntity> {

    /**
     * 查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(CommonDeviceDTO params);

    /**
     * 解析三合一数据
     *
     * @param sn
     * @param device
     */
    void deviceSelectRate(String sn, QdDeviceEntity device);

    /**
     * 设置采集速率
     *
     * @param sn
     * @param rateParams
     * @return
     */
    boolean nettySetRate(String sn, Map<String, Object> rateParams);

    /**
     * 查询采集速率
     *
     * @param sn
     * @param functionCode
     * @return
     */
    boolean nettyQueryRate(String sn, String functionCode);
}
