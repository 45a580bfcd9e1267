/*
 * Keeps device records for cabinets that talk over a Netty channel, using Redis as a cache in
 * front of the database, parsing the hex-string frames devices report and building hex command
 * frames that go out through NettyUtils.sendCommandAndCheck. Each parser walks a character index
 * over the frame, two hex characters per byte, and parseDevice and deviceVersions stop before the
 * last four characters, which hold the checksum. deviceVersions binds a channel id to a serial
 * number and caches the reported IPv4/IPv6 addresses for 120 seconds. deviceInfo then reads those
 * addresses when it registers a new device together with its IP, fan and door rows. Most updates
 * of a cached device rewrite the Redis entry only when that key already exists. upgrade answers
 * each block request from a device with the next chunk of a firmware file until the device
 * confirms completion.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.annotation.DeviceFilter;
import com.jl.common.utils.Constant;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.config.entity.SysMapConfigEntity;
import com.jl.modules.config.service.SysMapConfigService;
import com.jl.modules.job.task.XintzhTask;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceAlertInDao;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdDeviceIpDao;
import com.jl.modules.sys.dao.QdRegionDao;
import com.jl.modules.sys.dao.SysConfigDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.SysConfigEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceDoorService;
import com.jl.modules.sys.service.QdDeviceFanService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.Aes;
import com.jl.modules.utils.CRC16Utils;
import com.jl.modules.utils.ClientUtil;
import com.jl.modules.utils.CommonUtil;
import com.jl.modules.utils.JsonFileUtil;
import com.jl.modules.utils.LatAndLonConversion;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.xml.bind.DatatypeConverter;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Extends MyBatis-Plus ServiceImpl over QdDeviceDao, so baseMapper, selectOne, selectCount,
 * selectById and insert act on the device table; device, IP, fan, door and open-config lookups
 * check a Redis key first and fall back to the database.
 */
@Service("qdDeviceService")
public class QdDeviceServiceImpl extends ServiceImpl<QdDeviceDao, QdDeviceEntity> implements QdDeviceService {
    /** AES key of the devices' open_config */
    @Value("${jldyx.openConfig.aesKey}")
    private String openConfigAesKey;

    @Autowired
    private QdDeviceFanService qdDeviceFanService;
    @Autowired
    private QdDeviceDoorService qdDeviceDoorService;
    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private NettyUtils nettyUtils;
    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private QdDeviceIpService qdDeviceIpService;
    @Autowired @Lazy
    private QdAlertService qdAlertService;
    @Autowired
    private SysMapConfigService sysMapConfigService;
    /**
     * qdDeviceDao is the same mapper type as the inherited baseMapper, and the code uses both for
     * device rows.
     */
    @Resource
    private QdDeviceDao qdDeviceDao;
    @Resource
    private QdDeviceAlertInDao qdDeviceAlertInDao;
    @Resource
    private SysConfigDao sysConfigDao;
    @Resource
    private QdDeviceIpDao qdDeviceIpDao;
    @Resource
    private QdRegionDao qdRegionDao;

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Serial numbers of registered devices that have reported a version on a channel; this class
     * only adds to it, and after each add the whole set is written to the Redis device-number key.
     * Being static, it is shared by every instance.
     */
    public static Set<String> deviceNoSet = new HashSet<>();

    /**
     * Builds the page from two DAO calls on the same Query map, a count and a page of rows. A list
     * in regionIds is passed through as given, while a single regionId is expanded to that region
     * and all its descendants and replaces the list. Any exception, such as a non-numeric regionId
     * failing Long.valueOf, is logged and yields an empty page with the requested limit and page
     * number.
     */
    @Override
    @DeviceFilter(type = Constant.DeviceType.DEVICE)
    public PageUtils queryPage(Map<String, Object> params) {
        Query<QdDeviceEntity> query = new Query<>(params);
        try {
            List<String> regionIds = (List<String>) params.get("regionIds");
            if (regionIds != null && !regionIds.isEmpty()) {
                query.put("regionIds", regionIds);
            }

            String regionId = (String) params.get("regionId");
            if (StringUtils.isNotBlank(regionId)) {
                List<Long> regionIdList = qdRegionDao.queryAllRegionIdsByParentId(Collections.singletonList(Long.valueOf(regionId)));
                // An id with no regions under it returns an empty page at once instead of querying
                // with an empty id list.
                if (regionIdList.isEmpty()) {
                    return new PageUtils(new LinkedList<>(), 0, query.getLimit(), query.getCurrPage());
                }

                query.put("regionIds", regionIdList);
            }

            int total = qdDeviceDao.allDeviceCount(query);
            List<QdDeviceEntity> list = qdDeviceDao.queryPageAllDevice(query);
            return new PageUtils(list, total, query.getLimit(), query.getCurrPage());
        } catch (Exception e) {
            log.error("查询设备信息失败", e);
            return new PageUtils(new LinkedList<>(), 0, query.getLimit(), query.getCurrPage());
        }
    }

    /**
     * Blank serial numbers give null. A Redis hit is parsed from its JSON; a miss reads the row by
     * serial_number but does not cache it, leaving that to callers such as deviceInfo. Null means
     * no row matched.
     */
    @Override
    public QdDeviceEntity getDeviceBySN(String sn) {
        if (StringUtils.isBlank(sn)) {
            return null;
        }

        if (!redisUtils.hasKey(RedisKeys.getDeviceKey(sn))) {
            return selectOne(new EntityWrapper<QdDeviceEntity>().eq("serial_number", sn));
        }
        return JSON.parseObject(redisUtils.get(RedisKeys.getDeviceKey(sn)), QdDeviceEntity.class);
    }

    /**
     * 将字符串解析为设备
     * @param data  源字符串
     * @param macno
     * @return  返回设备实体类
     */
    private QdDeviceEntity parseDevice(String data,String macno) {
        // Fields begin at character 16: 12 header characters, then 4 for the length. Each count is
        // one byte, i.e. two hex characters parsed base 16, so "03" at offset 16 sets acInCount to
        // 3.
        int index = 12;
        //字符串的前四位是长度，不需要
        index += 4;
        QdDeviceEntity device = new QdDeviceEntity();
        device.setSerialNumber(macno);
        device.setAcInCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setAcBackInCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setAcOutCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setDcOutCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setWarnInCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setWarnOutCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setWarnPutCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setDoorNumsCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setRs485Count(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setRs232Count(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setFanCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setGprs(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setGps(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        device.setLinkCount(Integer.parseInt(data.substring(index, index + 2), 16));
        index += 2;
        //兼容以前的设备
        if(data.length()-4>=index+2){
            device.setAirCount(Integer.parseInt(data.substring(index, index + 2), 16));
        }
        index += 2;
        if(data.length()-4>=index+2){
            device.setUpsCount(Integer.parseInt(data.substring(index, index + 2), 16));
        }
        index += 2;
        if(data.length()-4>=index+2){
            device.setElectricCount(Integer.parseInt(data.substring(index, index + 2), 16));
        }
        // Values the frame does not carry are fixed here: GPRS and GPS type 1, status 1 and the
        // current time.
        device.setGprsType(1);
        device.setGpsType(1);
        device.setStatus(1);
        device.setCreateTime(new Date());
        return device;
    }

    /**
     * 设备基础信息上报解析
     * @param data
     * @param macno
     */
    @Override
    @Transactional
    public void deviceInfo(String data,String macno ,String ip) {
        // FE010003002c093b
        //先查询设备是否存在，不存在则insert
        QdDeviceEntity entity = getDeviceBySN(macno);
        //设备存在
        if (entity != null) {
            // A device found in the database but not in Redis is cached here, since getDeviceBySN
            // does not cache on a miss.
            if(!redisUtils.hasKey(RedisKeys.getDeviceKey(macno))){
                redisUtils.set(RedisKeys.getDeviceKey(macno),entity);
            }
            //判断告警信息里面的设备是否解除告警
            qdAlertService.deviceReconnection(entity);
        }else{
            //新增数据
            //获取配置项中的设备台数
            String deviceCountStr = sysConfigService.getValue("DEVICE_COUNT");
            // A missing DEVICE_COUNT setting means a limit of 200, and a value of zero or below
            // disables the limit. A non-numeric value throws NumberFormatException before anything
            // is written.
            int deviceCount = Integer.parseInt(deviceCountStr == null ? "200" : deviceCountStr);
            //如果大于0，说明配置了该项目
            if (deviceCount > 0) {
                //小于设备最大数量，添加，否则不添加
                if (selectCount(null) >= deviceCount) {
                    // With a limit of 200 and 200 device rows already stored, the frame is
                    // dropped: no device, IP, fan or door rows are created and nothing is logged.
                    return;
                }
            }
            // The steps after the insert read device.getDeviceId(), so the insert must set the
            // generated id on this object; the cached copy is then reloaded from the database so
            // it carries the stored columns.
            QdDeviceEntity device=parseDevice(data,macno);
            //插入设备
            baseMapper.insert(device);
            //缓存设备
            redisUtils.set(RedisKeys.getDeviceKey(device.getSerialNumber()),qdDeviceDao.selectById(device.getDeviceId()));

            //插入对应的IP
            QdDeviceIpEntity deviceIp = new QdDeviceIpEntity();
            // The temporary keys come from a deviceVersions frame within the last 120 seconds.
            // When present they supply address, netmask and gateway, the gateway going into the
            // broadcast field; otherwise only the connection ip passed in is stored.
            if (redisUtils.get(RedisKeys.getTemporaryIpKey(macno)) != null){
                deviceIp.setIp(redisUtils.get(RedisKeys.getTemporaryIpKey(macno)));
                deviceIp.setNetmask(redisUtils.get(RedisKeys.getTemporaryMaskKey(macno)));
                deviceIp.setBroadcast(redisUtils.get(RedisKeys.getTemporaryGatewayKey(macno)));
            }else {
                deviceIp.setIp(ip);
            }
            // IPv6 values likewise exist only if a type-6 version frame arrived within their
            // 120-second lifetime.
            if(redisUtils.get(RedisKeys.getTemporaryIpv6Key(macno))!=null){
                deviceIp.setIpv6(redisUtils.get(RedisKeys.getTemporaryIpv6Key(macno)));
                deviceIp.setIpv6Broadcast(redisUtils.get(RedisKeys.getTemporaryIpv6BroadcastKey(macno)));
            }
            deviceIp.setDeviceId(device.getDeviceId());
            deviceIp.setSerialNumber(device.getSerialNumber());
            // Port, server address and server port are fixed defaults rather than values from the
            // frame.
            deviceIp.setPort("8089");
            deviceIp.setServerIp("192.168.1.100");
            deviceIp.setServerPort("9020");
            deviceIp.setCreateTime(new Date());
            qdDeviceIpDao.insert(deviceIp);
            // This cached row is what deviceVersions later reads and updates when the device
            // reports a different IPv4 address.
            redisUtils.set(RedisKeys.getDeviceIpKey(device.getSerialNumber()),deviceIp);

            List<QdDeviceFanEntity> deviceFanEntities;
            //初始化风机状态
            if (!redisUtils.hasKey(RedisKeys.getDeviceFanListKey(device.getSerialNumber()))) {
                // Fan rows are read cache-first; an empty database result is not cached, so the
                // default rows below are then created.
                deviceFanEntities = qdDeviceFanService.selectList(new EntityWrapper<QdDeviceFanEntity>().eq("device_id", device.getDeviceId()));
                if (deviceFanEntities != null && !deviceFanEntities.isEmpty()) {
                    redisUtils.set(RedisKeys.getDeviceFanListKey(device.getSerialNumber()), deviceFanEntities);
                }
            } else {
                deviceFanEntities = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceFanListKey(device.getSerialNumber())), QdDeviceFanEntity.class);
            }
            //如果没有数据
            if (CollectionUtils.isEmpty(deviceFanEntities)) {
                //则创建默认数据
                deviceFanEntities=new ArrayList<>();
                // One default fan per reported fanCount, numbered from 1 with status 3. A fanCount
                // of 0 leaves the list empty, so the guard below skips the batch insert and cache
                // write.
                for (int i = 0; i < device.getFanCount(); i++) {
                    QdDeviceFanEntity deviceFanEntity = new QdDeviceFanEntity();
                    deviceFanEntity.setSerialNumber(device.getSerialNumber());
                    deviceFanEntity.setDeviceId(device.getDeviceId());
                    deviceFanEntity.setSetno(i + 1);
                    deviceFanEntity.setCreateTime(new Date());
                    deviceFanEntity.setStatus(3);
                    deviceFanEntities.add(deviceFanEntity);
                }
                if (!CollectionUtils.isEmpty(deviceFanEntities)) {
                    qdDeviceFanService.insertBatch(deviceFanEntities);
                    redisUtils.set(RedisKeys.getDeviceFanListKey(device.getSerialNumber()), deviceFanEntities);
                }
            }
            List<QdDeviceDoorEntity> deviceDoorEntities;

            // Door rows follow the same cache-first read as fans.
            if (!redisUtils.hasKey(RedisKeys.getDeviceDoorListKey(device.getSerialNumber()))) {
                deviceDoorEntities = qdDeviceDoorService.selectList(new EntityWrapper<QdDeviceDoorEntity>().eq("device_id", device.getDeviceId()));
                if (deviceDoorEntities != null && !deviceDoorEntities.isEmpty()) {
                    redisUtils.set(RedisKeys.getDeviceDoorListKey(device.getSerialNumber()), deviceDoorEntities);
                }
            } else {
                deviceDoorEntities = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceDoorListKey(device.getSerialNumber())), QdDeviceDoorEntity.class);
            }
            //插入默认门状态
            if (CollectionUtils.isEmpty(deviceDoorEntities)){
                deviceDoorEntities=new ArrayList<>();
                // One default door per doorNumsCount, numbered from 1 with type 0 and switchs 2; a
                // count of 0 creates nothing.
                for (int i = 0; i < device.getDoorNumsCount(); i++) {
                    QdDeviceDoorEntity deviceDoorEntity = new QdDeviceDoorEntity();
                    deviceDoorEntity.setSerialNumber(device.getSerialNumber());
                    deviceDoorEntity.setDeviceId(device.getDeviceId());
                    deviceDoorEntity.setSetno(i + 1);
                    deviceDoorEntity.setType(0);
                    deviceDoorEntity.setSwitchs(2);
                    deviceDoorEntity.setCreateTime(new Date());
                    deviceDoorEntities.add(deviceDoorEntity);
                }
                if (!CollectionUtils.isEmpty(deviceDoorEntities)) {
                    qdDeviceDoorService.insertBatch(deviceDoorEntities);
                    redisUtils.set(RedisKeys.getDeviceDoorListKey(device.getSerialNumber()), deviceDoorEntities);
                }
            }
        }
    }

    /**
     * 设备查询版本号应答
     * @param ctx   通道
     * @param data  上报数据
     */
    @Override
    public void deviceVersions(ChannelHandlerContext ctx, String data) {
        // FE 02 0004  0033 0050 32303230303430333030313337000263
        int index = 10;
        // The two characters at offset 10 are parsed base 10; only the value 6 selects the IPv6
        // layout below.
        int type = Integer.parseInt(data.substring(index, index + 2));
        index += 2;
        //长度
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        // len is the payload length in hex characters: a length field of 001A, 26 bytes, gives 52.
        // subData then runs from offset 16 up to the four checksum characters.
        index += 4;
        //剪切数据
        String subData = data.substring(index, data.length() - 4);
        // macno stays empty and version 0 unless a layout below matches, and in that case the
        // method returns after the address caching.
        String macno = "";
        Integer version = 0;
        //根据解析的数据是否还包含ip地址以及网关
        boolean flag = false;

        String ipv6=null;
        // In the IPv6 layout the serial number is the first 12 bytes decoded as text, the version
        // the next two bytes, then 16 bytes each of IPv6 address and IPv6 broadcast address.
        if(type==6){
            macno = new String(DatatypeConverter.parseHexBinary(subData.substring(0, 24)));
            version = Integer.parseInt(subData.substring(24, 28), 16);
            // 28 到 60 是ipv6地址
            ipv6 = ConvertCode.getShortIPv6(ConvertCode.getIpv6ByHexStr(subData.substring(28, 60)));
            // 60 到 92 是ipv6广播地址
            String ipv6Broadcast = ConvertCode.getShortIPv6(ConvertCode.getIpv6ByHexStr(subData.substring(60, 92)));
            // Only the first report within 120 seconds is kept; a later one does not overwrite the
            // stored pair until it expires.
            if(redisUtils.get(RedisKeys.getTemporaryIpv6Key(macno)) == null){
                redisUtils.set(RedisKeys.getTemporaryIpv6Key(macno),ipv6,120L);
                redisUtils.set(RedisKeys.getTemporaryIpv6BroadcastKey(macno),ipv6Broadcast,120L);
            }
        }

        // len picks the layout by serial-number length plus version, with a 24-character IPv4
        // block at the end where flag is true: 24+4+24 gives 52, 28+4+24 gives 56, 34+4+24 gives
        // 62, and 28+4 gives 32 with no addresses. Any other length keeps what the IPv6 branch
        // set, or leaves macno empty.
        if (len == 52) {
            //带ip地址和网关
            macno = new String(DatatypeConverter.parseHexBinary(subData.substring(0, 24)));
            version = Integer.parseInt(subData.substring(24, 28), 16);
            flag = true;
        } else if (len == 56) {
            macno = new String(DatatypeConverter.parseHexBinary(subData.substring(0, 28)));
            version = Integer.parseInt(subData.substring(28, 32), 16);
            flag = true;
        } else if (len == 32) {
            macno = new String(DatatypeConverter.parseHexBinary(subData.substring(0, 28)));
            version = Integer.parseInt(subData.substring(28, 32), 16);
            flag = false;
        } else if (len == 62) {
            macno = new String(DatatypeConverter.parseHexBinary(subData.substring(0, 34)));
            version = Integer.parseInt(subData.substring(34, 38), 16);
            flag = true;
        }
        //判断是否包含ip
        String ip = "";
        if (flag) {
            // The last 24 characters hold address, netmask and gateway, eight hex characters (four
            // bytes) each, read from the end so the serial-number length does not matter.
            String gateway = ConvertCode.getIpByHexStr(subData.substring(subData.length() - 8));
            String mask = ConvertCode.getIpByHexStr(subData.substring(subData.length() - 16, subData.length() - 8));
            ip = ConvertCode.getIpByHexStr(subData.substring(subData.length() - 24, subData.length() - 16));

            // Cached for 120 seconds for deviceInfo; as with IPv6, the first report in that window
            // wins.
            if (redisUtils.get(RedisKeys.getTemporaryIpKey(macno)) == null) {
                redisUtils.set(RedisKeys.getTemporaryIpKey(macno), ip, 120L);
                redisUtils.set(RedisKeys.getTemporaryMaskKey(macno), mask, 120L);
                redisUtils.set(RedisKeys.getTemporaryGatewayKey(macno), gateway, 120L);
            }
        }
        //存储通信连接id和地址
        if (StringUtils.isEmpty(macno) || version.equals(0)) {
            // An unmatched length or a zero version ends here, after any address caching above.
            return;
        }
        // Both directions of the channel-to-serial mapping are stored for an hour.
        String clientId = ctx.pipeline().channel().id().toString();
        // The first version frame on a channel only records the mapping and returns; the status
        // and address updates below run on later frames from the same channel. If the channel
        // already maps to this serial, the keys are left untouched and their expiry is not
        // extended.
        if (!redisUtils.hasKey(RedisKeys.getDeviceMacNoByClientId(clientId))) {
            redisUtils.set(RedisKeys.getDeviceMacNoByClientId(clientId), macno, 3600L);
            redisUtils.set(RedisKeys.getClientIdByMacNo(macno), clientId, 3600L);
            return;
        } else if (!redisUtils.get(RedisKeys.getDeviceMacNoByClientId(clientId)).equals(macno)) {
            //如果不一致则修改连接id
            redisUtils.set(RedisKeys.getDeviceMacNoByClientId(clientId), macno, 3600L);
            redisUtils.set(RedisKeys.getClientIdByMacNo(macno), clientId, 3600L);
        }
        //装置基本信息和数据查询
        QdDeviceEntity deviceEntity = getDeviceBySN(macno);
        // Unregistered serials stop here, so only registered devices enter deviceNoSet.
        if(deviceEntity == null){
            return;
        }
        deviceNoSet.add(macno);
        redisUtils.set(RedisKeys.getDeviceNoSet(), deviceNoSet);

        // ip is non-empty only for layouts with the IPv4 block.
        if(!ip.equals("")){
            //修改IP地址
            QdDeviceIpEntity qdDeviceIpEntity;
            // The IP row is read cache-first; with no row in the database the method returns
            // before the status and version update below.
            if(!redisUtils.hasKey(RedisKeys.getDeviceIpKey(macno))){
                qdDeviceIpEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number", macno));
                if(qdDeviceIpEntity == null){
                    return;
                }
                redisUtils.set(RedisKeys.getDeviceIpKey(macno),qdDeviceIpEntity);
            }else{
                qdDeviceIpEntity = redisUtils.get(RedisKeys.getDeviceIpKey(deviceEntity.getSerialNumber()),QdDeviceIpEntity.class);
            }
            // The cached IP row changes only when a stored address exists and differs from the
            // reported one, and IPv6 is replaced only together with such a change. Only Redis is
            // written, not the database.
            if(qdDeviceIpEntity.getIp() != null && !qdDeviceIpEntity.getIp().equals("")){
                if(!qdDeviceIpEntity.getIp().equals(ip)){
                    qdDeviceIpEntity.setIp(ip);
                    if(ipv6 != null){
                        qdDeviceIpEntity.setIpv6(ipv6);
                    }
                    redisUtils.set(RedisKeys.getDeviceIpKey(qdDeviceIpEntity.getSerialNumber()),qdDeviceIpEntity);
                }
            }
        }
        // Status and version go into the Redis copy only if it is present; the database row is not
        // updated here.
        deviceEntity.setStatus(1);
        deviceEntity.setVersions(String.valueOf(version));
        if(redisUtils.hasKey(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()))){
            redisUtils.set(RedisKeys.getDeviceKey(deviceEntity.getSerialNumber()),deviceEntity);
        }
    }

    /**
     * 经纬度上报
     * @param data
     * @param entity
     */
    @Override
    public void deviceLATInfo(String data,QdDeviceEntity entity){
        // Devices not in position mode ignore location frames.
        if(!entity.isPositionMode()){
            return;
        }
        /**FE 81 000a 0003 00000000 0147 0000 0000 feef
         起始标识 +  数据类型 1byte + 数据长度 2byte + 设备mac地址 2byte*12 + GPS是否存在 1byte +GPS值有效标识（1为有效）1byte +
         纬度 4byte + 经度 4byte + 校验和 2byte*/
        int index = 12;
        //字符串的前四位是长度，不需要
        index += 4;
        // Frames shorter than 46 characters are ignored.
        if (data.length() < 46) {
            return;
        }
        // The GPS presence byte at offset 16 and the validity byte after it must both be 01, or
        // nothing changes.
        int gps_id = Integer.parseInt(data.substring(index, index + 2), 16);
        if (gps_id != 0x01) {
            return;
        }
        index += 2;
        int d_valid = Integer.parseInt(data.substring(index, index + 2), 16);
        index += 2;
        if (d_valid != 0x01) {
            return;
        }
        // Each latitude byte is read as a pair of decimal digits: bytes 0x1E, 0x2D, 0x0A, 0x05
        // (30, 45, 10, 5) build 30451005, and dividing by 10000 below gives 3045.1005, the value
        // passed to GPRMC_to_GBS84.
        int lat = Integer.parseInt(data.substring(index, index + 2), 16) * 1000000;
        index += 2;
        lat += Integer.parseInt(data.substring(index, index + 2), 16) * 10000;
        index += 2;
        lat += Integer.parseInt(data.substring(index, index + 2), 16) * 100;
        index += 2;
        lat += Integer.parseInt(data.substring(index, index + 2), 16);
        // The index moves four characters here, so the byte at offsets 28–29 is not read and
        // longitude starts at offset 30.
        index += 4;
        // Longitude is built the same way from five bytes: 1, 20, 30, 50, 0 give 120305000, so
        // dlon is 12030.5.
        int lon = Integer.parseInt(data.substring(index, index + 2), 16) * 100000000;
        index += 2;
        lon += Integer.parseInt(data.substring(index, index + 2), 16) * 1000000;
        index += 2;
        lon += Integer.parseInt(data.substring(index, index + 2), 16) * 10000;
        index += 2;
        lon += Integer.parseInt(data.substring(index, index + 2), 16) * 100;
        index += 2;
        lon += Integer.parseInt(data.substring(index, index + 2), 16);
        double dlat = lat / 10000.0;
        double dlon = lon / 10000.0;
        //经纬度均为0
        if (dlat == 0 && dlon == 0){
            // Both coordinates at zero means no usable fix, and nothing is changed.
            return;
        }
        boolean flag = false;

        // 返回的经纬度均为WGS84坐标系统 需要转成bd09坐标系统
        String dlatStr = LatAndLonConversion.GPRMC_to_GBS84(String.valueOf(dlat));
        // Longitude goes through GPRMC_to_GBS84 like latitude; wgs84tobd09 then takes longitude
        // first and returns "lon,lat", which is split back into the two strings.
        String dlonStr = LatAndLonConversion.GPRMC_to_GBS84(String.valueOf(dlon));
        // 需要从WGS84转成bd09
        String lnglat = LatAndLonConversion.wgs84tobd09(Double.parseDouble(dlonStr), Double.parseDouble(dlatStr));
        dlonStr = lnglat.split(",")[0];
        dlatStr = lnglat.split(",")[1];
        // 第一次进来时数据肯定是不一样的
        if(StringUtils.isEmpty(entity.getLat())){
           // A device with no stored latitude takes the first non-empty value.
           if(StringUtils.isNotEmpty(dlatStr)){
                entity.setLat(dlatStr);
                flag = true;
           }
        }else{
           // A change is detected when the new string does not contain the first six characters of
           // the stored one: stored "39.915123" gives "39.915", so "39.915871" counts as unchanged
           // and "39.916002" replaces it. Movement within those digits therefore triggers no
           // lookup.
           if(StringUtils.isNotEmpty(dlatStr) && !dlatStr.contains(entity.getLat().substring(0, Math.min(entity.getLat().length(), 6)))){
               entity.setLat(dlatStr);
               flag = true;
           }
        }
        if(StringUtils.isEmpty(entity.getLon())){
            if(StringUtils.isNotEmpty(dlonStr)){
               entity.setLon(dlonStr);
               flag = true;
            }
        }else{
            // Longitude uses the same six-character prefix test.
            if(StringUtils.isNotEmpty(dlonStr) && !dlonStr.contains(entity.getLon().substring(0, Math.min(entity.getLon().length(), 6)))){
                entity.setLon(dlonStr);
                flag = true;
            }
        }
        // 如果经纬度发生了变化的时候，需要调百度接口，拿到省市去区信息 或者设备的地址等于空，则强制需要获取一次，不然地址会一直没有数据
        if(flag || entity.getAddress() == null) {
           // Only the first map configuration is used, and only when its mapOrigin is 1; the
           // request passes bd09ll coordinates with latitude first. A status of 0 fills address,
           // province, city, and area from district; any other status is logged as a warning.
           try {
               List<SysMapConfigEntity> mapConfig = sysMapConfigService.getMapConfig();
               if(!mapConfig.isEmpty()){
                    SysMapConfigEntity config = mapConfig.get(0);
                   // mapOrigin从服务器上获取省市等信息
                    if(config.getMapOrigin() == 1){
                        String url = "http://api.map.baidu.com/reverse_geocoding/v3/?ak=" + config.getMapKey() + "&" +
                                "output=json&" +
                                "coordtype=bd09ll&" +
                                "location=" + dlatStr + "," + dlonStr;
                        JSONObject json = JSONObject.parseObject(ClientUtil.getRequestFromUrl(url).toString());
                        int status = json.getIntValue("status");
                        if (status == 0){
                            JSONObject result = json.getJSONObject("result");
                            JSONObject address = result.getJSONObject("addressComponent");
                            entity.setAddress(result.getString("formatted_address"));
                            entity.setProvince(address.getString("province"));
                            entity.setCity(address.getString("city"));
                            entity.setArea(address.getString("district"));
                        }else {
                            log.warn("获取位置信息错误！" + json.getString("message"));
                        }
                    }
               }
           } catch (Exception e) {
               // A failed request is logged at info level and the cache update below still runs,
               // keeping any new coordinates.
               log.info(e.getMessage()  + "根据经纬度获取详情地址错误！");
           }
           //更新缓存中的设备
           if(redisUtils.hasKey(RedisKeys.getDeviceKey(entity.getSerialNumber()))){
               // Only an existing Redis copy is rewritten; the database row is not touched here.
               redisUtils.set(RedisKeys.getDeviceKey(entity.getSerialNumber()),entity);
           }
        }
    }

    /**
     * 设备主动上报温湿度、风机状态
     * @param data
     * @param device
     */
    @Override
    public void deviceTemp(String data, QdDeviceEntity device) {
        // FE 45 000A 0006 1470 0610 00
        int index = 10;
        // type is parsed base 10 from offset 10, and only 2 carries fan states. Unlike
        // deviceVersions, len here is in bytes, and at least 4 are needed for temperature and
        // humidity.
        int type = Integer.parseInt(data.substring(index, index + 2));
        index += 2;
        int len = Integer.parseInt(data.substring(index, index + 4), 16);
        if (len < 4) {
            log.error("温湿度上报数据长度错误" + data);
            return;
        }
        index += 4;
        // Temperature is a 16-bit value in hundredths. Above 0x8000 it is negative in two's
        // complement: 0xFF38 gives 0xFFFF − 0xFF38 + 1 = 200, so −2.00. 0x8000 maps to 0.0, and
        // 0x0A28 gives 26.00.
        int temp = Integer.parseInt(data.substring(index, index + 4), 16);
        if (temp > 0x8000) {
            temp = 0xffff - temp + 1;
            device.setTemp(-temp / 100.0);
        } else if (temp == 0x8000) {
            device.setTemp(0.0);
        } else {
            device.setTemp(temp / 100.0);
        }
        index += 4;
        // Humidity takes the first byte, or the second byte when the first is 0: "003C" gives 60.
        // Both bytes are then skipped.
        int humidity = Integer.parseInt(data.substring(index, index + 2), 16);
        if (humidity <= 0) {
            humidity = Integer.parseInt(data.substring(index + 2, index + 4), 16);
        }
        device.setHumidity(String.valueOf(humidity));
        index += 4;
        if (type == 0x2) {
            // Each fan state is two bytes after the four temperature and humidity bytes, so len 10
            // gives 3 fans and len 4 gives none.
            int count = (len - 4) / 2;
            if (count == 0) {
                return;
            }
            String key = RedisKeys.getDeviceFanListKey(device.getSerialNumber());
            List<QdDeviceFanEntity> fanList;
            // Fans are read cache-first by serial_number; a device with no fan rows returns here,
            // before its status is set below.
            if (!redisUtils.hasKey(key)) {
                fanList = qdDeviceFanService.selectList(new EntityWrapper<QdDeviceFanEntity>().eq("serial_number", device.getSerialNumber()));
                if (fanList.isEmpty()) {
                    return;
                }
                redisUtils.set(key, fanList);
            } else {
                fanList = JSONObject.parseArray(redisUtils.get(key), QdDeviceFanEntity.class);
            }
            Map<Integer, Integer> fanMap = new HashMap<>();
            // Map keys run from 1 to count, matching the setno numbering given when default fans
            // are created.
            for (int i = 1; i <= count; i++) {
                //风机的档位，0为停止，1为1档，2为2档，3为3档，4为故障
                fanMap.put(i, Integer.parseInt(data.substring(index, index + 4), 16));
                index += 4;
            }
            // Only fans whose setno was reported change. switchs takes the raw value, while status
            // takes it only for 0 to 3, so a value of 4 leaves status as it was.
            for (QdDeviceFanEntity fan : fanList) {
                if (fanMap.containsKey(fan.getSetno())) {
                    int speed = fanMap.get(fan.getSetno());
                    fan.setSwitchs(speed);
                    if(speed <= 3){
                        fan.setStatus(speed);
                    }
                }
            }
            // The updated list goes to both Redis and the database.
            redisUtils.set(key, fanList);
            qdDeviceFanService.updateBatchById(fanList);
        }
        // Status 1 is written into the cached device only if that copy exists.
        device.setStatus(1);
        if(redisUtils.hasKey(RedisKeys.getDeviceKey(device.getSerialNumber()))){
            redisUtils.set(RedisKeys.getDeviceKey(device.getSerialNumber()),device);
        }
    }

    @Override
    public void upgrade(ChannelHandlerContext ctx, String data, QdDeviceEntity device) {
        log.info("升级响应数据:" +  data);
        // A single character at offset 5 is read; 1 ends the upgrade as failed: it clears the
        // stored file path, sets upgrade_code to F and deletes the file. Any other value means the
        // frame requests a block or confirms completion.
        int type = Integer.parseInt(data.substring(5, 6));
        if(type == 1){
            String path = System.getProperty("user.dir");
            //处理路径中的空格（苹果系统中，空格会自动转义成"%20",导致找不到文件）
            path = path.replace("%20", " ");
            // The path is read before its key is deleted, since the file to remove is located from
            // it.
            String filePath = redisUtils.get("upgrade_url" + device.getSerialNumber());
            redisUtils.delete("upgrade_url" + device.getSerialNumber());
            // 标记升级失败
            redisUtils.set("upgrade_code" + device.getSerialNumber(), "F");
            File file = new File(path + filePath);
            file.delete();
            log.info("升级失败!");
            return;
        }
        FileInputStream fileInputStream = null;
        FileChannel channel = null;
        try {
            String path = System.getProperty("user.dir");
            //处理路径中的空格（苹果系统中，空格会自动转义成"%20",导致找不到文件）
            path = path.replace("%20", " ");
            // The file path comes from the upgrade_url key for this serial number and is resolved
            // against the working directory.
            String filePath = redisUtils.get("upgrade_url" + device.getSerialNumber());
            File file = new File(path + filePath);
            fileInputStream = new FileInputStream(file);
            channel = fileInputStream.getChannel();
            //读取文件 start  字节数组
            ByteBuffer byteBuffer = ByteBuffer.allocate((int)file.length()/2);
            // The whole file is read into one hex string, two characters per byte; this happens
            // again on every block request.
            StringBuilder result = new StringBuilder();
            String str;
            while(true) {
                int read = channel.read(byteBuffer);
                if(read <= -1) {
                    break;
                }else {
                    byteBuffer.flip();
                    while(byteBuffer.hasRemaining()) {
                        byte b = byteBuffer.get();
                        // 将取出的字节数组转为16进制字符串
                        result.append(ConvertCode.bytes2HexString(new byte[]{b}));
                    }
                    byteBuffer.compact();
                }
            }
            //end  读取文件
            int len = result.length() / 256 + 1;
            // The file is split into 256-character blocks of 128 bytes, and len counts them plus
            // one: a 1000-character string gives len 4, with blocks 1 to 3 full and block 4
            // holding the last 232 characters. n and i are the low and high bytes of the block
            // number; their starting values 1 and 0 send the first block when offset 10 reads
            // FFFF.
            int n = 1, m;   // 偏移值、数据块序号
            int i = 0;  // 数据块序号高位
            String lens = "80"; // 上位机按指定协议将文件重新封装，每次发送数据长度为 0x80 个字节(该值可根据实际需要修改)
            String code = "FEF2000700";
            // 第一次取前256个字符串
            str = result.substring(0, 256);
            // 接收到设备返回的最后一次响应，即完成文件校验工作
            if (data.substring(10, 16).equals("000000")) {
                // Six zeros at offset 10 confirm the transfer: the handler waits five seconds,
                // sends the type-3 restart through restartDevice, sets upgrade_code to T and
                // deletes the file.
                log.info("数据传输完成响应!");
                // 给该设备发送文件校验完成，重启设备指令
                QdDeviceEntity entity = this.getDeviceBySN(device.getSerialNumber());
                // 等待五秒钟后重启
                Thread.sleep(5000);
                this.restartDevice(entity.getDeviceId(), 3);
                // 标记升级完成
                redisUtils.set("upgrade_code" + device.getSerialNumber(), "T");
                file.delete();
                return;
            }
            if (!data.substring(10, 14).equals("FFFF")) {
                // 取得数据块数
                m = Integer.valueOf(data.substring(12, 14) + data.substring(10, 12), 16);
                int i2 = m + 1;
                n = Integer.valueOf(data.substring(10, 12), 16) + 1;         //取偏移值
                i = Integer.valueOf(data.substring(12, 14), 16);
                // A low byte of 0xFF plus one overflows the byte, so n wraps to 0 and the high
                // byte i carries.
                if (n == 256) {
                    n = 0;
                    i += 1;
                }

                // The final block takes the rest of the string, and lens becomes its byte count as
                // one hex byte instead of 80; in the 1000-character example, block 4 has 116
                // bytes.
                if (i2 == len) {    // 最后一帧数据特殊处理。
                    log.info("升级发送最后一次数据!");
                    str = result.substring(i2 * 256 - 256, result.length()); // 末帧数据部分
                    lens = ConvertCode.intToHexString(str.length() / 2, 1);
                }
                if (i2 < len) {     // 不是最后一帧数据
                    str = result.substring(i2 * 256 - 256, i2 * 256);  // 数据部分
                }
                // A request past the final block gets the terminating frame with its CRC, and the
                // method returns without touching upgrade_code.
                if (i2 > len) { // 大于文件长度，升级结束
                    log.info("升级发送完成");
                    code = "FEF2000700000000";
                    String s1 = ConvertCode.getCRC3(CRC16Utils.HexString2Bytes(code));
                    ByteBuf byteBuf = NettyUtils.getByteBuf(ctx.channel(),code + s1);
                    ctx.channel().writeAndFlush(byteBuf);
                    fileInputStream.close();
                    return;
                }
            }
            // 拼接数据帧
            code += ConvertCode.intToHexString(n, 1) + ConvertCode.intToHexString(i, 1) + lens + str;
            // 计算CRC16校验码
            String s1 = ConvertCode.getCRC3(CRC16Utils.HexString2Bytes(code));
            // The frame is the header, then n and i as one hex byte each, lens, then the data,
            // with the getCRC3 checksum over all of it appended.
            ByteBuf byteBuf = NettyUtils.getByteBuf(ctx.channel(),code + s1);
            // 向装置发送数据
            ctx.writeAndFlush(byteBuf);
            redisUtils.set("upgrade_code" + device.getSerialNumber(), "I");
        }catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(channel != null) {
                try {
                    channel.close();
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 设备统计
     * @return
     */
    @Override
    public List<Map<String, Object>> deviceStatistics(Map<String, Object> map) {
        // The DAO returns rows whose name holds a fixed label; the four known labels are replaced
        // by their I18nUtil message, and others are left as they are. Appending "" turns a null
        // name into "null", so the switch never sees null.
        List<Map<String, Object>> mapList = qdDeviceDao.deviceStatistics(map);
        for (Map<String, Object> m: mapList) {
            switch ((m.get("name"))+""){
                case "设备总数":
                    m.put("name",I18nUtil.getMessage("the.total.number.of.devices"));
                    break;
                case "在线设备":
                    m.put("name",I18nUtil.getMessage("online.equipment"));
                    break;
                case "离线设备":
                    m.put("name",I18nUtil.getMessage("offline.equipment"));
                    break;
                case "报警设备":
                    m.put("name",I18nUtil.getMessage("alarm.equipment"));
                    break;
            }
        }
        return mapList;
    }


    /**
     * Reads the hex AES ciphertext of the device's open_config, cache-first, and decrypts it with
     * the configured key into JSON. A missing device or blank config gives null and caches
     * nothing, so the next call queries again. Any decryption or parse failure also gives null.
     */
    @Override
    public JSONObject getOpenConfigBySN(String sn) {
        String config="";
        if (!redisUtils.hasKey(RedisKeys.getDeviceOpenConfigKey(sn))) {
            QdDeviceEntity entity = getDeviceBySN(sn);
            if(entity==null){
                return null;
            }
            config = entity.getOpenConfig();
            if (StringUtils.isBlank(config)) {
                return null;
            }
            redisUtils.set(RedisKeys.getDeviceOpenConfigKey(sn), config);
        }else{
            config=redisUtils.get(RedisKeys.getDeviceOpenConfigKey(sn));
        }
        try {
            String jiemi = Aes.aesDecrypt(Aes.hexStr2ByteArr(config), openConfigAesKey);
            return JSONObject.parseObject(jiemi);
        } catch (Exception e) {
           return null;
        }
    }

    @Override
    public JSONObject getOpenConfigByID(Long id){
        // The device is read from the database by id, and the serial-number path then does the
        // caching and decryption.
        QdDeviceEntity device=selectById(id);
        if(device==null){
            return null;
        }
        return getOpenConfigBySN(device.getSerialNumber());
    }

    @Override
    public List<Map<String, Object>> selectListMap() {
        return baseMapper.selectListMap();
    }

    @Override
    public Map<String, Object> selectOnlineRate() {
        return qdDeviceDao.selectOnlineRate();
    }

    /**
     * 设备重启指令
     * @param deviceId  设备id
     * @param type 0重启应用 1重启系统 2重启gprs 3重启设备
     * @return
     */
    @Override
    public R restartDevice(Long deviceId, Integer type) {
        // Status null or 2 counts as not online and returns the device.not.online error without
        // sending. Type 3 selects the frame with reply code 13; every other type, 0 to 2 included,
        // sends the code 10 frame. upgrade calls this with type 3.
        QdDeviceEntity deviceEntity = qdDeviceDao.selectById(deviceId);
        if(deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2){
            return R.error(I18nUtil.getMessage("device.not.online"));
        }
        String data = "FE10000700000000";
        String code = "10";
        if(type == 3){
            data = "FE13000700000000";
            code = "13";
        }
        boolean b = nettyUtils.sendCommandAndCheck(data, deviceEntity.getSerialNumber(), code);
        if(b){
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("all.error"));
    }

    /**
     * 下发屏蔽恢复报警音
     * @param deviceEntity 设备
     * @param type          0恢复报警音 1屏蔽报警音
     * @return
     */
    @Override
    public boolean updateShield(QdDeviceEntity deviceEntity,Integer type) {
        // type is appended in decimal after a "0", giving a two-character field for 0 to 9; the
        // device must answer with code 40.
        String data = "FE400007000000010"+type;
        return nettyUtils.sendCommandAndCheck(data, deviceEntity.getSerialNumber(), "40");
    }

    /**
     * 发送温度阀值
     * @param deviceNo
     * @param tMin
     * @param tMax
     * @param type
     * @param number     装置区号
     * @return
     */
    @Override
    public boolean nettySendDeviceTemp(String deviceNo, Double tMin, Double tMax, Integer type,Integer number) {
        // A device with no IP row gets false and nothing is sent.
        List<QdDeviceIpEntity> list = qdDeviceIpDao.selectList(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number", deviceNo));
        if(CollectionUtils.isEmpty(list)){
            return false;
        }
        String min="", max="";
        // type and number are hex-encoded into the frame header. Types 2, 3, 5 and 6 scale by 10
        // or 100 and type 4 by 1, the (int) cast dropping any remaining fraction; type 3 with 25.5
        // sends 2550, 0x9F6. Other types leave both fields empty, so the frame ends after number.
        String data = "FE42000700000006" + ConvertCode.decimal2fitHex(type) + ConvertCode.decimal2fitHex(number);
        if(type == 2){
            min=ConvertCode.fill(ConvertCode.decimal2fitHex((int)(tMin*10)),4,'0');
            max = ConvertCode.fill(ConvertCode.decimal2fitHex((int)(tMax*10)),4,'0');
        }
        if(type == 3 || type == 5 || type == 6){
            min=ConvertCode.fill(ConvertCode.decimal2fitHex((int)(tMin*100)),4,'0');
            max = ConvertCode.fill(ConvertCode.decimal2fitHex((int)(tMax*100)),4,'0');
        }
        //湿度
        if(type == 4){
            min=ConvertCode.fill(ConvertCode.decimal2fitHex((int)(tMin*1)),4,'0');
            max = ConvertCode.fill(ConvertCode.decimal2fitHex((int)(tMax*1)),4,'0');
        }

        // Longer values keep only their last four hex characters.
        if (min.length() > 4) {
            min = min.substring(min.length() - 4);
        }

        if (max.length() > 4) {
            max = max.substring(max.length() - 4);
        }

        data = data + min + max;
        return  nettyUtils.sendCommandAndCheck(data, deviceNo, "42");
    }

    /**
     * 设置gprs
     * @param deviceNo
     * @param type  2打开  3关闭
     * @return
     */
    @Override
    public boolean nettySetGprs(String deviceNo, Integer type) {
        String data = "FE6200070000000200" + ConvertCode.decimal2fitHex(type);
        return  nettyUtils.sendCommandAndCheck(data, deviceNo, "62");
    }

    /**
     * 设置声光报警灯
     * @param deviceNo
     * @param type  2打开  3关闭
     * @return
     */
    @Override
    public boolean nettySetAlarmLamp(String deviceNo, Integer type) {
        // 2 becomes 0 and every other value 4 before encoding.
        type = type == 2 ? 0 : 4;
        String data = "FE4F000700000002" + ConvertCode.decimal2fitHex(type) + "00";
        return  nettyUtils.sendCommandAndCheck(data, deviceNo, "4F");
    }

    /**
     * 设置GPS
     * @param deviceNo
     * @param type 0关闭GPS 1开启GPS
     * @return
     */
    @Override
    public boolean nettySetGps(String deviceNo, Integer type) {
        String data = "FE6500070000000200" + ConvertCode.decimal2fitHex(type);
        return  nettyUtils.sendCommandAndCheck(data, deviceNo, "65");
    }

    /**
     * 导出文件
     * @param deviceNo
     * @return
     */
    @Override
    public boolean nettyExportFile(String deviceNo) {
        // A fixed frame; success means a reply with code F1.
        String data = "FEF1000700FFFF00";
        return  nettyUtils.sendCommandAndCheck(data, deviceNo, "F1");
    }

    /**
     * 导入文件
     * @param deviceNo
     * @param url 文件路径
     * @return
     */
    @Override
    public boolean nettyLeadFile(String deviceNo,String url) {
        try {
            // Each file byte is appended as a char, and the length field treats the text as hex
            // pairs: 64 characters give 32, 0x20, followed by the text itself. Any exception
            // returns false.
            FileInputStream fileInputStream = new FileInputStream(url);
            FileChannel channel = fileInputStream.getChannel();
            ByteBuffer byteBuffer = ByteBuffer.allocate(url.length()/2);
            StringBuilder result = new StringBuilder();
            while(true) {
                int read = channel.read(byteBuffer);
                if(read <= -1) {
                    break;
                }else {
                    byteBuffer.flip();
                    while(byteBuffer.hasRemaining()) {
                        byte b = byteBuffer.get();
                        // 将取出的字节转为字符
                        result.append((char)b);
                    }
                    byteBuffer.compact();
                }
            }
            //end  读取文件
            //FEF00007 00 01 00  102b f4f2 ffab
            String data = "FEF00007000100";
            String len = ConvertCode.intToHexString(result.length()/2,1);
            data+=len+result;
            return nettyUtils.sendCommandAndCheck(data, deviceNo, "F1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 	设置通信（GPRS/GPS）服务器地址/互联网协议
     * @param deviceNo
     * @param url
     * @return
     */
    @Override
    public boolean nettySetGprsAddress(String deviceNo, String url) {
        // url is appended unchanged, with no length field computed here; the reply code must be
        // 63.
        String data = "FE6300070000000701"+url;
        return nettyUtils.sendCommandAndCheck(data, deviceNo, "63");
    }

    /**
     * 重启设备（0重启应用 1重启系统 2重启gprs 3重启设备）
     * @param deviceSn  设备编号
     * @param type 重启类型
     * @return
     */
    @Override
    public boolean restartDeviceApp(String deviceSn, Integer type) {
        // Same frames as restartDevice, but without its online check, returning the send result
        // directly.
        String data = "FE10000700000000";
        String code = "10";
        if(type == 3){
            data = "FE13000700000000";
            code = "13";
        }
        return nettyUtils.sendCommandAndCheck(data, deviceSn, code);
    }

    /**
     * 根据告警发送告警信息
     * @param alertEntity 告警对象
     * @param alarmType  告警类型 1进出记录 2设备告警 3风机告警 4进出告警
     * @param cabStatus 边缘报警状态 0失联 1逻辑锁告警  2开门超时 3非法开门
     * @param status    云端报警状态
     */
    public void sendDeviceAlertData(QdAlertEntity alertEntity, int alarmType, int cabStatus, int status) {
        // Runs only when XintzhTask.interfaceStatus is "1". It then needs the sendWarnUrl setting,
        // config/deviceNo.json under the working directory, and an entry there for the alert's
        // serial number; if any is missing it returns silently.
        if(XintzhTask.interfaceStatus != null && "1".equals(XintzhTask.interfaceStatus)){
            SysConfigEntity sendWarnUrl = sysConfigDao.queryByKey("sendWarnUrl");
            if(sendWarnUrl == null || sendWarnUrl.getParamValue() == null){
                return;
            }
            String fileName  = System.getProperty("user.dir").replace("%20", " ") + "/config/deviceNo.json";
            JSONObject json = JsonFileUtil.getJSONFile(fileName);
            if(json == null){
                return;
            }
            // The JSON maps the alert's serial number to the devNo value sent throughout the
            // payload.
            Object deviceNO = json.get(alertEntity.getDeviceSn());
            if(deviceNO == null){
                return;
            }
            List<Object> devNo  = new ArrayList<>();
            devNo.add(deviceNO);
            String cabType="";
            if(alarmType == 1){
                // For alarmType 1 the warnno of the QdDeviceAlertInEntity with the alert's id
                // becomes subsetType, padded to two characters: "3" becomes "03". Other types send
                // an empty subsetType.
                QdDeviceAlertInEntity alert = qdDeviceAlertInDao.selectById(alertEntity.getAlertId());
                cabType = alert.getWarnno(); //门柜序号
                if(cabType.length() < 2){
                    cabType = "0" + cabType;
                }
            }
            Map<String, Object> m = new HashMap<>();
            m.put("devNo", deviceNO); //设备编号
            m.put("devType", "054");
            m.put("devStatus", cabStatus); //0失联 1逻辑锁告警  2开门超时 3非法开门
            m.put("timeStamp", DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
            m.put("devStatusRemark", alertEntity.getDescribe());
            Map<String, Object> objectMap = new HashMap<>();
            objectMap.put("subserNo", alertEntity.getAlertId());
            objectMap.put("subsetType", cabType);//子柜类型
            objectMap.put("alarmType", alarmType); //告警类型 1进出记录 2设备告警 3风机告警 4进出告警
            objectMap.put("subsetAlarmData", alertEntity.getDescribe());
            objectMap.put("alarmTime", new Date());
            objectMap.put("subsetStatus", status); //子柜状态 (未取 12；超时13；锁定 14；解锁 15)
            m.put("expands", objectMap);
            List<Map<String,Object>> maps = new ArrayList<>();
            maps.add(m);

            Map<String, Object> map = new HashMap<>();
            map.put("devList", maps);
            map.put("devNo", devNo);
            // The payload sits under content, next to the header from XintzhTask.messageData;
            // devList has one entry and devNo is a one-element list. The reply is only logged.
            JSONObject jsonObject = XintzhTask.messageData("24", "12", devNo, "054", "up", "V1.0");
            jsonObject.put("content",map);
            this.log.info("告警信息 POST请求参数: " + jsonObject.toString());
            String str1 = CommonUtil.httpSendPostToJson(sendWarnUrl.getParamValue(), jsonObject.toString());
            this.log.info("告警信息-------------" + str1);
        }
    }

    // 设备状态改为离线
    @PostConstruct
    private void initDeviceStatus(){
        // @PostConstruct runs this once after injection, each time the bean is created at startup.
        qdDeviceDao.initDeviceStatus();
    }
}
