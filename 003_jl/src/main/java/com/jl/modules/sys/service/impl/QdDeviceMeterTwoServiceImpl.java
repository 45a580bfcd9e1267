/*
 * Decodes hex-encoded frames of multi-record meter readings into QdDeviceMeterTwoEntity rows, and
 * pushes upper and lower limits to a device before saving them. deviceMeterTwo splits the payload
 * into fixed 60-char records. On the first frame for a serial number it inserts them all; on later
 * frames it updates only the stored rows whose number matches. setUpperLower sends a device
 * command through NettyUtils and updates the database only when that send reports success.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceMeterTwoDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMeterTwoEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceMeterTwoService;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceMeterTwoService")
public class QdDeviceMeterTwoServiceImpl extends ServiceImpl<QdDeviceMeterTwoDao, QdDeviceMeterTwoEntity> implements QdDeviceMeterTwoService {

    /**
     * Sends the limit command to the device addressed by its serial number and reports whether it
     * succeeded.
     */
    @Autowired
    private NettyUtils nettyUtils;
    @Resource
    private QdDeviceMeterTwoDao qdDeviceMeterTwoDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {

        // Applies the device_id filter only when the dto carries a non-null id.
        Page<QdDeviceMeterTwoEntity> page = this.selectPage(
            new Query<QdDeviceMeterTwoEntity>(dto).getPage(),
            new EntityWrapper<QdDeviceMeterTwoEntity>().eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId())
        );

        return new PageUtils(page);
    }

    @Override
    public void deviceMeterTwo(String data,QdDeviceEntity entity) {
        // payload length field follows the 12-char header; each meter record takes 60 hex chars
        int index = 12;
        // Length decoding works as in the three-phase parser, but with 60-char records; e.g.
        // "003C" = 60 bytes = 120 chars = 2 records.
        String leng = data.substring(index, index + 4);
        int size = Integer.parseInt(leng, 16) * 2;
        index += 4;
        int sum = size / 60;
        List<QdDeviceMeterTwoEntity> list = new LinkedList<>();
        for (int i = 0; i < sum; i++) {
            QdDeviceMeterTwoEntity qdDeviceMeterTwoEntity = new QdDeviceMeterTwoEntity();
            // Unlike the three-phase parser, device id, serial and createTime are not set while
            // parsing; only the insert branch below fills them.
            qdDeviceMeterTwoEntity.setNumber(Integer.parseInt(data.substring(index,index+2), 16));
            index += 2;
            qdDeviceMeterTwoEntity.setStatus(Integer.parseInt(data.substring(index,index+2), 16));
            index += 2;
            qdDeviceMeterTwoEntity.setVoltageOne(Integer.parseInt(data.substring(index,index+4), 16) * 0.1);
            index += 4;
            qdDeviceMeterTwoEntity.setElecOne(Integer.parseInt(data.substring(index, index + 4), 16) * 0.001);
            index += 4;
            qdDeviceMeterTwoEntity.setVoltageTwo(Integer.parseInt(data.substring(index,index+4), 16) * 0.1);
            index += 4;
            qdDeviceMeterTwoEntity.setElecTwo(Integer.parseInt(data.substring(index,index+4), 16) * 0.001);
            index += 4;
            qdDeviceMeterTwoEntity.setVoltageThree(Integer.parseInt(data.substring(index,index+4), 16) * 0.1);
            index += 4;
            qdDeviceMeterTwoEntity.setElecThree(Integer.parseInt(data.substring(index,index+4), 16) * 0.001);
            index += 4;
            // The eight parsed hex chars are narrowed with shortValue, which keeps only the low 16
            // bits as a signed value; e.g. "0000FF9C" becomes -100 before the 0.1 scaling.
            qdDeviceMeterTwoEntity.setPower(Long.valueOf(data.substring(index,index+8), 16).shortValue() * 0.1);
            index += 8;
            qdDeviceMeterTwoEntity.setNoPower(Long.valueOf(data.substring(index,index+8), 16).shortValue() * 0.1);
            index += 8;
            // Energy fields are read as unsigned 32-bit values.
            qdDeviceMeterTwoEntity.setElectricity(Long.parseLong(data.substring(index, index + 8), 16) * 0.01);
            index += 8;
            qdDeviceMeterTwoEntity.setNoElectricity(Long.parseLong(data.substring(index, index + 8), 16) * 0.01);
            index += 8;
            list.add(qdDeviceMeterTwoEntity);
        }
        
        // Whether any stored row exists for this serial number decides between a bulk insert and
        // per-number updates.
        List<QdDeviceMeterTwoEntity> queryResult = this.selectList(new EntityWrapper<QdDeviceMeterTwoEntity>().eq("serial_number", entity.getSerialNumber()));
        Date date = new Date();
        if (CollectionUtils.isEmpty(queryResult)){
            for (QdDeviceMeterTwoEntity m:list){
                m.setDeviceId(entity.getDeviceId());
                m.setSerialNumber(entity.getSerialNumber());
                // All records in the batch share one createTime.
                m.setCreateTime(date);
            }
            // An empty batch skips the insertList call.
            if(!list.isEmpty()){
                qdDeviceMeterTwoDao.insertList(list);
            }
        }else {
            // Each parsed record is compared against every stored row; a record whose number has
            // no stored row is not written on this path.
            for (QdDeviceMeterTwoEntity log : list) {
                for (QdDeviceMeterTwoEntity q : queryResult) {
                    if(q.getNumber().equals(log.getNumber())){
                        q.setStatus(log.getStatus());
                        q.setVoltageOne(log.getVoltageOne());
                        q.setElecOne(log.getElecOne());
                        q.setVoltageTwo(log.getVoltageTwo());
                        q.setElecTwo(log.getElecTwo());
                        q.setVoltageThree(log.getVoltageThree());
                        q.setElecThree(log.getElecThree());
                        q.setPower(log.getPower());
                        q.setNoPower(log.getNoPower());
                        q.setElectricity(log.getElectricity());
                        q.setNoElectricity(log.getNoElectricity());
                        // Updating the loaded row leaves the columns not copied above (limits,
                        // deviceId, createTime) at their stored values.
                        qdDeviceMeterTwoDao.updateById(q);
                    }
                }
            }
        }
    }

    /**
     * Sends the limits first; the row is updated only if sendUpperLower returns true, otherwise
     * the method returns false without writing. Any exception rolls back the update.
     */
    @Transactional(rollbackFor = {Exception.class})
    @Override
    public boolean setUpperLower(QdDeviceMeterTwoEntity qdDeviceMeterTwoEntity) {
        boolean flag = false;
        if(sendUpperLower(qdDeviceMeterTwoEntity)){
            flag = this.updateById(qdDeviceMeterTwoEntity);
        }
        return flag;
    }

    /**
     * Each of the six limit strings is converted with getValue, so a null or non-integer limit
     * throws NumberFormatException before anything is sent.
     */
    private boolean sendUpperLower(QdDeviceMeterTwoEntity qdDeviceMeterTwoEntity) {
        String aUpper = getValue(qdDeviceMeterTwoEntity.getVoltageOneUpper());
        String aLower = getValue(qdDeviceMeterTwoEntity.getVoltageOneLower());
        String bUpper = getValue(qdDeviceMeterTwoEntity.getVoltageTwoUpper());
        String bLower = getValue(qdDeviceMeterTwoEntity.getVoltageTwoLower());
        String cUpper = getValue(qdDeviceMeterTwoEntity.getVoltageThreeUpper());
        String cLower = getValue(qdDeviceMeterTwoEntity.getVoltageThreeLower());
        // The fixed prefix is followed by the lower limit and then the upper limit for each of the
        // three channels, in order one, two, three.
        String data = "FE4200070000000E2801" + aLower + aUpper + bLower + bUpper + cLower + cUpper;
        return nettyUtils.sendCommandAndCheck(data, qdDeviceMeterTwoEntity.getSerialNumber(), "42");
    }

    /**
     * Parses a whole decimal string and multiplies it by ten before hex conversion and filling to
     * four chars; e.g. "220" becomes 2200 before conversion.
     */
    public String getValue(String origin){
        long value = Long.parseLong(origin);
        value = value * 10;
        String fitValue = ConvertCode.decimal2fitHex(value);
        return ConvertCode.fill(fitValue, 4, '0');
    }
}
