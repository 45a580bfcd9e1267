/*
 * Keeps the serial-port settings of each device IO, decoded from device reports, and builds the
 * commands that set or query them. deviceSelectRate parses a 16-byte settings record and either
 * updates the row for the same device and IO number or inserts a new one. nettySetRate encodes the
 * same fields, in the same order and widths, into a set command. nettyQueryRate asks the device
 * for one IO's settings.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceRateDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceRateEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceRateService;
import com.jl.modules.utils.CRC16Utils;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 波特率
 */
@Service("qdDeviceRateService")
public class QdDeviceRateServiceImpl extends ServiceImpl<QdDeviceRateDao, QdDeviceRateEntity> implements QdDeviceRateService {
    @Autowired
    private NettyUtils nettyUtils;

    /**
     * Without a device id, the rows of every device are paged.
     */
    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        Page<QdDeviceRateEntity> page = this.selectPage(
                new Query<QdDeviceRateEntity>(dto).getPage(),
                new EntityWrapper<QdDeviceRateEntity>()
                        .eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId())
        );
        return new PageUtils(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceSelectRate(String data, QdDeviceEntity device) {

        // 数据长度
        int index = 12;
        int len = Integer.parseInt(data.substring(index, index += 4), 16);
        // 如果小于16，则表示没有数据
        if (len < 0x10) {
            return;
        }


        QdDeviceRateEntity rate = new QdDeviceRateEntity();
        // 通信IO号	1B
        rate.setMcuNumber(Integer.parseInt(data.substring(index, index += 2), 16));
        // 波特率	4B
        rate.setRate(Integer.parseInt(data.substring(index, index += 8), 16));
        // 数据位	1B	8 – 8位数据位
        rate.setDataType(Integer.parseInt(data.substring(index, index += 2), 16));
        // 停止位	1B	"1 – 1位停止位"
        rate.setStopType(Integer.parseInt(data.substring(index, index += 2), 16));
        // 校验位	1B	"1 – 无校验"
        rate.setCheckType(Integer.parseInt(data.substring(index, index += 2), 16));
        // 流控制	1B	"1 – 无控制"
        rate.setFlowType(Integer.parseInt(data.substring(index, index += 2), 16));
        // ipv4	4B
        String ipAddress = "";
        // Each of the four address bytes is printed in decimal and joined with dots.
        ipAddress += Integer.parseInt(data.substring(index, index += 2), 16) + ".";
        ipAddress += Integer.parseInt(data.substring(index, index += 2), 16) + ".";
        ipAddress += Integer.parseInt(data.substring(index, index += 2), 16) + ".";
        ipAddress += Integer.parseInt(data.substring(index, index += 2), 16);
        rate.setIp(ipAddress);
        // TCP 端口	2B
        rate.setPort(Integer.parseInt(data.substring(index, index += 4), 16));
        // 协议类型	1B	255 – 禁用; 0 – TCP 客户端; 1 – TCP服务器
        rate.setType(Integer.parseInt(data.substring(index, index += 2), 16));

        // Rows are keyed by device id and IO number, so a later report for the same IO overwrites
        // that IO's settings.
        QdDeviceRateEntity saveRate = this.selectOne(new EntityWrapper<QdDeviceRateEntity>()
                .eq("device_id", device.getDeviceId())
                .eq("mcu_number", rate.getMcuNumber())

        );

        // The existing row keeps its id, serial number and creation time; only the settings fields
        // are replaced.
        if (saveRate != null) {
            saveRate.setRate(rate.getRate());
            saveRate.setDataType(rate.getDataType());
            saveRate.setStopType(rate.getStopType());
            saveRate.setCheckType(rate.getCheckType());
            saveRate.setFlowType(rate.getFlowType());
            saveRate.setIp(rate.getIp());
            saveRate.setPort(rate.getPort());
            saveRate.setType(rate.getType());
            this.updateById(saveRate);
        } else {

            // Device id, serial number and creation time are filled in only when a row is first
            // inserted.
            rate.setDeviceId(device.getDeviceId());
            rate.setSerialNumber(device.getSerialNumber());
            rate.setCreateTime(new Date());
            this.insert(rate);
        }
    }

    /**
     * Every key read below must be present and numeric: a missing key becomes the text null, which
     * Integer.parseInt rejects with a NumberFormatException.
     */
    @Override
    public boolean nettySetRate(String deviceNo, Map<String, Object> params) {
        StringBuilder dataStr = new StringBuilder();
        // IO号	1B
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("selectPortList"))), 1));
        // 波特率	4B
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("rate"))), 4));

        // 数据位	1B	"5 - 5位数据位; 6 - 6位数据位; 7 - 7位数据位 8 - 8位数据位"
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("dataType"))), 1));
        // 停止位	1B	"1 - 1位停止位; 2 - 1.5位停止位; 3 - 2位停止位"
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("stopType"))), 1));

        // 校验位	1B	"1 - 无校验; 2 - 奇校验; 3 - 偶校验"
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("checkType"))), 1));
        // 流控制	1B	"1 - 无控制; 2 - 有控制"
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("flowType"))), 1));

        StringBuilder ipStr = new StringBuilder();
        // The IP text is split on dots, and each part is converted to hex separately.
        String[] ips = String.valueOf(params.get("ip")).split("\\.");
        for (String s : ips) {
            ipStr.append(CRC16Utils.decimal2fitHex(Long.parseLong(s)));
        }
        // IP  4B
        dataStr.append(ipStr);
        // TCP 端口	2B
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("port"))), 2));

        // 协议类型	1B	255 - 禁用; 0 - TCP 客户端; 1 - TCP服务器;
        dataStr.append(
                ConvertCode.intToHexString(
                        Integer.parseInt(String.valueOf(params.get("type"))), 1));

        // The prefix's length digits at positions 12 to 15 are 0010, matching the 16 bytes
        // appended above; the reply is checked against code 60.
        String data = "FE60000700000010" + dataStr;

        return this.nettyUtils.sendCommandAndCheck(data, deviceNo, "60");
    }

    @Override
    public boolean nettyQueryRate(String deviceNo, String mcuNumber) {
        // The IO number is sent as one byte without waiting for a reply, so the method returns
        // true whatever the device does.
        String data = "FE61000700000001" + ConvertCode.intToHexString(Integer.parseInt(mcuNumber), 1);
        this.nettyUtils.sendCommandAndIgnore(data, deviceNo);
        return true;
    }
}
