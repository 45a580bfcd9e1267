/*
 * Decodes hex-encoded frames of multi-record meter readings into QdDeviceMeterThreeEntity rows and
 * upserts them, and serves paged lookups of those rows. deviceMeterThree reads the payload length,
 * splits the payload into fixed 264-char records and turns each field into a scaled decimal
 * string. It then hands the whole list to saveOrUpdate, which matches each record on serial_number
 * plus number. The device id and serial number come from the QdDeviceEntity passed in, so every
 * record in one frame belongs to that device.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.sys.dao.QdDeviceMeterThreeDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceMeterThreeEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceMeterThreeService;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Extends MyBatis-Plus ServiceImpl, so selectPage and selectOne run through the base class mapper
 * for QdDeviceMeterThreeEntity.
 */
@Service("qdDeviceMeterThreeService")
public class QdDeviceMeterThreeServiceImpl extends ServiceImpl<QdDeviceMeterThreeDao, QdDeviceMeterThreeEntity> implements QdDeviceMeterThreeService {

    /**
     * Injected DAO used directly for the insert and full-column update in saveOrUpdate.
     */
    @Resource
    private QdDeviceMeterThreeDao qdDeviceMeterThreeDao;


    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {

        // Query builds the page parameters from the dto; the device_id filter is added only when
        // getDeviceId() is non-null, so a null id pages over every row.
        Page<QdDeviceMeterThreeEntity> page = this.selectPage(
            new Query<QdDeviceMeterThreeEntity>(dto).getPage(),
            new EntityWrapper<QdDeviceMeterThreeEntity>().eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId())
        );

        return new PageUtils(page);
    }

    @Override
    public void deviceMeterThree(String data,QdDeviceEntity entity) {
        // payload length field follows the 12-char header; each meter record takes 264 hex chars
        int index = 12;
        // Four hex chars give a 16-bit byte count, and doubling it gives the hex-char count; e.g.
        // "0210" = 528 bytes = 1056 chars = 4 records.
        String leng = data.substring(index, index + 4);
        int size = Integer.parseInt(leng, 16) * 2;
        index += 4;
        // Integer division drops any partial record, and a length under 264 chars yields zero
        // records and an empty save.
        int sum = size / 264;
        List<QdDeviceMeterThreeEntity> list = new LinkedList<>();
        for (int i = 0; i < sum; i++) {
            QdDeviceMeterThreeEntity qdDeviceMeterThreeEntity = new QdDeviceMeterThreeEntity();
            // Every record takes its device id and serial number from the same entity, which must
            // be non-null.
            qdDeviceMeterThreeEntity.setDeviceId(entity.getDeviceId());
            qdDeviceMeterThreeEntity.setSerialNumber(entity.getSerialNumber());
            // The one-byte record number, together with the serial number, is the key saveOrUpdate
            // matches on.
            qdDeviceMeterThreeEntity.setNumber(Integer.parseInt(data.substring(index,index+2),16));
            index += 2;
            qdDeviceMeterThreeEntity.setState(Integer.parseInt(data.substring(index,index+2),16));
            index += 2;
            // Unsigned 16-bit value scaled to tenths and stored as text; e.g. "08FC" = 2300 gives
            // "230.0".
            qdDeviceMeterThreeEntity.setDyA(String.valueOf(Integer.parseInt(data.substring(index,index+4),16) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDyB(String.valueOf(Integer.parseInt(data.substring(index,index+4),16) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDyC(String.valueOf(Integer.parseInt(data.substring(index,index+4),16) * 1.0 / 10));
            index += 4;
            // These three fields are stored unscaled as integer strings.
            qdDeviceMeterThreeEntity.setDlA(String.valueOf(Integer.parseInt(data.substring(index,index+4),16)));
            index += 4;
            qdDeviceMeterThreeEntity.setDlB(String.valueOf(Integer.parseInt(data.substring(index,index+4),16)));
            index += 4;
            qdDeviceMeterThreeEntity.setDlC(String.valueOf(Integer.parseInt(data.substring(index,index+4),16)));
            index += 4;
            // These fields go through ConvertCode.hexToDecimal with 2 as its second argument
            // instead of Integer.parseInt, then get the same one-tenth scaling.
            qdDeviceMeterThreeEntity.setDypcA(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDypcB(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDypcC(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDypcAb(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDypcBc(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDypcCa(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDlpcA(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDlpcB(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDlpcC(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            // Hundredths scaling; e.g. "1388" = 5000 gives "50.0".
            qdDeviceMeterThreeEntity.setDyzxbA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzxbB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzxbC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzxbA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzxbB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzxbC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzjcxbA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzjcxbB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzjcxbC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzjcxbA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzjcxbB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzjcxbC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzocxbA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzocxbB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDyzocxbC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzocxbA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzocxbB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setDlzocxbC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            // Thousandths scaling; e.g. "03E8" = 1000 gives "1.0".
            qdDeviceMeterThreeEntity.setGlysA(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 1000));
            index += 4;
            qdDeviceMeterThreeEntity.setGlysB(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 1000));
            index += 4;
            qdDeviceMeterThreeEntity.setGlysC(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 1000));
            index += 4;
            qdDeviceMeterThreeEntity.setZglys(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 1000));
            index += 4;
            // Hundredths scaling, while the next field returns to hexToDecimal with tenths.
            qdDeviceMeterThreeEntity.setFrequency(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 100));
            index += 4;
            qdDeviceMeterThreeEntity.setFrequencyDeviation(String.valueOf(ConvertCode.hexToDecimal(data.substring(index, index + 4), 2) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDybphd(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 10));
            index += 4;
            qdDeviceMeterThreeEntity.setDlbphd(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) * 1.0 / 10));
            index += 4;
            // Eight-char fields are parsed as longs; active power values are read as signed 32-bit
            // two's complement, the other fields as unsigned 32-bit values.
            qdDeviceMeterThreeEntity.setYgglA(String.valueOf((int) Long.parseLong(data.substring(index, index + 8), 16) * 1.0 / 1000));
            index += 8;
            qdDeviceMeterThreeEntity.setYgglB(String.valueOf((int) Long.parseLong(data.substring(index, index + 8), 16) * 1.0 / 1000));
            index += 8;
            qdDeviceMeterThreeEntity.setYgglC(String.valueOf((int) Long.parseLong(data.substring(index, index + 8), 16) * 1.0 / 1000));
            index += 8;
            qdDeviceMeterThreeEntity.setZyggl(String.valueOf((int) Long.parseLong(data.substring(index, index + 8), 16) * 1.0 / 1000));
            index += 8;
            // No int cast here, so values above 2^31 stay positive and are stored unscaled.
            qdDeviceMeterThreeEntity.setDsbA(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16)));
            index += 8;
            qdDeviceMeterThreeEntity.setDsbB(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16)));
            index += 8;
            qdDeviceMeterThreeEntity.setDsbC(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16)));
            index += 8;
            qdDeviceMeterThreeEntity.setCsbA(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16)));
            index += 8;
            qdDeviceMeterThreeEntity.setCsbB(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16)));
            index += 8;
            qdDeviceMeterThreeEntity.setCsbC(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16)));
            index += 8;
            // Unsigned 32-bit value in thousandths; e.g. "000F4240" = 1000000 gives "1000.0".
            qdDeviceMeterThreeEntity.setPowerFront(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16) * 1.0 / 1000));
            index += 8;
            qdDeviceMeterThreeEntity.setPowerOpposite(String.valueOf(Long.parseLong(data.substring(index, index + 8), 16) * 1.0 / 1000));
            index += 8;
            // Each record is stamped with its own parse time.
            qdDeviceMeterThreeEntity.setCreateTime(new Date());
            list.add(qdDeviceMeterThreeEntity);
        }
        // Saving starts only after the whole loop, so a short or non-hex frame throws out of the
        // loop and no record from that frame is written.
        this.saveOrUpdate(list);
    }


    /**
     * Upserts each record keyed on serial_number and number, issuing one select and then one
     * insert or update per record; an existing row is overwritten in every column, including
     * createTime.
     */
    public void saveOrUpdate(List<QdDeviceMeterThreeEntity> list){
        list.forEach(qdDeviceMeterThreeEntity -> {
            QdDeviceMeterThreeEntity queryResult = this.selectOne(new EntityWrapper<QdDeviceMeterThreeEntity>().eq("serial_number", qdDeviceMeterThreeEntity.getSerialNumber()).eq("number", qdDeviceMeterThreeEntity.getNumber()));
            if(queryResult == null){
                qdDeviceMeterThreeDao.insert(qdDeviceMeterThreeEntity);
            }else {
                // updateAllColumnById targets the row by id, and the freshly parsed entity has
                // none, so the stored row's id must be copied over first.
                qdDeviceMeterThreeEntity.setId(queryResult.getId());
                qdDeviceMeterThreeDao.updateAllColumnById(qdDeviceMeterThreeEntity);
            }
        });
    }
}
