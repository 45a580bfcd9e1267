/*
 * Keeps the list of IP cameras a device reports and asks the device to search for them.
 * nettySearchIPC sends a fixed search frame; when the reply frame reaches deviceIPC, it is cut
 * into fixed-size records of MAC and IPv4 address. Each report replaces the device's whole camera
 * list in one transaction, and queryPage pages the stored list ordered by camera number.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceIPCDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIPCEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceIPCService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QdDeviceIPCServiceImpl extends ServiceImpl<QdDeviceIPCDao, QdDeviceIPCEntity>
        implements QdDeviceIPCService {

    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Ordering by number keeps cameras in the order they appeared in the last report.
        Page<QdDeviceIPCEntity> page = this.selectPage(
                new Query<QdDeviceIPCEntity>(params).getPage(),
                new EntityWrapper<QdDeviceIPCEntity>()
                        .eq(params.getDeviceId() != null, "device_id", params.getDeviceId())
                        .orderBy("number")
        );
        return new PageUtils(page);
    }

    /**
     * IPC搜索
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceIPC(String str, QdDeviceEntity deviceEntity) {
        int index = 12;
        // The length field in characters 12 to 15 counts bytes; each camera record is 10 bytes, 6
        // for the MAC and 4 for the IPv4 address, so a length of 0x14 (20) gives two cameras and
        // any remainder is dropped.
        int len = Integer.parseInt(str.substring(index, index + 4), 16);
        int count = len / 10;
        index = index + 4;
        List<QdDeviceIPCEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceIPCEntity q = new QdDeviceIPCEntity();
            q.setDeviceId(deviceEntity.getDeviceId());
            q.setSerialNumber(deviceEntity.getSerialNumber());
            // Numbers are 1-based positions in this report, not ids from the device.
            q.setNumber(i + 1);
            String macAddress = "";
            // MAC bytes are copied as hex text and joined with '-', giving a form such as
            // "AA-BB-CC-DD-EE-FF".
            macAddress += str.substring(index, index + 2) + "-";
            index = index + 2;
            macAddress += str.substring(index, index + 2) + "-";
            index = index + 2;
            macAddress += str.substring(index, index + 2) + "-";
            index = index + 2;
            macAddress += str.substring(index, index + 2) + "-";
            index = index + 2;
            macAddress += str.substring(index, index + 2) + "-";
            index = index + 2;
            macAddress += str.substring(index, index + 2);
            index = index + 2;
            q.setMacAddress(macAddress);
            String ipAddress = "";
            ipAddress += Integer.parseInt(str.substring(index, index + 2), 16) + ".";
            index = index + 2;
            ipAddress += Integer.parseInt(str.substring(index, index + 2), 16) + ".";
            index = index + 2;
            ipAddress += Integer.parseInt(str.substring(index, index + 2), 16) + ".";
            index = index + 2;
            ipAddress += Integer.parseInt(str.substring(index, index + 2), 16);
            index = index + 2;
            q.setIpAddress(ipAddress);
            q.setCreateTime(new Date());
            list.add(q);
        }
        // Delete then insert runs in one transaction, so a parse or insert failure leaves the
        // previous list in place; a report with no records leaves the device with no stored
        // cameras.
        this.delete(new EntityWrapper<QdDeviceIPCEntity>()
                .eq("serial_number", deviceEntity.getSerialNumber()));
        this.insertBatch(list);
    }

    @Override
    public boolean nettySearchIPC(String sn) {
        String str = "FE9300070000000255AA";
        // Returns whatever sendCommandAndCheck reports for this frame, passing "93" as its check
        // argument.
        return nettyUtils.sendCommandAndCheck(str, sn, "93");
    }

}
