/*
 * Manages a device's output channels through four paths: a paged listing, two frame parsers, a
 * shared merge step, and control commands. The listing merges alarm and cut-off states from alert
 * records into each output row. Two hex frame layouts, voltage-plus-current and current-only, are
 * parsed into output entities, and both feed saveAndUpdate. saveAndUpdate keeps a Redis-cached
 * list per serial number, falling back to the database, and inserts outputs it has not seen. DC
 * outputs are stored with pno shifted up by the device's AC output count, and the listing shifts
 * them back for display. Control commands are built as hex strings and sent through NettyUtils
 * with a per-command check key.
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
import com.jl.modules.job.task.TxtLogger2;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceAlertInDao;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdDeviceOutDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdEcHistoryService;
import com.jl.modules.utils.AlarmType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceOutService")
public class QdDeviceOutServiceImpl extends ServiceImpl<QdDeviceOutDao, QdDeviceOutEntity> implements QdDeviceOutService {

    @Autowired
    private NettyUtils nettyUtils;

    @Autowired
    private RedisUtils redisUtils;

    @Autowired
    private QdEcHistoryService qdEcHistoryService;

    @Resource
    private QdDeviceOutDao qdDeviceOutDao;

    @Resource
    private QdDeviceAlertInDao qdDeviceAlertInDao;

    @Resource
    private QdDeviceDao qdDeviceDao;

    private static final Logger log = LoggerFactory.getLogger(QdDeviceOutServiceImpl.class);


    /**
     * These type codes go in the type column. New outputs become DC when pno exceeds the device's
     * acOutCount, otherwise AC.
     */
    public static final int AC = 1;
    public static final int DC = 2;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Same early return as other device pages: no query without a device id.
        if (params.getDeviceId() == null) {
            return new PageUtils(new ArrayList<QdDeviceOutEntity>(), 0, params.getLimit(), params.getPage());
        }
        Page<QdDeviceOutEntity> page = this.selectPage(
                new Query<QdDeviceOutEntity>(params).getPage(),
                new EntityWrapper<QdDeviceOutEntity>()
                        .eq("device_id", params.getDeviceId())
                        .orderBy("pno")
        );

        // The device row supplies acOutCount for the DC offset. Without it, the page is returned
        // with no statuses merged.
        QdDeviceEntity entity = qdDeviceDao.selectById(params.getDeviceId());

        if(entity==null){
            return new PageUtils(page);
        }
        // Any exception in this block, such as a non-numeric child_warnno, is only logged. The
        // page is still returned, with whatever statuses were set before the failure.
        try {
            List<QdDeviceOutEntity> records = page.getRecords();
            int acCount =entity.getAcOutCount();
            // The "child_warnno * 1" ordering sorts the text column as a number, so "10" comes
            // after "9". Rows with child_warnno "0" are excluded from each list.
            List<QdDeviceAlertInEntity> acList = qdDeviceAlertInDao.selectList(new EntityWrapper<QdDeviceAlertInEntity>()
                    .eq("device_id", params.getDeviceId())
                    .eq("warnno", AlarmType.AC_OUT.getWarnno())
                    .ne("child_warnno", "0")
                    .orderBy("child_warnno * 1")
            );
            List<QdDeviceAlertInEntity> dcList = qdDeviceAlertInDao.selectList(new EntityWrapper<QdDeviceAlertInEntity>()
                    .eq("device_id", params.getDeviceId())
                    .eq("warnno", AlarmType.DC_OUT.getWarnno())
                    .ne("child_warnno", "0")
                    .orderBy("child_warnno * 1")
            );

            List<QdDeviceAlertInEntity> stList = qdDeviceAlertInDao.selectList(new EntityWrapper<QdDeviceAlertInEntity>()
                    .eq("device_id", params.getDeviceId())
                    .eq("warnno", AlarmType.CUT_OFF.getWarnno())
                    .ne("child_warnno", "0")
                    .orderBy("child_warnno * 1")
            );

            // Each alert list is scanned in full for every output. If two alerts share a
            // child_warnno, the later one wins.
            for (QdDeviceOutEntity out : records) {
                for (QdDeviceAlertInEntity alertIn : acList) {
                    if(out.getType().equals(QdDeviceOutServiceImpl.AC)){
                        if (out.getPno().equals(Integer.parseInt(alertIn.getChildWarnno()))) {
                            out.setAlarmStatus(alertIn.getState());
                        }
                    }
                }
                for (QdDeviceAlertInEntity alertIn : dcList) {
                    if(out.getType().equals(QdDeviceOutServiceImpl.DC)){
                        // DC alerts number their channels from 1, so they are offset by acCount.
                        // For example, with acCount 4, child_warnno "2" matches stored pno 6.
                        if (out.getPno().equals(Integer.parseInt(alertIn.getChildWarnno())+acCount)) {
                            out.setAlarmStatus(alertIn.getState());
                        }
                    }
                }
                // Cut-off alerts are compared with the stored pno for both types, with no AC
                // offset, and set stealStatus rather than alarmStatus.
                for (QdDeviceAlertInEntity alertIn : stList) {
                    if (out.getPno().equals(Integer.parseInt(alertIn.getChildWarnno()))) {
                        out.setStealStatus(alertIn.getState());
                    }
                }

                // The subtraction must come after the matching loops, which rely on stored pno
                // values. It changes only the returned entity: stored pno 6 with acCount 4 is
                // shown as 2.
                if (out.getType().equals(QdDeviceOutServiceImpl.DC)){
                    out.setPno(out.getPno()-acCount);
                }

            }
        }catch (Exception e){
            log.error("设备解析输出告警异常！");
        }
        return new PageUtils(page);
    }

    /**
     * Frame data is a hex string. Characters 12–15 hold the payload length in bytes, which is
     * doubled to get hex characters. Each record is 12 hex characters: one byte pno, one byte
     * state, two bytes voltage, two bytes current. A length of 0x000C gives 24 characters, which
     * is 2 records.
     */
    @Override
    public void devicePower(String data, QdDeviceEntity device) {
        int index = 12;
        /* 有效数据长度 */
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        /* 自增指针位置 */
        index += 4;

        int count = len / 12;
        List<QdDeviceOutEntity> outList = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceOutEntity out = new QdDeviceOutEntity();
            /* 拆分路号 */
            out.setPno(Integer.parseInt(data.substring(index, index += 2), 16));
            /* 拆分状态 */
            out.setState(Integer.parseInt(data.substring(index, index += 2), 16));
            //仅状态为0、1、2时解析电压电流
            if(out.getState()==0||out.getState()==1||out.getState()==2){
                /* 拆分电压 */
                int cell = Integer.parseInt(data.substring(index, index += 4), 16);
                // Both 0 and 0xFFFF are stored as "0". Any other value is divided by ten, so 2205
                // becomes "220.5".
                if (cell == 0x00 || cell == 0xffff) {
                    out.setCella("0");
                } else {
                    out.setCella(String.valueOf(cell / 10.0d));
                }
                /* 拆分电流 */
                int elec = Integer.parseInt(data.substring(index, index += 4), 16);
                if (elec == 0x00 || elec == 0xffff) {
                    out.setElec("0");
                } else {
                    // Current is stored as the raw integer, with no scaling.
                    out.setElec(String.valueOf(elec));
                }
                outList.add(out);
            } else {
                // For states other than 0, 1 or 2, the voltage and current fields are skipped, and
                // the output is not added, so it is neither saved nor updated.
                index += 8;
            }
        }
        saveAndUpdate(outList, device);
    }

    /**
     * Records here are 10 hex characters: pno, state, and a three-byte current. Cella stays null,
     * and saveAndUpdate fills it from the known row.
     */
    @Override
    public void deviceCurrent(String data, QdDeviceEntity device) {
        int index = 12;
        /* 有效数据长度 */
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
        /* 自增指针位置 */
        index += 4;

        int count = len / 10;
        List<QdDeviceOutEntity> outList = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            QdDeviceOutEntity out = new QdDeviceOutEntity();
            /* 拆分路号 */
            out.setPno(Integer.parseInt(data.substring(index, index += 2), 16));
            /* 拆分状态 */
            out.setState(Integer.parseInt(data.substring(index, index += 2), 16));
            /* 拆分电流 */
            out.setElec(String.valueOf(Integer.parseInt(data.substring(index, index += 6), 16)));
            outList.add(out);
        }
        saveAndUpdate(outList, device);
    }

    /**
     * Merges freshly parsed outputs into the device's known list and matches them by pno. The
     * first known row with an equal pno wins.
     */
    public void saveAndUpdate(List<QdDeviceOutEntity> outList, QdDeviceEntity device) {
        List<QdDeviceOutEntity> deviceOutEntityList;
        // The cache is keyed by serial number, and a cache miss falls back to the database by
        // device_id.
        if (!redisUtils.hasKey(RedisKeys.getDeviceOutListKey(device.getSerialNumber()))) {
            deviceOutEntityList = this.selectList(
                    new EntityWrapper<QdDeviceOutEntity>()
                            .eq("device_id", device.getDeviceId())
            );
        } else {
            deviceOutEntityList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceOutListKey(device.getSerialNumber())), QdDeviceOutEntity.class);
        }

        // An empty or missing known list takes the new-device branch below.
        if (deviceOutEntityList != null && !deviceOutEntityList.isEmpty()) {
            //不存在的pno状态
            boolean[] bs = new boolean[outList.size()];
            // Builds a text log line: "2", the count, then "pno,cella,elec" for each output,
            // separated by four spaces. Trimming after the last output drops the trailing
            // separator.
            String logOutString = "2    " + outList.size() + "    ";
            //循环上传数据
            for (int m = 0; m < outList.size(); m++) {
                QdDeviceOutEntity currentOut = outList.get(m);
                logOutString += currentOut.getPno() + "," + currentOut.getCella() + "," + currentOut.getElec() + "    ";
                if (m == outList.size() - 1) {
                    logOutString = logOutString.trim();
                }
                //默认不存在
                bs[m] = true;
                for (QdDeviceOutEntity entity : deviceOutEntityList) {
                    //如果已存在，跳出内重循环
                    if (currentOut.getPno().equals(entity.getPno())) {
                        if (currentOut.getCella() == null) {
                            // Without this copy, every current-only frame would look like a
                            // voltage change.
                            currentOut.setCella(entity.getCella()); // current frames (EC) carry no voltage
                        }
                        // A changed voltage, current or state updates only the entry in the cached
                        // list. In this method, the database is written only for outputs that are
                        // new.
                        if (!Objects.equals(currentOut.getCella(), entity.getCella())
                                || !currentOut.getElec().equals(entity.getElec())
                                || !currentOut.getState().equals(entity.getState())) {
                            entity.setCella(currentOut.getCella());
                            entity.setElec(currentOut.getElec());
                            entity.setUpdateTime(new Date());
                            entity.setState(currentOut.getState());
                            // State 0 forces status 2, and other states leave status as it was.
                            if(currentOut.getState().equals(0)){
                                entity.setStatus(2);
                            }
                        }
                        // Clearing the flag marks this output as known, so it is not inserted
                        // below.
                        bs[m] = false;
                        break;
                    }
                }
            }

            List<QdDeviceOutEntity> list = new ArrayList<>();
            // Unknown outputs get the device ids, type AC or DC by pno against acOutCount, status
            // 1 and a creation time. They are then batch-inserted and appended to the cached list.
            for (int i = 0; i < bs.length; i++) {
                //设备不存在
                if (bs[i]) {
                    QdDeviceOutEntity entity = outList.get(i);
                    entity.setDeviceId(device.getDeviceId());
                    entity.setSerialNumber(device.getSerialNumber());
                    entity.setType(AC);
                    if(device.getAcOutCount()<entity.getPno()){
                        entity.setType(DC);
                    }
                    entity.setStatus(1);
                    entity.setCreateTime(new Date());
                    list.add(entity);
                }
            }
            if (!list.isEmpty()) {
                qdDeviceOutDao.insertList(list);
                deviceOutEntityList.addAll(list);
            }
            // The whole list is rewritten to the cache on every frame, and each frame also goes to
            // the history list and the text log.
            redisUtils.set(RedisKeys.getDeviceOutListKey(device.getSerialNumber()), deviceOutEntityList);
            qdEcHistoryService.insertDataToRedisList(outList, device, 2);
            TxtLogger2.log(logOutString, device.getSerialNumber());
        } else {
            //新设备
            Date now = new Date();
            // For a new device, every output is inserted and cached, but no history or text log
            // entry is written. With an empty list, nothing is stored.
            outList.forEach(entity -> {
                entity.setDeviceId(device.getDeviceId());
                entity.setSerialNumber(device.getSerialNumber());
                entity.setType(AC);
                if(device.getAcOutCount()<entity.getPno()){
                    entity.setType(DC);
                }
                entity.setStatus(1);
                entity.setCreateTime(now);
            });
            if (!outList.isEmpty()) {
                qdDeviceOutDao.insertList(outList);
                redisUtils.set(RedisKeys.getDeviceOutListKey(device.getSerialNumber()), outList);
            }
        }
    }

    @Override
    public void updateStatusByDeviceId(Long id, Integer type) {
        baseMapper.updateStatusByDeviceId(id, type);
    }

    @Override
    public boolean nettyUpdateDeviceOutStatus(String deviceNo, Integer number, Integer type) {
        String nettyDeviceNo = deviceNo;
        // Everything after the first underscore is dropped, so "X_1" is sent to connection "X".
        if (deviceNo.contains("_")) {
            nettyDeviceNo = deviceNo.split("_")[0];
        }

        // The literal 2 is concatenated, giving "00000002". Output number and type are each
        // hex-encoded by decimal2fitHex.
        String data = "FEE2"
                + "0007"
                + "0000000" + 2
                + ConvertCode.decimal2fitHex(number)
                + ConvertCode.decimal2fitHex(type)
        ;
        // The check key includes the output number, which keeps confirmations for different
        // outputs apart.
        return nettyUtils.sendCommandAndCheck(data, nettyDeviceNo, "E2" + "_" + number);
    }

    @Override
    public boolean nettyUpdateDeviceOutStatusAll(String deviceNo, Integer type) {
        // The literal 1 gives "00000001", followed only by the hex-encoded type, because the
        // command applies to all outputs.
        String data = "FEE4"
                + "0007"
                + "0000000" + 1
                + ConvertCode.decimal2fitHex(type)
        ;
        return nettyUtils.sendCommandAndCheck(data, deviceNo, "E4");
    }

    @Override
    public boolean nettyUpdateElecMax(String deviceNo, Integer pno, String elec) {

        // A non-numeric elec throws NumberFormatException. Decimals are truncated below by
        // intValue, so "12.9" sends 12.
        Double max = Double.valueOf(elec);

        // Pno is one byte, and the maximum is padded with leading zeros to four hex characters.
        String data = "FEE5"
                + "0007"
                + "0000000" + 3
                //pno 占一个字节
                + ConvertCode.intToHexString(pno, 1)
                //告警最大值 占俩字节 前面补0
                + ConvertCode.fill(ConvertCode.decimal2fitHex(max.intValue()), 4, '0')
        ;
        return nettyUtils.sendCommandAndCheck(data, deviceNo, "E5");
    }


}
