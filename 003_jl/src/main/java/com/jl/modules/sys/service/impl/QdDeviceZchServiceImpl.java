/*
 * Parses hex battery frames into one record per battery number. The device's current list is
 * cached in Redis and read from the database on a cache miss. When no list exists yet, the parsed
 * records are seeded into the database and the cache. Otherwise readings are merged into the
 * cached list, which is written back to Redis and passed to the history service. The class also
 * pages records by device id and sends a per-number command through `NettyUtils`.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceZchDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceZchEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceZchService;
import com.jl.modules.sys.service.QdEcHistoryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceZchService")
public class QdDeviceZchServiceImpl extends ServiceImpl<QdDeviceZchDao, QdDeviceZchEntity> implements QdDeviceZchService {
    @Autowired
    private NettyUtils nettyUtils;
    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private QdEcHistoryService qdEcHistoryService;
    @Resource
    private QdDeviceZchDao qdDeviceZchDao;
    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        // The device filter is applied only when the DTO carries a device id.
        Page<QdDeviceZchEntity> page = this.selectPage(
                new Query(dto).getPage(),
                new EntityWrapper<QdDeviceZchEntity>()
                        .eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId())
        );
        return new PageUtils(page);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceZch(String data, QdDeviceEntity device) {
        int index = 12;
        // The two-byte length at character 12 counts bytes; doubling it gives hex characters. For
        // example, 0x000A gives 20, which is one record of the short layout.
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        index += 4;
        List<QdDeviceZchEntity> zchList = new ArrayList<>();
        QdDeviceZchEntity zch;
        // Short layout of 20 characters: number 2, voltage 4, leakage 4 plus 4 skipped, hit count
        // 4, status 2. The long layout adds three 4-character counts for 32. The branch depends
        // only on len % 20; len 64 leaves 4, so it takes the long layout with 2 records.
        if (len % 20 == 0) {
            int count = len / 20;
            for (int i = 0; i < count; i++) {
                zch = new QdDeviceZchEntity();
                zch.setNumber(Integer.parseInt(data.substring(index, index + 2), 16));
                index += 2;
                //电池电压
                zch.setCella(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10));
                index = index + 4;
                //漏电流
                zch.setElec(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
                // Advances 8 characters, passing the 4 read for leakage and 4 more that are not
                // stored.
                index = index + 8;
                //击穿次数
                zch.setHitCount(Integer.parseInt(data.substring(index, index + 4), 16));
                index = index + 4;
                //电池状态
                zch.setStatus(Integer.parseInt(data.substring(index, index + 2), 16));
                index = index + 2;
                zchList.add(zch);
            }
        } else {
            int count = len / 32;
            for (int i = 0; i < count; i++) {
                zch = new QdDeviceZchEntity();
                zch.setNumber(Integer.parseInt(data.substring(index, index + 2), 16));
                index += 2;
                zch.setCella(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16) / 10));
                index = index + 4;
                zch.setElec(String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16)));
                index = index + 8;
                zch.setHitCount(Integer.parseInt(data.substring(index, index + 4), 16));
                index = index + 4;
                zch.setStatus(Integer.parseInt(data.substring(index, index + 2), 16));
                index = index + 2;
                zch.setBreakCount(Integer.parseInt(data.substring(index, index + 4), 16));
                index = index + 4;
                zch.setUndervoltageCount(Integer.parseInt(data.substring(index, index + 4), 16));
                index = index + 4;
                zch.setOverpressureCount(Integer.parseInt(data.substring(index, index + 4), 16));
                index = index + 4;
                zchList.add(zch);
            }
        }
        List<QdDeviceZchEntity> list ;
        //通过设备序列号从 Redis 中获取设备的电池状态列表信息
        if (!redisUtils.hasKey(RedisKeys.getDeviceZchListKey(device.getSerialNumber()))) {
            // On a cache miss, the list comes from the database rows for this serial number.
            list = qdDeviceZchDao.selectList(new EntityWrapper<QdDeviceZchEntity>().eq("serial_number", device.getSerialNumber()));
        }else{
            list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceZchListKey(device.getSerialNumber())), QdDeviceZchEntity.class);
        }
        //如果列表为空,就存进 Redis 和 数据库
        if(org.springframework.util.CollectionUtils.isEmpty(list)){
            Date now = new Date();
            for(QdDeviceZchEntity zchTemp:zchList){
                zchTemp.setSerialNumber(device.getSerialNumber());
                zchTemp.setDeviceId(device.getDeviceId());
                // New records get these default voltage limits as text.
                zchTemp.setCellaMin("150");
                zchTemp.setCellaMax("270");
                zchTemp.setCreateTime(now);
            }
            // The parsed records carry no id, so they are inserted.
            this.insertOrUpdateBatch(zchList);
            //存入redis
            if(!org.springframework.util.CollectionUtils.isEmpty(zchList)){
                redisUtils.set(RedisKeys.getDeviceZchListKey(device.getSerialNumber()), zchList);
            }
        }else{
            //否则更新已有列表并存进 Redis
            for(QdDeviceZchEntity zchEntity : zchList){
                //编号一致时更新列表中的数据
                for(QdDeviceZchEntity zch1 : list){
                    if(zch1.getNumber().equals(zchEntity.getNumber())){
                        //更新Redis中zch列表
                        zch1.setCella(zchEntity.getCella());
                        zch1.setStatus(zchEntity.getStatus());
                        zch1.setElec(zchEntity.getElec());
                        zch1.setHitCount(zchEntity.getHitCount());

                        zch1.setBreakCount(zchEntity.getBreakCount());
                        zch1.setUndervoltageCount(zchEntity.getUndervoltageCount());
                        zch1.setOverpressureCount(zchEntity.getOverpressureCount());
                        break;
                    }
                }
            }
            // This branch writes only to Redis; the database rows keep the values they were seeded
            // with.
            redisUtils.set(RedisKeys.getDeviceZchListKey(device.getSerialNumber()), list);
            //各组电池数据存入 Redis 历史列表
            qdEcHistoryService.insertDataToRedisList(list, device,3);
        }
    }

    @Override
    public boolean nettyUpdateDeviceZchStatus(String deviceNo, Integer number, Integer type) {
        // Frame: a fixed hex prefix, then the battery number and the requested type, each
        // hex-encoded. It is sent to the given serial and confirmed under "A4".
        String data = "FEA40007" + "00000002" + ConvertCode.decimal2fitHex(number) + ConvertCode.decimal2fitHex(type);
        return nettyUtils.sendCommandAndCheck(data, deviceNo, "A4");
    }

}
