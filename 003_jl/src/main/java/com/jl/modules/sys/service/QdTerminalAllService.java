package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdTerminalAllEntity;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.xml.soap.SOAPException;

/**
 * 设备-摄像头管理
 *
 */
public interface QdTerminalAllService extends IService<QdTerminalAllEntity> {

    /**
     * 分页查询
     *
     * @param params 参数集合
     * @return PageUtils
     */
    PageUtils queryPage(CommonPageDTO params);

    /**
     * 扫描设备
     */
    void getOnvIfUrl(Map<URL, Object> urlMap);

    /**
     * 重新登陆摄像头
     *
     * @param terminal
     * @param ip
     * @param username
     * @param password
     */
    void updateTerminalIp(QdTerminalAllEntity terminal, String ip, String username, String password) throws MalformedURLException, SOAPException, ConnectException;

    /**
     * 获取卡口直播URL
     *
     * @param macAddr
     * @param xAddr
     * @param item
     * @return
     */
    String getRtmpUrl(String macAddr, String xAddr, String item);
}
