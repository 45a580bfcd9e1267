/*
 * Serves the app's device endpoints: a filtered, paged device list and a detail view for one
 * serial number. The list builds a single query from optional filters, then adds IP and region
 * names to the page in two batch lookups instead of one query per device. The detail view joins
 * the device row, a power reading picked from its AC rows, and three alert counts into one
 * response map.
 */
package com.jl.modules.app.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.sys.dao.QdAlertDao;
import com.jl.modules.sys.dao.QdDeviceAcDao;
import com.jl.modules.sys.dao.QdDeviceAlertInDao;
import com.jl.modules.sys.dao.QdDeviceAlertOutDao;
import com.jl.modules.sys.dao.QdDeviceIpDao;
import com.jl.modules.sys.dao.QdRegionDao;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdRegionEntity;
import com.jl.modules.sys.service.QdDeviceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@AllArgsConstructor
@RequestMapping("/app/device")
public class DeviceInfoController {
    /**
     * One service and six DAOs are injected through the Lombok constructor; the detail and list
     * methods read from them but do not write.
     */
    private final QdDeviceService qdDeviceService;
    private final QdDeviceAcDao qdDeviceAcDao;
    private final QdDeviceAlertInDao qdDeviceAlertInDao;
    private final QdDeviceAlertOutDao qdDeviceAlertOutDao;
    private final QdAlertDao qdAlertDao;
    private final QdDeviceIpDao qdDeviceIpDao;
    private final QdRegionDao qdRegionDao;

    @GetMapping("/getDeviceList")
    public R getDeviceList(DevicePageDTO devicePageDTO){
        // Each filter is added only when its value is present: status when non-null, serial number
        // and address as LIKE matches when non-blank. Results are always ordered by serial_number.
        Wrapper<QdDeviceEntity> deviceEntityWrapper = new EntityWrapper<QdDeviceEntity>()
                .eq(devicePageDTO.getStatus() != null,"status", devicePageDTO.getStatus())
                .like(StringUtils.isNotBlank(devicePageDTO.getDeviceSn()),"serial_number",devicePageDTO.getDeviceSn())
                .like(StringUtils.isNotBlank(devicePageDTO.getAddress()),"address",devicePageDTO.getAddress())
                .orderBy("serial_number");
        // An IP filter is applied in two steps because IPs live in their own table: first the
        // matching IP rows are found, then their serial numbers limit the device query.
        if(StringUtils.isNotBlank(devicePageDTO.getIpAddress())){
            // This IP lookup is itself paged with the page and limit from the request, so only
            // that page of matching IP rows supplies serial numbers to the filter below.
            List<QdDeviceIpEntity> qdDeviceIpEntities = qdDeviceIpDao.selectPage(new Query<QdDeviceIpEntity>(devicePageDTO).getPage(),
                    new EntityWrapper<QdDeviceIpEntity>()
                            .like("ip",devicePageDTO.getIpAddress()).orderBy("serial_number"));
            deviceEntityWrapper.in("serial_number", qdDeviceIpEntities.stream()
                    .map(QdDeviceIpEntity::getSerialNumber).collect(Collectors.toList()));
        }
        // The device page uses the same page and limit as the request.
        Page<QdDeviceEntity> deviceInfoPage = qdDeviceService.selectPage(
                new Query<QdDeviceEntity>(devicePageDTO).getPage(),
                deviceEntityWrapper);
        // Builds a serial-number-to-IP map for only the devices on this page, keyed so each device
        // can find its IP below without another query.
        Map<String, String> snAndIp = qdDeviceIpDao.selectList(new EntityWrapper<QdDeviceIpEntity>()
                .in("serial_number", deviceInfoPage.getRecords().stream().map(QdDeviceEntity::getSerialNumber)
                        .collect(Collectors.toList()))).stream().collect(Collectors
                .toMap(QdDeviceIpEntity::getSerialNumber, QdDeviceIpEntity::getIp));
        // Builds a region-id-to-name map the same way, from the region ids found on this page.
        Map<Long, String> regionIdAndName = qdRegionDao.selectList(new EntityWrapper<QdRegionEntity>()
                .in("region_id", deviceInfoPage.getRecords().stream().map(QdDeviceEntity::getRegionId)
                        .collect(Collectors.toList()))).stream().collect(Collectors.toMap(QdRegionEntity::getRegionId,
                QdRegionEntity::getRegionName));
        // Devices with no IP row or no region row get null from map.get, so their ipStr or
        // regionNameList stays null.
        deviceInfoPage.getRecords().forEach(device ->{
            device.setIpStr(snAndIp.get(device.getSerialNumber()));
            device.setRegionNameList(regionIdAndName.get(device.getRegionId()));
        });
        return R.ok().put("deviceList", new PageUtils(deviceInfoPage));
    }

    /**
     * Combines three parts under "data": deviceInfo, deviceAcInfo and alertCount.
     */
    @GetMapping("/getDeviceInfo")
    public R getDeviceInfo(String deviceSn){
        QdDeviceEntity device = qdDeviceService.getDeviceBySN(deviceSn);
        List<QdDeviceAcEntity> acList = qdDeviceAcDao.selectList(new EntityWrapper<QdDeviceAcEntity>().eq("serial_number", deviceSn));
        Map<String, Object> result = new HashMap<>();
        // openConfig is cleared before the device goes into the response, so that field is never
        // returned by this endpoint.
        device.setOpenConfig(null);
        result.put("deviceInfo", device);
        //防止出现获取的ac值为空的情况，开始为-，后面判断
        Map<String, String> acData = new HashMap<>();
        acData.put("cella", "-");
        acData.put("elec", "-");
        // With no AC rows, both values stay "-".
        if (!acList.isEmpty()) {
            acData.put("cella", acList.get(0).getCella());
            acData.put("elec", acList.get(0).getElec());

            // When the first row's elec parses to 0, the rows are scanned in order for the first
            // one whose cella and elec are both non-null and above 0. For example, rows (cella 5,
            // elec 0) and (cella 5, elec 3) give cella 5 and elec 3. If no row qualifies, the
            // first row's values are kept.
            if (Integer.parseInt(acData.get("elec")) == 0) {
                for (QdDeviceAcEntity ac : acList) {
                    if (ac.getCella() != null && Double.parseDouble(ac.getCella()) > 0) {
                        if (ac.getElec() != null && Double.parseDouble(ac.getElec()) > 0) {
                            acData.put("cella", ac.getCella());
                            acData.put("elec", ac.getElec());
                            break;
                        }
                    }
                }
            }
        }
        result.put("deviceAcInfo", acData);

        // Inbound and outbound alerts are counted by serial_number and state 1, while the general
        // alert table uses device_sn and status 1.
        Integer alertInCount = qdDeviceAlertInDao.selectCount(new EntityWrapper()
                .eq("serial_number", deviceSn).eq("state", 1));
        Integer alertOutCount = qdDeviceAlertOutDao.selectCount(new EntityWrapper()
                .eq("serial_number", deviceSn).eq("state", 1));
        Integer alertListCount = qdAlertDao.selectCount(new EntityWrapper()
                .eq("device_sn", deviceSn).eq("status", 1));
        Map<String, Integer> alertCount = new HashMap<>();
        alertCount.put("alertIn", alertInCount);
        alertCount.put("alertOut", alertOutCount);
        alertCount.put("alertList", alertListCount);
        result.put("alertCount", alertCount);
        return R.ok().put("data", result);
    }


}
