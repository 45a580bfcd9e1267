/*
 * Decodes the link status reports of a dialer-type device, stores them per link, and pages them
 * back with alarm states attached. deviceSwitch parses a hex frame into link status bits, optional
 * optical power readings and optional per-link values, then passes the link rows to
 * saveOrUpdateSwitch. saveOrUpdateSwitch merges those rows into the database and rewrites the
 * Redis list keyed by the device serial number. queryPage reads that Redis list first and falls
 * back to paged database rows. The netty methods build command frames and send them to the device.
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
import com.jl.modules.sys.dao.QdDevicePbxDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOpticalPowerEntity;
import com.jl.modules.sys.entity.QdDevicePbxEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceOpticalPowerService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.utils.AlarmType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 拨号器
 */
@Service("qdDevicePbxService")
public class QdDevicePbxServiceImpl extends ServiceImpl<QdDevicePbxDao, QdDevicePbxEntity> implements QdDevicePbxService {
    @Autowired
    private NettyUtils nettyUtils;
    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;
    @Resource
    private QdDevicePbxDao qdDevicePbxDao;
    @Autowired
    private QdDeviceOpticalPowerService qdDeviceOpticalPowerService;
    @Autowired
    private QdDeviceService qdDeviceService;

    /**
     * Returns an empty page when no device id is given. Otherwise the cached Redis list is used
     * whenever it has entries, so the database is paged only when the cache is empty or absent.
     * The device row is read only for its serial number, which keys the cache.
     */
    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        if (dto.getDeviceId() == null) {
            return new PageUtils(new ArrayList(), 0, dto.getLimit(), dto.getPage());
        }
        QdDeviceEntity entity = qdDeviceService.selectById(dto.getDeviceId());
        Query<QdDevicePbxEntity> query = new Query<>(dto);
        // 从redis中获取设备端口信息
        List<QdDevicePbxEntity> redisList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceSwitchListKey(entity.getSerialNumber())), QdDevicePbxEntity.class);
        if (CollectionUtils.isEmpty(redisList)) {
            Page<QdDevicePbxEntity> page = this.selectPage(
                    new Query<QdDevicePbxEntity>(dto).getPage(),
                    new EntityWrapper<QdDevicePbxEntity>()
                            .eq("device_id", dto.getDeviceId())
                            .orderBy("link")
            );
            // For each row, looks up a link-down alert whose child_warnno equals the link number;
            // rows with no such alert keep whatever alarm status they already had.
            for (QdDevicePbxEntity qdDevicePbxEntity : page.getRecords()) {
                QdDeviceAlertInEntity qdDeviceAlertInEntity = qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                        .eq("device_id", dto.getDeviceId())
                        .eq("warnno", AlarmType.SWITCH_LINK_DOWN.getWarnno())
                        .eq("child_warnno", qdDevicePbxEntity.getLink()));
                if (qdDeviceAlertInEntity == null) {
                    continue;
                }
                qdDevicePbxEntity.setAlarmStatus(qdDeviceAlertInEntity.getState());
            }
            return new PageUtils(page);
        }
        // Slices the cached list in memory, using the page and limit read back from Query.
        List<QdDevicePbxEntity> list = (List<QdDevicePbxEntity>) PageUtils.listPage(query.getCurrPage(), query.getLimit(), redisList);
        for (QdDevicePbxEntity qdDevicePbxEntity : list) {
            QdDeviceAlertInEntity qdDeviceAlertInEntity = qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
                    .eq("device_id", dto.getDeviceId())
                    .eq("warnno", AlarmType.SWITCH_LINK_DOWN.getWarnno())
                    .eq("child_warnno", qdDevicePbxEntity.getLink()));
            if (qdDeviceAlertInEntity == null) {
                continue;
            }
            qdDevicePbxEntity.setAlarmStatus(qdDeviceAlertInEntity.getState());
        }
        // The total is the size of the whole cached list, not of the returned slice.
        return new PageUtils(list, redisList.size(), query.getLimit(), query.getCurrPage());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceSwitch(String data, QdDeviceEntity device) {
        // Offsets count hex characters: 12 to 15 hold the length field, whose value is doubled to
        // count hex digits, and the four-byte link bitmap follows at 16.
        int index = 12;
        // 数据长度
        int len = Integer.parseInt(data.substring(index, index += 4), 16) * 2;
        // 数据内容
        String dataCode = data.substring(index, index + 8);
        // 按字节倒序
        dataCode = dataCode.substring(6, 8) +
                dataCode.substring(4, 6) +
                dataCode.substring(2, 4) +
                dataCode.substring(0, 2);
        // Example: bytes 05000000 are reordered to 00000005, giving 5, binary 101, padded to
        // 00000101 and reversed to 10100000, so links 1 and 3 report 1 and link 2 reports 0.
        long num = Long.parseLong(dataCode, 16);
        StringBuilder code = new StringBuilder(Long.toBinaryString(num));
        // 二进制转换之后在0数据时只有一个，这里需要手动转换成8
        if (code.toString().equals("0")) {
            code = new StringBuilder("00000000");
        }
        // Pads short binary strings to eight digits so that after reversal chars[0] is the lowest
        // bit; values wider than eight bits stay longer.
        while (code.length() < 8) {
            code.insert(0, "0");
        }
        // 按位反转
        char[] chars = code.reverse().toString().toCharArray();

        List<QdDevicePbxEntity> list = new ArrayList<>();
        // A 28-character frame carries only the bitmap, so each link gets just its status bit.
        if (data.length() == 28) {
            for (int i = 0; i < device.getLinkCount(); i++) {
                QdDevicePbxEntity pbx = new QdDevicePbxEntity();
                pbx.setLink(i + 1);
                // Links beyond the available bits get status 0.
                if (i >= chars.length) {
                    pbx.setLinkStatus(0);
                } else {
                    pbx.setLinkStatus(Integer.valueOf(String.valueOf(chars[i])));
                }
                list.add(pbx);
            }
            saveOrUpdateSwitch(list, device);
            return;
        }else if(data.length() >= 48){
            // 跳过4字节
            index += 8;

            // 保存光功率信息，每个端口依次为两路值
            List<QdDeviceOpticalPowerEntity> qdDeviceOpticalPowerEntities = new ArrayList<>();
            // index is still 16 here because the bitmap was read without advancing it, so the skip
            // lands at 24. Each of the two iterations reads a one-byte port number and then two
            // two-byte readings tagged rs 0 and 1, ending at 44.
            for (int i = 1; i <= 2; i++) {
                String port = Integer.parseInt(data.substring(index, index += 2), 16) + "";
                for (int j = 0; j < 2; j++) {
                    QdDeviceOpticalPowerEntity power = new QdDeviceOpticalPowerEntity();
                    power.setDeviceId(device.getDeviceId());
                    power.setSerialNumber(device.getSerialNumber());
                    power.setPort(port);
                    power.setRs(String.valueOf(j));
                    power.setNowValue(data.substring(index, index += 4));
                    qdDeviceOpticalPowerEntities.add(power);
                }
            }
            // Optical readings are saved for every frame of 48 or more characters, before and
            // apart from the link update.
            qdDeviceOpticalPowerService.deviceOpticalPower(qdDeviceOpticalPowerEntities);
            // A frame of exactly 48 characters ends after the optical readings, so no link rows
            // are updated for it.
            if(data.length()>48){
                // Per-port values start at character 44, right after the optical readings, and
                // each value takes eight hex digits.
                index = 44;
                // 大于48 有数据端口
                List<String> strings = new LinkedList<>();
                // Example: a length field of 0x001A gives 52 digits, and (52 - 28) / 8 = 3 values
                // are read from 44 to 68.
                for (int i = 0; i < (len - 28) / 8; i++) {
                    strings.add(data.substring(index, index += 8));
                }
                for (int i = 0; i < device.getLinkCount(); i++) {
                    QdDevicePbxEntity pbx = new QdDevicePbxEntity();
                    pbx.setLink(i + 1);
                    if (i >= chars.length) {
                        pbx.setLinkStatus(0);
                    } else {
                        pbx.setLinkStatus(Integer.valueOf(String.valueOf(chars[i])));
                    }
                    // Links with no value keep pbxData null, and the merge in saveOrUpdateSwitch
                    // copies that null over the stored value.
                    if(i<strings.size()){
                        pbx.setPbxData(String.valueOf(Integer.parseInt(strings.get(i),16)));
                    }
                    list.add(pbx);
                }
                saveOrUpdateSwitch(list, device);
            }
        }
    }

    /**
     * 更新 拨号器数据
     *
     * @param list
     * @param device
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdateSwitch(List<QdDevicePbxEntity> list, QdDeviceEntity device) {
        List<QdDevicePbxEntity> currentList;
        // Rows come from Redis whenever the key exists, and from the database by serial number
        // only when it does not.
        if (!redisUtils.hasKey(RedisKeys.getDeviceSwitchListKey(device.getSerialNumber()))) {
            currentList = this.selectList(new EntityWrapper<QdDevicePbxEntity>().eq("serial_number", device.getSerialNumber()));
        } else {
            currentList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceSwitchListKey(device.getSerialNumber())), QdDevicePbxEntity.class);
        }
        Date now = new Date();
        // With no stored rows, each incoming row gets the device ids, a name equal to its link
        // number, status 1 and a creation time, and the rows are inserted in one batch and cached.
        if (currentList.isEmpty()) {
            for (QdDevicePbxEntity pbx : list) {
                pbx.setDeviceId(device.getDeviceId());
                pbx.setSerialNumber(device.getSerialNumber());
                pbx.setPbxName(String.valueOf(pbx.getLink()));
                pbx.setStatus(1);
                pbx.setCreateTime(now);
            }
            if (!list.isEmpty()) {
                qdDevicePbxDao.insertList(list);
                redisUtils.set(RedisKeys.getDeviceSwitchListKey(device.getSerialNumber()), list);
            }
        } else {
            // 已有数据
            Map<Integer, QdDevicePbxEntity> map = list.stream().collect(Collectors.toMap(QdDevicePbxEntity::getLink, i -> i));
            // Only links already stored are updated: incoming links with no stored row are
            // dropped, and stored links missing from the frame keep their values. deviceSwitch
            // numbers links 1 to linkCount, so the map built above has no duplicate keys.
            for (QdDevicePbxEntity current : currentList) {
                QdDevicePbxEntity pbx = map.get(current.getLink());
                if (pbx != null) {
                    current.setLinkStatus(pbx.getLinkStatus());
                    current.setPbxData(pbx.getPbxData());
                    current.setUpdateTime(now);
                }
            }
            // The merged list updates the database by id and then replaces the cached list, so the
            // two stay in step.
            this.updateBatchById(currentList);
            // 更新redis数据
            redisUtils.set(RedisKeys.getDeviceSwitchListKey(device.getSerialNumber()), currentList);
        }
    }

    @Override
    public boolean nettyUpdateStatus(String deviceNo, int link, int type) {
        // Appends the link and type as hex to the fixed prefix, sends it, and returns whether the
        // reply passes the check against code 30.
        String data = "FE30000700000002" + ConvertCode.decimal2fitHex(link) + ConvertCode.decimal2fitHex(type);
        return this.nettyUtils.sendCommandAndCheck(data, deviceNo, "30");
    }

    @Override
    public boolean nettySetQuarantine(String deviceNo, String dataStr) {
        // dataStr is appended unchanged; the prefix's length digits at positions 12 to 15 are
        // 0009.
        String data = "FE37000700000009" + dataStr;
        return this.nettyUtils.sendCommandAndCheck(data, deviceNo, "37");
    }

    @Override
    public boolean nettyQueryQuarantine(String deviceNo) {
        // Sends without waiting for a reply, so the method returns true whatever the device does.
        String data = "FE37000700000000";
        this.nettyUtils.sendCommandAndIgnore(data, deviceNo);
        return true;
    }
}
