/*
 * Stores and configures the second-version photovoltaic device record. deviceSolarTwo walks a hex
 * frame field by field with a moving offset, scales each reading, and keeps a single row per
 * device_id by updating the first existing row or inserting a new one. nettySendDeviceSolarTwoSet
 * runs the other way: it turns the settings part of an entity, from systemVoltage through
 * chargeLimitCurrent, into hex in the same order with the inverse scale factors, and sends it
 * through NettyUtils. queryPage serves paged reads of the stored rows.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceSolarEnergyTwoDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceSolarEnergyTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSolarEnergyTwoService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 光伏设备表(第二版)
 *
 */
@Service("qdDeviceSolarEnergyTwoService")
public class QdDeviceSolarEnergyTwoServiceImpl extends ServiceImpl<QdDeviceSolarEnergyTwoDao, QdDeviceSolarEnergyTwoEntity> implements QdDeviceSolarEnergyTwoService {

    /**
     * Sender used by nettySendDeviceSolarTwoSet to push a settings frame to the device addressed
     * by its serial number.
     */
    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO commonDeviceDTO) {
        // Paging values come from the DTO through Query; the device_id condition is added only
        // when the DTO carries a device id, so a null id pages over every device's rows.
        Page<QdDeviceSolarEnergyTwoEntity> page = this.selectPage(
                new Query(commonDeviceDTO).getPage(),
                new EntityWrapper<QdDeviceSolarEnergyTwoEntity>().eq(commonDeviceDTO.getDeviceId() != null, "device_id", commonDeviceDTO.getDeviceId())
        );
        return new PageUtils(page);
    }

    /**
     * 分析切析光伏数据(第二版)
     *
     * @param data 完整16进制数据
     * @param qdDeviceEntity 设备
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deviceSolarTwo(String data, QdDeviceEntity qdDeviceEntity) {
        // Offsets count hex characters, not bytes: the 4-character length field sits at characters
        // 12 to 15 and the payload starts at 16.
        int pos = 12;
        // The length field counts bytes, so it is doubled into hex characters; for example "0026"
        // is 38 bytes, or 76 characters.
        int length = Integer.parseInt(data.substring(pos, pos + 4), 16) * 2;
        pos += 4;

        // Frames declaring fewer than 76 hex characters of payload are dropped without touching
        // the table.
        if (length < 76) {
            return;
        }

        // Device id and serial number come from the already-resolved device entity, not from the
        // frame.
        QdDeviceSolarEnergyTwoEntity qdDeviceSolarEnergyEntity = new QdDeviceSolarEnergyTwoEntity();
        qdDeviceSolarEnergyEntity.setDeviceId(qdDeviceEntity.getDeviceId());
        qdDeviceSolarEnergyEntity.setSerialNumber(qdDeviceEntity.getSerialNumber());
        // Status fields are one byte (two hex characters) each and are stored as plain integers.
        qdDeviceSolarEnergyEntity.setTxStatus(Integer.parseInt(data.substring(pos, pos + 2), 16));
        pos += 2;

        qdDeviceSolarEnergyEntity.setGzStatus(Integer.parseInt(data.substring(pos, pos + 2), 16));
        pos += 2;

        // Voltages and energy totals arrive in tenths and are kept as strings: 0x01F4 = 500
        // becomes "50.0".
        qdDeviceSolarEnergyEntity.setBatteryVolt(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setPvVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        // Currents here are stored unscaled, so 0x000A becomes "10".
        qdDeviceSolarEnergyEntity.setPvCurrent(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16)));
        pos += 4;

        qdDeviceSolarEnergyEntity.setChargeCurrent(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16)));
        pos += 4;

        qdDeviceSolarEnergyEntity.setFdVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setFdCurrent(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16)));
        pos += 4;

        qdDeviceSolarEnergyEntity.setTotalKwhIn(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setTotalKwhOut(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        // System voltage is a single byte stored as a whole number, e.g. 0x18 = 24 becomes "24.0";
        // from this field on, the values are the settings that nettySendDeviceSolarTwoSet writes
        // back in the same order.
        qdDeviceSolarEnergyEntity.setSystemVoltage(String.valueOf((double) Integer.parseInt(data.substring(pos, pos + 2), 16)));
        pos += 2;

        qdDeviceSolarEnergyEntity.setType(Integer.parseInt(data.substring(pos, pos + 2), 16));
        pos += 2;

        qdDeviceSolarEnergyEntity.setCyVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setChargeLimitVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setJhChargeVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setTsChargeVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setFcChargeVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setTsChargeBackVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setGfBackVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setQyAlarmVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        qdDeviceSolarEnergyEntity.setGfVoltage(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 10.0));
        pos += 4;

        // Only this current uses hundredths: 0x03E8 = 1000 becomes "10.0"; it is the last field,
        // so pos is not advanced.
        qdDeviceSolarEnergyEntity.setChargeLimitCurrent(String.valueOf(Integer.parseInt(data.substring(pos, pos + 4), 16) / 100.0));
        // Existing rows for this device_id are looked up so that at most one new row is created
        // per device; when several exist, the first one returned is the one overwritten.
        List<QdDeviceSolarEnergyTwoEntity> solarEnergyEntityList = this.selectList(new EntityWrapper<QdDeviceSolarEnergyTwoEntity>()
                .eq("device_id", qdDeviceEntity.getDeviceId()));
        //更新数据事件
        if (!solarEnergyEntityList.isEmpty()) {
            // Reusing the stored id turns the write into an update of that row instead of a second
            // insert.
            qdDeviceSolarEnergyEntity.setId(solarEnergyEntityList.get(0).getId());
            // Writes every column, including ones left null on the new entity, so the stored create
            // time is carried over and other fields not parsed here are cleared on update.
            qdDeviceSolarEnergyEntity.setCreateTime(solarEnergyEntityList.get(0).getCreateTime());
            this.updateAllColumnById(qdDeviceSolarEnergyEntity);
        } else {
            //插入数据事件
            qdDeviceSolarEnergyEntity.setCreateTime(new Date());
            // A new row gets the current time as its creation time.
            this.insert(qdDeviceSolarEnergyEntity);
        }
    }

    @Override
    public boolean nettySendDeviceSolarTwoSet(QdDeviceSolarEnergyTwoEntity solar) {
        // Fixed hex header that precedes the settings payload; it is sent exactly as written.
        String data = "FEA9000700020016";
        // Settings are read back from their string form, so a null value throws
        // NullPointerException and non-numeric text throws NumberFormatException before anything
        // is sent; width 1 is used for the fields deviceSolarTwo reads as two hex characters and
        // width 2 for those it reads as four.
        String systemVolt = ConvertCode.decimalToHex((int) Double.parseDouble(solar.getSystemVoltage()), 1);
        String type = ConvertCode.decimalToHex(solar.getType(), 1);
        // Multiplying by 10 reverses the parser's division by 10, and the int cast truncates:
        // "13.8" gives 138, and "13.85" also gives 138.
        String cyVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getCyVoltage()) * 10), 2);
        String chargeLimitVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getChargeLimitVoltage()) * 10), 2);
        String jhChargeVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getJhChargeVoltage()) * 10), 2);
        String tsChargeVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getTsChargeVoltage()) * 10), 2);
        String fcChargeVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getFcChargeVoltage()) * 10), 2);
        String tsChargeBackVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getTsChargeBackVoltage()) * 10), 2);
        String gfBackVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getGfBackVoltage()) * 10), 2);
        String qyAlarmVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getQyAlarmVoltage()) * 10), 2);
        String gfVolt = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getGfVoltage()) * 10), 2);
        // Encodes getChargeLimitCurrent with factor 100, mirroring the parser's division by 100.0
        // for that field.
        String chargeLimitVoltage = ConvertCode.decimalToHex((int) (Double.parseDouble(solar.getChargeLimitCurrent()) * 100), 2);
        // Concatenation order must match the parse order in deviceSolarTwo, from systemVoltage to
        // chargeLimitCurrent, or the device would read each value into the wrong setting.
        data += systemVolt + type + cyVolt + chargeLimitVolt + jhChargeVolt + tsChargeVolt +
                fcChargeVolt + tsChargeBackVolt + gfBackVolt + qyAlarmVolt + gfVolt + chargeLimitVoltage;
        // Returns whatever sendCommandAndCheck reports for this frame, addressed by the entity's
        // serial number with "A9" as its third argument.
        return this.nettyUtils.sendCommandAndCheck(data, solar.getSerialNumber(), "A9");
    }
}
