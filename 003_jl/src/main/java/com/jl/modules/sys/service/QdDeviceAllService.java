/*
 * Service contract for devices found by network scanning. IPv4 and IPv6 scans are separate entry
 * points that declare DecoderException from commons-codec, and renaming declares IOException.
 * Callers must handle these checked exceptions as well as the boolean results.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdDeviceAllEntity;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.codec.DecoderException;

/**
 * 扫描设备
 */

public interface QdDeviceAllService extends IService<QdDeviceAllEntity> {
    //IPV4
    void searchDevice(String ip) throws DecoderException;

    //IPV6
    void searchDeviceIpv6(String ip) throws DecoderException;

    PageUtils queryPage(Map<String, Object> params);

    /**
     * Takes the scanned entity and the new name as separate arguments, and a failure may surface
     * as IOException as well as a false result.
     */
    boolean updateDevice(QdDeviceAllEntity qdDeviceAll, String deviceName) throws IOException;


    /**
     * 修改设备密码
     *
     * @param id          设备ID
     * @param oldPassword 修改密码前的密码
     * @param password    修改密码后的密码
     * @return 是否成功
     */
    boolean updateDevicePassword(String id, String oldPassword, String password);


    /**
     * 修改设备IPV6
     */
    boolean updateDeviceIPv6(QdDeviceAllEntity deviceEntity, String ipv6);
}
