/*
 * Builds network configuration command frames for a device from a QdDeviceIpEntity and sends them
 * over Netty, and pages the stored IP settings. Each update method turns dotted IPv4 fields or
 * full IPv6 addresses into hex text, appends it to a fixed command header, and returns the result
 * of sendCommandAndCheck with a code matching the command. None of the update methods writes to
 * the database here.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceIpDao;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.utils.CRC16Utils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceIpService")
public class QdDeviceIpServiceImpl extends ServiceImpl<QdDeviceIpDao, QdDeviceIpEntity>
        implements QdDeviceIpService {

    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // The device filter applies only when a device id is given; otherwise all rows are paged.
        Page<QdDeviceIpEntity> page = this.selectPage(
                new Query<QdDeviceIpEntity>(params).getPage(),
                new EntityWrapper<QdDeviceIpEntity>()
                        .eq(params.getDeviceId() != null, "device_id", params.getDeviceId())
        );
        return new PageUtils(page);
    }

    /**
     * 设置服务器网络
     */
    @Override
    public boolean nettyUpdateTcpInfo(QdDeviceIpEntity entity) {
        StringBuilder str = new StringBuilder("FE16000700000006");
        // Each dotted part of the server IPv4 address is converted on its own with
        // CRC16Utils.decimal2fitHex and appended in order.
        String[] ips = entity.getServerIp().split("\\.");
        for (String s : ips) {
            str.append(CRC16Utils.decimal2fitHex(Long.parseLong(s)));
        }
        // The port is split on dots as well; a plain port has no dot and gives one part, which is
        // converted and then filled with '0' to four characters by ConvertCode.fill.
        String[] ports = entity.getServerPort().split("\\.");
        StringBuilder port = new StringBuilder();
        for (String s : ports) {
            port.append(CRC16Utils.decimal2fitHex(Long.parseLong(s)));
        }
        str.append(ConvertCode.fill(port.toString(), 4, '0'));
        // Long.parseLong throws on a non-numeric part, so a malformed address fails before
        // anything is sent.
        return nettyUtils.sendCommandAndCheck(str.toString(), entity.getSerialNumber(), "16");
    }

    /**
     * 修改本地网络信息
     */
    @Override
    public boolean nettyUpdateIpAddress(QdDeviceIpEntity entity) {
        // The frame carries the local address, netmask, broadcast address and port, in that order,
        // after the fixed header.
        String str = "FE1700070000000E";
        String[] ips = entity.getIp().split("\\.");
        String ip = "";
        for (String s : ips) {
            ip = ip + CRC16Utils.decimal2fitHex(Long.valueOf(s));
        }
        String[] netmasks = entity.getNetmask().split("\\.");
        String netmask = "";
        for (String s : netmasks) {
            netmask = netmask + CRC16Utils.decimal2fitHex(Long.valueOf(s));
        }
        String[] broadcasts = entity.getBroadcast().split("\\.");
        String broadcast = "";
        for (String s : broadcasts) {
            broadcast = broadcast + CRC16Utils.decimal2fitHex(Long.valueOf(s));
        }
        String[] client_ports = entity.getPort().split("\\.");
        String client_port = "";
        for (String s : client_ports) {
            client_port = client_port + CRC16Utils.decimal2fitHex(Long.valueOf(s));
        }
        client_port = ConvertCode.fill(client_port, 4, '0');
        // The four fields are joined with no separators, so the device relies on their fixed
        // widths to split them.
        str = str + ip + netmask + broadcast + client_port;
        return nettyUtils.sendCommandAndCheck(str, entity.getSerialNumber(), "17");
    }

    @Override
    public boolean nettyUpdateIpv6Info(QdDeviceIpEntity entity) {
        // Each address is expanded to full form by getFullIPv6 and its colons removed, leaving
        // only hex digits.
        String clientIp = ConvertCode.getFullIPv6(entity.getIpv6()).replaceAll(":", "");
        String serverIp = ConvertCode.getFullIPv6(entity.getServerIp()).replaceAll(":", "");
        String broadcastIp = ConvertCode.getFullIPv6(entity.getIpv6Broadcast()).replaceAll(":", "");
        StringBuilder serverPort = new StringBuilder(ConvertCode.decimal2fitHex(Long.parseLong(entity.getServerPort())));
        // Pads the hex port on the left to four characters; if the conversion yields "50", the
        // frame gets "0050".
        while (serverPort.length() < 4) {
            serverPort.insert(0, "0");
        }
        // Field order in the frame is client address, server address, broadcast address, then
        // server port.
        String str = "FE19000700060032" + clientIp + serverIp + broadcastIp + serverPort;
        return nettyUtils.sendCommandAndCheck(str, entity.getSerialNumber(), "19");
    }
}
