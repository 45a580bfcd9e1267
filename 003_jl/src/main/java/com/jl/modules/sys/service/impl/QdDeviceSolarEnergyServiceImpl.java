/*
 * Stores solar-controller records decoded from a hex device frame, pages them, and sends a
 * two-limit setting command to a device through NettyUtils. deviceSolar parses every record before
 * writing any of them. It then upserts each record, matching stored rows by serial number and
 * record number, so a repeated report overwrites a row instead of adding a duplicate. queryPage
 * reads the same table filtered by device id, and nettySendSolar only builds and sends a hex
 * string.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceSolarEnergyDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSolarEnergyService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdDeviceSolarEnergyService")
public class QdDeviceSolarEnergyServiceImpl extends ServiceImpl<QdDeviceSolarEnergyDao, QdDeviceSolarEnergyEntity> implements QdDeviceSolarEnergyService {

    /**
     * Used only by nettySendSolar to deliver the built command.
     */
    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        // A null deviceId skips the device_id filter and pages every row.
        Page<QdDeviceSolarEnergyEntity> page = this.selectPage(
                new Query<QdDeviceSolarEnergyEntity>(dto).getPage(),
                new EntityWrapper<QdDeviceSolarEnergyEntity>().eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId())
        );
        return new PageUtils(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceSolar(String data, QdDeviceEntity device) {
        int index = 12;
        // Unlike the sensor-voltage parser, this length is not doubled. The fields below use 58
        // hex characters per record, two per counted unit, so a length of 0x3A = 58 gives two
        // records and 116 characters.
        int len = Integer.parseInt(data.substring(index, index + 4), 16);
        index += 4;
        // Each record spans 29 units of the length field, and count rounds down, so a partial
        // trailing record is ignored.
        int count = len / 29;
        List<QdDeviceSolarEnergyEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceSolarEnergyEntity solar = new QdDeviceSolarEnergyEntity();
            solar.setSerialNumber(device.getSerialNumber());
            solar.setDeviceId(device.getDeviceId());
            solar.setNumber(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            solar.setComStatus(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            // Voltage, generation and discharge totals carry tenths, e.g. "0104" = 260 → "26.0".
            // The charge, discharge and PV current fields and the temperature keep the raw
            // integer.
            solar.setVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            solar.setPvVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            solar.setDischargeVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            solar.setChargeElec(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index += 4;
            solar.setDischargeElec(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index += 4;
            solar.setTotalGeneration(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            solar.setTotalDischarge(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            // Temperature is one unsigned byte, so it ranges from 0 to 255.
            solar.setTemp(String.valueOf(Integer.parseInt(data.substring(index, index + 2), 16)));
            index += 2;
            solar.setStatus(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            solar.setOverVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            solar.setRecoveryVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            solar.setDischargingVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10.0));
            index += 4;
            solar.setType(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            solar.setGrade(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            solar.setGenerationDelayed(Integer.parseInt(data.substring(index, index + 2), 16));
            index += 2;
            solar.setPvElec(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index += 4;
            list.add(solar);
        }
        list.forEach(e -> {
            // If a row exists with the same serial number and record number, its id is copied so
            // that insertOrUpdate updates that row; otherwise a new row is inserted.
            QdDeviceSolarEnergyEntity solar1 = selectOne(new EntityWrapper<QdDeviceSolarEnergyEntity>().eq("serial_number", e.getSerialNumber())
                    .eq("number", e.getNumber()));
            if (solar1 != null) {
                e.setId(solar1.getId());
            }
            insertOrUpdate(e);
        });
    }

    /**
     * Builds the command by appending fixed fragments, a code-type field from decimal2fitHex(2L)
     * and the two scaled limits, min before max.
     */
    @Override
    public boolean nettySendSolar(String deviceNo, Double tMin, Double tMax) {
        // 总字节数（00～05）
        String data = "FE42000700000006";
        // 码类型
        data += ConvertCode.decimal2fitHex(2L);
        // 功能码
        data += "02";
        // 值
        String min = ConvertCode.fill(
                ConvertCode.decimal2fitHex((int) (tMin * 10)),
                4, '0');
        // Each limit is scaled to tenths and truncated by the int cast, e.g. 12.57 → 125 → hex
        // "7D", then fill pads it to four characters.
        String max = ConvertCode.fill(ConvertCode.decimal2fitHex((int) (tMax * 10)), 4, '0');
        data += min + max;
        // Returns what sendCommandAndCheck reports for this device, with "42" as its third
        // argument. A null tMin or tMax already fails above with a NullPointerException on
        // unboxing.
        return nettyUtils.sendCommandAndCheck(data, deviceNo, "42");
    }
}
