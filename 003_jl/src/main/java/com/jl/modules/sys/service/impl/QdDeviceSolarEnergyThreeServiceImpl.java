/*
 * Keeps one row per device with the latest decoded three-phase solar reading, pages and lists
 * those rows, and sends setting commands built from an entity. deviceSolarEnergyThree decodes a
 * single record from a hex frame. It then either rewrites the device's existing row in full or
 * inserts a new one. Currents are multiplied by 10 on decode, and nettySendDeviceSolarThreeSet
 * divides by 10 again before sending. NettyUtils comes in through the Lombok all-args constructor.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceSolarEnergyThreeDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyThreeEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSolarEnergyThreeService;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdDeviceSolarEnergyThreeService")
@AllArgsConstructor
public class QdDeviceSolarEnergyThreeServiceImpl extends ServiceImpl<QdDeviceSolarEnergyThreeDao, QdDeviceSolarEnergyThreeEntity> implements QdDeviceSolarEnergyThreeService {

    /**
     * Final and set only by the generated constructor. It is used only for sending commands.
     */
    private final NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        EntityWrapper<QdDeviceSolarEnergyThreeEntity> wrapper = new EntityWrapper<>();

        // A null deviceId skips the filter, so the rows of every device are paged.
        wrapper.eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId());

        Page<QdDeviceSolarEnergyThreeEntity> page = this.selectPage(
                new Query<QdDeviceSolarEnergyThreeEntity>(dto).getPage(),
                wrapper);
        return new PageUtils(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceSolarEnergyThree(String data, QdDeviceEntity device) {
        int index = 12;
        // The byte length from the frame is doubled into hex characters. Fewer than 36 characters
        // (18 bytes) returns without touching the database.
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        if (len < 36) {
            return;
        }
        index += 4;
        QdDeviceSolarEnergyThreeEntity se = new QdDeviceSolarEnergyThreeEntity();
        se.setDeviceId(device.getDeviceId());
        se.setSerialNumber(device.getSerialNumber());
        se.setStatus(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        // The error code is stored as its two raw hex characters, not converted to a number.
        se.setErrorCode(data.substring(index, index + 2));
        index += 2;
        // Voltages are in hundredths, e.g. "04D2" = 1234 → "12.34". Currents are in tens, e.g.
        // "0005" = 5 → "50".
        se.setBatteryVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 100.0));
        index += 4;
        se.setFdCurrent(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 10));
        index += 4;
        se.setPvVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 100.0));
        index += 4;
        se.setPvChargeCurrent(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 10));
        index += 4;
        se.setDcVoltage(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 100.0));
        index += 4;
        se.setDcChargeCurrent(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 10));
        index += 4;
        se.setBatteryCapacity(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        se.setPriority(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        se.setChargeMaxCurrent(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 10));
        index += 4;
        se.setBatteryType(Integer.parseInt(data.substring(index, index + 2), 16));
        // The device's earlier row is found by device_id. If several match, only the first
        // result's id and create time are used.
        List<QdDeviceSolarEnergyThreeEntity> list = this.selectList(new EntityWrapper<QdDeviceSolarEnergyThreeEntity>().eq("device_id", device.getDeviceId()));
        if (!list.isEmpty()) {
            se.setId(list.get(0).getId());
            // updateAllColumnById also writes null fields, so the stored create time is carried over.
            se.setCreateTime(list.get(0).getCreateTime());
            this.updateAllColumnById(se);
        }else {
            // New rows get the current time as their create time, while updates keep the stored
            // one.
            se.setCreateTime(new Date());
            this.insert(se);
        }
    }

    @Override
    public boolean nettySendDeviceSolarThreeSet(QdDeviceSolarEnergyThreeEntity solar) {
        String data = "FEA9000700030004";
        String priority = ConvertCode.decimalToHex(solar.getPriority(), 1);
        // Dividing by 10 undoes the ×10 applied on decode, and the cast truncates, e.g. "50" → 5.
        // A null or non-numeric value makes parseDouble throw. Priority and battery type are
        // encoded with width 1 and the current with width 2.
        String chargeMaxCurrent = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getChargeMaxCurrent()) / 10.0), 2);
        String batteryType = ConvertCode.decimalToHex(solar.getBatteryType(), 1);
        data += priority + chargeMaxCurrent + batteryType;
        // The command is sent to the entity's serial number with no reply check, so true is
        // returned whether or not the device got it.
        nettyUtils.sendCommandAndIgnore(data, solar.getSerialNumber());
        return true;
    }

    @Override
    public List<QdDeviceSolarEnergyThreeEntity> getSolarDataByDeviceId(Long deviceId) {
        // A null deviceId drops the filter and returns the rows of all devices.
        return selectList(new EntityWrapper<QdDeviceSolarEnergyThreeEntity>().eq(deviceId != null, "device_id", deviceId));
    }
}
