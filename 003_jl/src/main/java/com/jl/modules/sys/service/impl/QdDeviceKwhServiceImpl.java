/*
 * Turns per-circuit power readings from a device's hex frame into stored rows and serves them back
 * for paging, resetting and reporting. deviceKwh parses the frame and keeps one row per device and
 * circuit number: rows it finds by number are updated and the rest are inserted. nettyResetKwhData
 * zeroes those same rows, but only after the device confirms a reset command over the Netty link.
 * getReportData reads the report through the DAO, filtered by the devices that the group-relevance
 * service returns.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.Constant;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.WrapperUtils;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdDeviceKwhDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceKwhEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceKwhService;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用电量 服务实现类
 *
 */
@Service("qdDeviceKwhService")
public class QdDeviceKwhServiceImpl extends ServiceImpl<QdDeviceKwhDao, QdDeviceKwhEntity> implements QdDeviceKwhService {

    @Autowired
    private NettyUtils nettyUtils;

    @Autowired
    private SysDeviceGroupRelevanceService sysDeviceGroupRelevanceService;

    @Resource
    private QdDeviceDao qdDeviceDao;

    @Resource
    private QdDeviceKwhDao qdDeviceKwhDao;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // The device_id condition is added only when a device id is given, so a null id pages
        // through the rows of every device.
        Page<QdDeviceKwhEntity> page = this.selectPage(new Query(params).getPage(), new EntityWrapper().eq(params.getDeviceId() != null, "device_id", params.getDeviceId()));

        return new PageUtils(page);
    }

    /**
     * <p>description: 用电量回路处理</p>
     *
     * @param data   序号/功率/电量
     *
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deviceKwh(String data, QdDeviceEntity device) {
        int index = 12;
        // The four hex characters after offset 12 hold the payload length in bytes, and each
        // circuit takes 9 bytes (18 hex characters). A length field of 0012 (18) gives count 2 and
        // reads 36 characters from offset 16. A length that is not a multiple of 9 leaves the
        // remainder unread.
        int len = Integer.parseInt(data.substring(index, index + 4), 16);
        index += 4;
        int count = len / 9;
        List<QdDeviceKwhEntity> kwhList = new LinkedList<>();
        // One timestamp is shared by every row built from this frame.
        Date now = new Date();
        for (int i = 0; i < count; i++) {
            QdDeviceKwhEntity kwh = new QdDeviceKwhEntity();
            kwh.setDeviceId(device.getDeviceId());
            kwh.setSerialNumber(device.getSerialNumber());
            kwh.setNumber(Integer.parseInt(data.substring(index, (index + 2)), 16));
            index += 2;
            // Power is an 8-hex-digit value in tenths and electricity one in hundredths, so
            // 000003E8 (1000) becomes 100.0 power or 10.0 electricity. Integer.parseInt throws
            // NumberFormatException on values of 80000000 or above, before anything is written.
            kwh.setPower(Integer.parseInt(data.substring(index, (index + 8)), 16) / 10.0D);
            index += 8;
            kwh.setElectricity(Integer.parseInt(data.substring(index, (index + 8)), 16) / 100.0D);
            index += 8;
            kwh.setCreateTime(now);
            kwhList.add(kwh);
        }

        List<QdDeviceKwhEntity> list = this.selectList(new EntityWrapper<QdDeviceKwhEntity>().eq("device_id", device.getDeviceId()));
        if (!list.isEmpty()) {
            // Existing rows are keyed by circuit number; toMap throws IllegalStateException if two
            // stored rows share a number.
            Map<Integer, QdDeviceKwhEntity> map = list.stream().collect(Collectors.toMap(QdDeviceKwhEntity::getNumber, kwh -> kwh));
            for (QdDeviceKwhEntity kwh : kwhList) {
                QdDeviceKwhEntity qdDeviceKwhEntity = map.get(kwh.getNumber());
                if (qdDeviceKwhEntity != null) {
                    // Copying the stored id makes insertOrUpdate update that row; circuits not yet
                    // stored have no id and are inserted.
                    kwh.setId(qdDeviceKwhEntity.getId());
                }
                this.insertOrUpdate(kwh);
            }
        } else {
            // When the device has no stored rows, the whole frame is inserted in one batch.
            this.insertBatch(kwhList);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean nettyResetKwhData(Long deviceId) {

        QdDeviceEntity qdDeviceEntity = qdDeviceDao.selectById(deviceId);
        if (qdDeviceEntity == null) {
            return false;
        }
        // This is a fixed reset frame. Rows are zeroed only when sendCommandAndCheck, checked
        // against B1, returns true; otherwise nothing changes and false is returned.
        String data = "FEB1000700000000";
        if (nettyUtils.sendCommandAndCheck(data, qdDeviceEntity.getSerialNumber(), "B1")) {
            List<QdDeviceKwhEntity> list = this.selectList(new EntityWrapper<QdDeviceKwhEntity>().eq("device_id", qdDeviceEntity.getDeviceId()));
            for (QdDeviceKwhEntity kwh : list) {
                // Only power and electricity are cleared; circuit numbers and ids stay, so later
                // frames still match these rows.
                kwh.setPower(0.0);
                kwh.setElectricity(0.0);
            }
            return this.updateBatchById(list);
        }
        return false;
    }

    /**
     * <p>description: 获得报表数据</p>
     *
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    @Override
    public Map<String, Object> getReportData() {
        Map<String, Object> resultMap = new HashMap<>();
        List<SysDeviceGroupRelevanceEntity> userDeviceList = sysDeviceGroupRelevanceService.queryDevice(Constant.DeviceType.DEVICE);
        Map<String, Object> params = new HashMap<>();

        // The empty params map and the user's device list go to applyDeviceIdFilter, and its
        // result is the argument of the report query.
        List<QdDeviceKwhEntity> powerReport = qdDeviceKwhDao.getPowerReport(WrapperUtils.applyDeviceIdFilter(params, userDeviceList));
        resultMap.put("tableList", powerReport);
        // tableList holds the full report and chartData at most its first 10 entries. subList is a
        // view over the same list, so a report of 12 entries gives a chart of entries 0 to 9.
        if (powerReport.size() >= 10) {
            resultMap.put("chartData", powerReport.subList(0, 10));
        } else {
            resultMap.put("chartData", powerReport);
        }
        return resultMap;
    }
}
