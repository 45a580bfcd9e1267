/*
 * Turns hex-text pump frames from a device into one record per pump and upserts each by device id,
 * type and pump number. Run time is tracked across frames through a Redis start timestamp per
 * pump, under the key built from serial + "_" + type + pno. `deviceWaterPump` writes and clears
 * that key. `saveWaterPumpRunTime` closes any interval still open for the whole device. The other
 * methods page the records and send switch and mode commands through `NettyUtils`, which reports
 * whether the device confirmed.
 */
package com.jl.modules.sys.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceWaterPumpDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceWaterPumpEntity;
import com.jl.modules.sys.service.QdDeviceWaterPumpService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdDeviceWaterPumpService")
public class QdDeviceWaterPumpServiceImpl extends ServiceImpl<QdDeviceWaterPumpDao, QdDeviceWaterPumpEntity> implements QdDeviceWaterPumpService {
    @Autowired
    private NettyUtils nettyUtils;
    @Autowired
    private RedisUtils redisUtils;

    /**
     * Each character pair of `data` is one byte in hex. The header occupies characters 0-9, so the
     * type byte is the pair at character 10.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceWaterPump(String data, QdDeviceEntity device) {
        //类型
        int index = 10;
        int type = Integer.parseInt(data.substring(index, index + 2), 16);
        index = index + 2;
        // Two-byte length in bytes, read as the four hex characters after the type.
        int len = Integer.parseInt(data.substring(index, index + 4), 16);
        index = index + 4;
        List<QdDeviceWaterPumpEntity> list = new ArrayList<>();
        // Each pump block spends 2+2+2+2+6*4 = 32 hex characters, which is 16 bytes. For example,
        // len 0x0020 = 32 gives 2 pumps; integer division drops a partial trailing block.
        int count = len / 16;
        QdDeviceWaterPumpEntity waterPump;
        for (int i = 0; i < count; i++) {
            waterPump = new QdDeviceWaterPumpEntity();
            waterPump.setDeviceId(device.getDeviceId());
            waterPump.setSerialNumber(device.getSerialNumber());
            waterPump.setType(type);
            waterPump.setPno(Integer.parseInt(data.substring(index, index + 2), 16));
            index = index + 2;
            Integer runStatus = Integer.parseInt(data.substring(index, index + 2), 16);
            waterPump.setRunStatus(runStatus);
            //从redis中拿到上一次存的开机时间
            String startTime = redisUtils.get(RedisKeys.getDeviceRecordStatus(device.getSerialNumber() + "_" + waterPump.getType() + waterPump.getPno()));
            // Defaults to 0 so that only a finished on-to-off interval adds to the stored total in
            // the upsert below.
            waterPump.setRunTime(0L);
            //如果回来的数据是开机状态
            if (runStatus == 1) {
                //如果redis有值,就不需要管他
                if (startTime == null) {
                    //如果没值,那这次就算存入开机的时刻
                    redisUtils.set(RedisKeys.getDeviceRecordStatus(device.getSerialNumber() + "_" + waterPump.getType() + waterPump.getPno()), new Date().getTime());
                }
            } else {
                //如果回来的数据是关机,且redis中有值
                if (startTime != null) {
                    // Elapsed milliseconds since the stored start; a start of 1000 with now at
                    // 61000 gives 60000.
                    Long runTime = new Date().getTime() - Long.valueOf(startTime);
                    // Deleting the key ends the interval, so a later off frame adds nothing. The
                    // next on frame stores a fresh start.
                    redisUtils.delete(RedisKeys.getDeviceRecordStatus(device.getSerialNumber() + "_" + waterPump.getType() + waterPump.getPno()));
                    waterPump.setRunTime(runTime);
                    waterPump.setLastTime(new Date());
                }
            }
            // The index passes the run-status byte only after the Redis handling, which did not
            // read `data`.
            index = index + 2;
            waterPump.setSwitchStatus(Integer.parseInt(data.substring(index, index + 2), 16));
            index = index + 2;
            waterPump.setMode(Integer.parseInt(data.substring(index, index + 2), 16));
            index = index + 2;
            // Voltages and currents are stored as the decimal text of the raw 16-bit value, with
            // no scaling; 0x00DC becomes "220".
            waterPump.setVoltageA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index = index + 4;
            waterPump.setVoltageB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index = index + 4;
            waterPump.setVoltageC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index = index + 4;
            waterPump.setCurrentA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index = index + 4;
            waterPump.setCurrentB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index = index + 4;
            waterPump.setCurrentC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
            index = index + 4;
            list.add(waterPump);
        }
        list.forEach(e -> {
            // Looks up the existing row for the same device, type and pump number, so there is one
            // row per pump.
            QdDeviceWaterPumpEntity waterPump1 = selectOne(new EntityWrapper<QdDeviceWaterPumpEntity>().eq("device_id", e.getDeviceId()).
                    eq("type", e.getType()).eq("pno", e.getPno()));
            if (waterPump1 != null) {
                e.setId(waterPump1.getId());
                //总的运行时长进行累加
                e.setRunTime(e.getRunTime() + waterPump1.getRunTime());
            }
            // The creation time is overwritten on every frame, so it holds the time of the latest
            // report.
            e.setCreateTime(new Date());
            // With the id copied from the existing row this updates it, and without an id it
            // inserts a new row.
            insertOrUpdate(e);
        });
    }

    /**
     * 分页
     *
     * @param params
     * @return
     */
    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        // Each filter applies only when its parameter is non-blank. The `(String)` casts require
        // those map values to be strings.
        Page<QdDeviceWaterPumpEntity> page = this.selectPage(
                new Query(params).getPage(),
                new EntityWrapper<QdDeviceWaterPumpEntity>()
                        .eq(StringUtils.isNotBlank((String) params.get("deviceId")), "device_id", params.get("deviceId"))
                        .eq(StringUtils.isNotBlank((String) params.get("type")), "type", params.get("type"))
        );
        // Fills the display string for each page row from the accumulated run time in
        // milliseconds.
        page.getRecords().forEach(entity -> entity.setRunTimeStr(DateUtils.getDurationBreakdown(entity.getRunTime())));
        return new PageUtils(page);
    }

    @Override
    public boolean nettySetWaterPumpStatus(Long id, int type) {
        QdDeviceWaterPumpEntity waterPump = this.selectById(id);
        if (waterPump == null) {
            return false;
        }
        // Command frame: a fixed hex prefix, then the pump number and the requested value, each
        // hex-encoded by `ConvertCode`. The confirmation key includes the pump number.
        String data = "FEE20007" + "00000002" + ConvertCode.decimal2fitHex(waterPump.getPno()) + ConvertCode.decimal2fitHex(type);
        return nettyUtils.sendCommandAndCheck(data, waterPump.getSerialNumber(), "E2" + "_" + waterPump.getPno());
    }

    @Override
    public boolean nettySetWindMachineStatus(Long id, int type) {
        QdDeviceWaterPumpEntity waterPump = this.selectById(id);
        if (waterPump == null) {
            return false;
        }
        String data = "FEE10007" + "00010002" + ConvertCode.decimal2fitHex(waterPump.getPno()) + ConvertCode.decimal2fitHex(type);
        // Same frame shape as the pump switch command with a different prefix, but the
        // confirmation key is just "E1", without the pump number.
        return nettyUtils.sendCommandAndCheck(data, waterPump.getSerialNumber(), "E1");
    }

    @Override
    public boolean nettySetWaterPumpMode(Long id, int mode) {
        QdDeviceWaterPumpEntity waterPump = this.selectById(id);
        if (waterPump == null) {
            return false;
        }
        String data = "FEEB0007" + "00000002" + ConvertCode.decimal2fitHex(waterPump.getPno()) + ConvertCode.decimal2fitHex(mode);
        // Mode command: same layout with the requested mode as the last value, confirmed under
        // "EB".
        return nettyUtils.sendCommandAndCheck(data, waterPump.getSerialNumber(), "EB");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateWaterPump(QdDeviceWaterPumpEntity qdDeviceWaterPumpEntity) {
        return this.updateById(qdDeviceWaterPumpEntity);
    }

    @Override
    public void saveWaterPumpRunTime(QdDeviceEntity entity) {
        // Loads every pump row stored for this device's serial number.
        List<QdDeviceWaterPumpEntity> list = baseMapper.selectList(new EntityWrapper<QdDeviceWaterPumpEntity>().eq("serial_number", entity.getSerialNumber()));
        if (!CollectionUtil.isEmpty(list)) {
            list.forEach(e -> {
                // Only pumps whose last saved status was on can have an open interval.
                if (e.getRunStatus() == 1) {
                    //从redis中拿到上一次存的开机时间
                    String startTime = redisUtils.get(RedisKeys.getDeviceRecordStatus(entity.getSerialNumber() + "_" + e.getType() + e.getPno()));
                    if (startTime != null) {
                        // Closes the interval at the current time and adds it to the stored total.
                        // It then removes the key so a later off frame cannot count it again.
                        Long runTime = new Date().getTime() - Long.valueOf(startTime);
                        redisUtils.delete(RedisKeys.getDeviceRecordStatus(entity.getSerialNumber() + "_" + e.getType() + e.getPno()));
                        e.setRunTime(e.getRunTime() + runTime);
                        e.setLastTime(new Date());
                        baseMapper.updateById(e);
                    }

                }
            });
        }
    }
}
