/*
 * Polls managed switches over SNMP and keeps per-port records, alerts and work orders in step with
 * what the switches report. Each scheduled run reads the SNMP community from config, picks online
 * devices that have link IPs and the managedSwitch function on, and hands each one to
 * updateOrInsertPbx. That method walks each listed switch IP through getPbxListBySnmp and compares
 * the ports with the cached or stored rows. It raises or clears link-down and traffic alerts, then
 * caches the merged list in Redis under the device serial. Separate optical-power helpers seed and
 * update four rows per device for ports 5 and 6.
 */
package com.jl.modules.job.task;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.notify.SendNotifyService;
import com.jl.modules.snmp.SnmpUtil;
import com.jl.modules.sys.dao.QdAlertDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOpticalPowerEntity;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;
import com.jl.modules.sys.service.QdDeviceOpticalPowerService;
import com.jl.modules.sys.service.QdDevicePbxManagedService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.AlarmType;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.smi.VariableBinding;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 定时任务获取pbx端口信息
 */

@Component
@Transactional
@EnableAsync
public class SnmpTask {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private QdDevicePbxManagedService qdDevicePbxManagedService;
    @Autowired
    private QdAlertDao qdAlertDao;
    @Autowired
    private QdWorkOrderService qdWorkOrderService;
    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private SendNotifyService sendNotifyService;
    @Autowired
    private QdDeviceOpticalPowerService qdDeviceOpticalPowerService;

    /**
     * Static and public, so it is shared by every caller; updateSnmpPbx overwrites it from the
     * SNMP_COMMUNITY config on each run, and other code sees whatever the last run read.
     */
    public static String community = "public";
    /**
     * Passed as the version argument to every SnmpUtil.snmpWalk call in this class and never
     * reassigned here.
     */
    public static int version = 1;

    //每40秒执行一次SNMP查询
    @Scheduled(fixedRate = 40000)
    public void updateSnmpPbx() {

        //获取snmp数据
        sysConfigService.getValue("SNMP_VERSION");
        community = sysConfigService.getValue("SNMP_COMMUNITY");
        //获取在线设备
        List<QdDeviceEntity> list = qdDeviceService.selectList(new EntityWrapper<QdDeviceEntity>().eq("status", 1).isNotNull("link_ip"));
        if (!CollectionUtils.isEmpty(list)) {
            for (QdDeviceEntity e : list) {
                /**判断是否打开交换机接口**/
                JSONObject config = qdDeviceService.getOpenConfigBySN(e.getSerialNumber());
                // fastjson's getBooleanValue gives false for a missing key, so a device whose
                // function block lacks managedSwitch is skipped just like one with no open config.
                if (config == null || !config.getJSONObject("function").getBooleanValue("managedSwitch")) {
                    continue;
                }

                // A self-call, so it bypasses the Spring proxy and runs inside the transaction
                // that the scheduled call opened.
                updateOrInsertPbx(e);

            }
        }
    }

    /**
     * Syncs one device's switch ports. link_ip is a comma-separated list of switch IPs. Stored
     * rows for IPs no longer listed are deleted first, then each IP is walked and merged. Existing
     * rows come from the Redis cache when it holds any for that IP, otherwise from the table.
     */
    public void updateOrInsertPbx(QdDeviceEntity deviceEntity) {
        String[] pbxIps = deviceEntity.getLinkIp().trim().split(",");
        if (pbxIps.length < 1 || pbxIps[0].equals("")) {
            return;
        }
        LinkedList<QdDevicePbxManagedEntity> listAll = new LinkedList<>();

        // Read once per device before the loop; parseArray yields null when the key is absent,
        // which getPbxManagedListByIp treats as no cached rows.
        List<QdDevicePbxManagedEntity> redisPbxManagedList = JSONObject.parseArray(redisUtils.get(RedisKeys.getManagedSwitchListKey(deviceEntity.getSerialNumber())), QdDevicePbxManagedEntity.class);
        //删除pbxip
        qdDevicePbxManagedService.delete(new EntityWrapper<QdDevicePbxManagedEntity>().eq("serial_number", deviceEntity.getSerialNumber()).notIn("pbx_ip", pbxIps));
        // The delete just above has already removed rows of this serial whose pbx_ip is not in
        // pbxIps, so only currently listed IPs remain to be merged.
        for (String pbxIp : pbxIps) {
            LinkedList<QdDevicePbxManagedEntity> pbxManagedList = getPbxListBySnmp(pbxIp, deviceEntity);
            List<QdDevicePbxManagedEntity> dataList = getPbxManagedListByIp(pbxIp, redisPbxManagedList);
            // Cache miss for this IP: falls back to rows matching device id, IP and serial in the
            // table.
            if (CollectionUtils.isEmpty(dataList)) {
                dataList = qdDevicePbxManagedService.selectList(new EntityWrapper<QdDevicePbxManagedEntity>().eq("device_id", deviceEntity.getDeviceId()).eq("pbx_ip", pbxIp).eq("serial_number", deviceEntity.getSerialNumber()));
            }

            // An IP whose walk yields no ports adds nothing to listAll and leaves its stored rows
            // untouched.
            if (!CollectionUtils.isEmpty(pbxManagedList)) {
                // First sight of this IP: the scanned rows are inserted as they are and cached
                // without any alert checks.
                if (CollectionUtils.isEmpty(dataList)) {
                    //插入

                    qdDevicePbxManagedService.insertBatch(pbxManagedList);
                    listAll.addAll(pbxManagedList);
                } else {
                    // Ports are matched on link, the interface index. A scanned port with no
                    // stored match is dropped. A stored port absent from the scan keeps its old
                    // values and is still cached.
                    for (int i = 0; i < pbxManagedList.size(); i++) {
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getLink().intValue() == pbxManagedList.get(i).getLink().intValue()) {
                                if (pbxManagedList.get(i).getStatus().intValue() != dataList.get(j).getStatus().intValue()) {
                                    dataList.get(j).setStatus(pbxManagedList.get(i).getStatus());
                                }

                                // linkStatus comes from ifOperStatus, where 1 is up and 2 is down.
                                // Only a change acts: stored 1 and scanned 2 calls addAlertPbx,
                                // stored 2 and scanned 1 calls updateAlertPbxStatus. A port that
                                // stays down raises no second alert.
                                if (pbxManagedList.get(i).getLinkStatus().intValue() != dataList.get(j).getLinkStatus().intValue()) {
                                    if (pbxManagedList.get(i).getLinkStatus() == 2)
                                        addAlertPbx(dataList.get(j));

                                    if (pbxManagedList.get(i).getLinkStatus() == 1)
                                        updateAlertPbxStatus(dataList.get(j));

                                    dataList.get(j).setLinkStatus(pbxManagedList.get(i).getLinkStatus());
                                }
                                if (pbxManagedList.get(i).getIsPoe().intValue() != dataList.get(j).getIsPoe().intValue()) {
                                    dataList.get(j).setIsPoe(pbxManagedList.get(i).getIsPoe());
                                }
                                if (pbxManagedList.get(i).getPoeType().intValue() != dataList.get(j).getPoeType().intValue()) {
                                    dataList.get(j).setPoeType(pbxManagedList.get(i).getPoeType());
                                }
                                if (pbxManagedList.get(i).getPoeStatus().intValue() != dataList.get(j).getPoeStatus().intValue()) {
                                    dataList.get(j).setPoeStatus(pbxManagedList.get(i).getPoeStatus());
                                }
                                if (pbxManagedList.get(i).getPoePower().intValue() != dataList.get(j).getPoePower().intValue()) {
                                    dataList.get(j).setPoePower(pbxManagedList.get(i).getPoePower());
                                }

                                // vlan1 is left out of the traffic check, though its counter is
                                // still copied below.
                                if (!"vlan1".equals(pbxManagedList.get(i).getLinkName())) {
                                    // A counter that grew since the last run clears any open flow
                                    // alert. One that did not grow raises an alert if the stored
                                    // value was above zero. For example, stored 1000 with scanned
                                    // 1500 clears it; stored 1000 with scanned 1000 raises it;
                                    // stored 0 does nothing.
                                    if (pbxManagedList.get(i).getOutOctet().longValue() > dataList.get(j).getOutOctet().longValue()) {
                                        updateAlertPbxOutOctet(dataList.get(j));
                                    } else {
                                        if (dataList.get(j).getOutOctet().longValue() > 0) {
                                            addAlertPbxOutOctet(dataList.get(j));
                                        }
                                    }
                                }
                                // Always copied so the next run compares against this scan.
                                dataList.get(j).setOutOctet(pbxManagedList.get(i).getOutOctet());
                                break;
                            }
                        }
                    }
                    // The whole merged list for the IP, matched or not, goes into the cache.
                    listAll.addAll(dataList);
                }
            }
        }

        // When no IP produced ports, the earlier cache entry is left in place rather than cleared.
        if (!CollectionUtils.isEmpty(listAll)) {
            redisUtils.set(RedisKeys.getManagedSwitchListKey(deviceEntity.getSerialNumber()), listAll);
        }


    }

    /**
     * Builds one entity per interface row from several SNMP walks of the same switch. Returns null
     * only for a null IP. On any exception it returns whatever it built before the failure, which
     * may be empty or partial, and the caller cannot tell.
     */
    LinkedList<QdDevicePbxManagedEntity> getPbxListBySnmp(String pxbIp, QdDeviceEntity deviceEntity) {
        if (pxbIp == null) {
            return null;
        }

        LinkedList<QdDevicePbxManagedEntity> devicePbxEntityList = new LinkedList<>();
        try {
            // Columns of the standard IF-MIB ifTable: .7 ifAdminStatus feeds status, .8
            // ifOperStatus feeds linkStatus, .2 ifDescr feeds linkName and .5 ifSpeed feeds speed.
            // The 12284 enterprise columns feed the PoE fields.
            List<VariableBinding> list = SnmpUtil.snmpWalk(version, "1.3.6.1.2.1.2.2.1.7", pxbIp);
            List<VariableBinding> list1 = SnmpUtil.snmpWalk(version, "1.3.6.1.2.1.2.2.1.8", pxbIp);
            List<VariableBinding> list3 = SnmpUtil.snmpWalk(version, "1.3.6.1.2.1.2.2.1.2", pxbIp);
            List<VariableBinding> isPoeList = SnmpUtil.snmpWalk(version, "1.3.6.1.4.1.12284.5.2.1.1.2", pxbIp);
            List<VariableBinding> poeTypeList = SnmpUtil.snmpWalk(version, "1.3.6.1.4.1.12284.5.2.1.1.4", pxbIp);
            List<VariableBinding> poeStatusList = SnmpUtil.snmpWalk(version, "1.3.6.1.4.1.12284.5.2.1.1.3", pxbIp);
            List<VariableBinding> poePowerList = SnmpUtil.snmpWalk(version, "1.3.6.1.4.1.12284.5.2.1.1.5", pxbIp);
            List<VariableBinding> poeOutOctetList = SnmpUtil.snmpWalk(version, "1.3.6.1.2.1.2.2.1.10", pxbIp);
            List<VariableBinding> speedList = SnmpUtil.snmpWalk(version, "1.3.6.1.2.1.2.2.1.5", pxbIp);

            // Rows are paired by position across the ifTable walks, which assumes equal length and
            // order. A shorter list throws IndexOutOfBounds, which the catch below absorbs.
            for (int i = 0; i < list1.size(); i++) {
                // The last OID arc is the interface index; for example ...2.2.1.2.7 gives link 7.
                String[] strs = list3.get(i).getOid().toString().split("\\.");
                QdDevicePbxManagedEntity entity = new QdDevicePbxManagedEntity();
                entity.setDeviceId(deviceEntity.getDeviceId());
                entity.setPbxIp(pxbIp);
                entity.setLinkName(list3.get(i).getVariable().toString());
                entity.setLinkStatus(list1.get(i).getVariable().toInt());
                entity.setSerialNumber(deviceEntity.getSerialNumber());
                entity.setLink(Integer.valueOf(strs[strs.length - 1]));
                entity.setStatus(list.get(i).getVariable().toInt());
                entity.setOutOctet(poeOutOctetList.get(i).getVariable().toLong());
                entity.setCreateTime(new Date());
                // PoE fields default to 0 and stay 0 for ports absent from the PoE table.
                entity.setIsPoe(0);
                entity.setPoeType(0);
                entity.setPoeStatus(0);
                entity.setPoePower(0);
                entity.setSpeed(speedList.get(i).getVariable().toString());
                // The PoE row is found by matching the same trailing index. The four PoE lists are
                // read at the same j, so they are assumed to be aligned with each other.
                for (int j = 0; j < isPoeList.size(); j++) {
                    String[] oids = isPoeList.get(j).getOid().toString().split("\\.");
                    if (strs[strs.length - 1].equals(oids[oids.length - 1])) {
                        entity.setIsPoe(isPoeList.get(j).getVariable().toInt());
                        entity.setPoeType(poeTypeList.get(j).getVariable().toInt());
                        entity.setPoeStatus(poeStatusList.get(j).getVariable().toInt());
                        entity.setPoePower(poePowerList.get(j).getVariable().toInt());
                        break;
                    }
                }
                devicePbxEntityList.add(entity);
            }
        } catch (Exception e) {
            // The failure is only logged at info level; the caller receives the partial list.
            logger.info("SNMP获取数据失败!");
        }


        return devicePbxEntityList;
    }

    /**
     * Returns null for a null or empty cache, but an empty list when the cache has no rows for
     * this IP. Callers test both with isEmpty.
     */
    public List<QdDevicePbxManagedEntity> getPbxManagedListByIp(String ip, List<QdDevicePbxManagedEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<QdDevicePbxManagedEntity> ipPbxManagedList = new ArrayList<>();
        for (QdDevicePbxManagedEntity entity : list) {
            if (ip.equals(entity.getPbxIp())) {
                ipPbxManagedList.add(entity);
            }
        }

        return ipPbxManagedList;
    }

    /**
     * Closes every open link-down alert for this port: status 2, dispose time, then its work order
     * is deleted. Alerts are keyed by alert_id equal to the port row's id.
     */
    public void updateAlertPbxStatus(QdDevicePbxManagedEntity devicePbxEntity) {
        List<QdAlertEntity> list = qdAlertDao.selectList(new EntityWrapper<QdAlertEntity>()
                .eq("device_id", devicePbxEntity.getDeviceId()).eq("alert_type", 4)
                .eq("type", AlarmType.SWITCH_LINK_DOWN_OUT.getWarnno())
                .eq("alert_id", devicePbxEntity.getId()).eq("status", 1));
        if (!CollectionUtils.isEmpty(list)) {
            for (QdAlertEntity e : list) {
                e.setStatus(2);
                e.setDisposeTime(new Date());
                qdAlertDao.updateAllColumnById(e);
                qdWorkOrderService.deleteOrder(e.getId());
            }

        }
    }

    /**
     * Raises at most one open link-down alert per port. If one with status 1 already exists,
     * nothing happens. Otherwise the alert is stored, then notified, then a work order is
     * generated.
     */
    public void addAlertPbx(QdDevicePbxManagedEntity devicePbxEntity) {
        List<QdAlertEntity> list = qdAlertDao.selectList(new EntityWrapper<QdAlertEntity>()
                .eq("device_id", devicePbxEntity.getDeviceId()).eq("alert_type", 4)
                .eq("type", AlarmType.SWITCH_LINK_DOWN_OUT.getWarnno())
                .eq("alert_id", devicePbxEntity.getId()).eq("status", 1));
        if (CollectionUtils.isEmpty(list)) {
            QdAlertEntity entity = new QdAlertEntity();
            entity.setDeviceId(devicePbxEntity.getDeviceId());
            entity.setDeviceSn(devicePbxEntity.getSerialNumber());
            entity.setAlertType(4);
            entity.setType(AlarmType.SWITCH_LINK_DOWN_OUT.getWarnno());
            entity.setAlertId(devicePbxEntity.getId());
            entity.setStatus(1);
            entity.setCreateTime(new Date());

            qdAlertDao.insert(entity);
            sendNotifyService.sendNotify(null, entity, AlarmType.SWITCH_LINK_DOWN_OUT.getWarnno(), 4);
            qdWorkOrderService.generateOrder(4, AlarmType.SWITCH_LINK_DOWN_OUT.getWarnno(), entity);
        }
    }

    /**
     * Same closing steps as updateAlertPbxStatus, but for the port-flow alert type.
     */
    public void updateAlertPbxOutOctet(QdDevicePbxManagedEntity devicePbxEntity) {
        List<QdAlertEntity> list = qdAlertDao.selectList(new EntityWrapper<QdAlertEntity>()
                .eq("device_id", devicePbxEntity.getDeviceId()).eq("alert_type", 4)
                .eq("type", AlarmType.ALERT_PBX_PORT_FLOW.getWarnno())
                .eq("alert_id", devicePbxEntity.getId()).eq("status", 1));
        if (!CollectionUtils.isEmpty(list)) {
            for (QdAlertEntity e : list) {
                e.setStatus(2);
                e.setDisposeTime(new Date());
                qdAlertDao.updateAllColumnById(e);
                qdWorkOrderService.deleteOrder(e.getId());
            }
        }
    }


    /**
     * Same dedupe and store, notify, work-order order as addAlertPbx, for the port-flow alert
     * type.
     */
    public void addAlertPbxOutOctet(QdDevicePbxManagedEntity devicePbxEntity) {
        List<QdAlertEntity> list = qdAlertDao.selectList(new EntityWrapper<QdAlertEntity>()
                .eq("device_id", devicePbxEntity.getDeviceId()).eq("alert_type", 4)
                .eq("type", AlarmType.ALERT_PBX_PORT_FLOW.getWarnno())
                .eq("alert_id", devicePbxEntity.getId()).eq("status", 1));
        if (CollectionUtils.isEmpty(list)) {
            QdAlertEntity entity = new QdAlertEntity();
            entity.setDeviceId(devicePbxEntity.getDeviceId());
            entity.setDeviceSn(devicePbxEntity.getSerialNumber());
            entity.setAlertType(4);
            entity.setType(AlarmType.ALERT_PBX_PORT_FLOW.getWarnno());
            entity.setAlertId(devicePbxEntity.getId());
            entity.setStatus(1);
            entity.setCreateTime(new Date());
            qdAlertDao.insert(entity);

            sendNotifyService.sendNotify(null, entity, AlarmType.ALERT_PBX_PORT_FLOW.getWarnno(), 4);
            qdWorkOrderService.generateOrder(4, AlarmType.ALERT_PBX_PORT_FLOW.getWarnno(), entity);
        }
    }

    /**
     * Seeds four optical-power rows per device with fixed threshold strings and nowValue "0000".
     */
    public void saveOpticalPower(QdDeviceEntity deviceEntity) {
        List<QdDeviceOpticalPowerEntity> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            QdDeviceOpticalPowerEntity entity = new QdDeviceOpticalPowerEntity();
            entity.setSerialNumber(deviceEntity.getSerialNumber());
            entity.setDeviceId(deviceEntity.getDeviceId());
            entity.setAlarmStatus(1);
            entity.setEarlyWarningValueMax("1388");
            // Loop index mapping: i 0 and 2 get rs "0", i 1 and 3 get rs "1". Ports 5 and 6 (set
            // below) therefore each get one row per rs value.
            if (i == 0 || i == 2) {
                entity.setRs("0");
                entity.setAlarmValueMax("189C");
                entity.setAlarmValueMin("03E8");
                entity.setEarlyWarningValueMin("04B0");
            } else {
                entity.setRs("1");
                entity.setAlarmValueMax("1EDC");
                entity.setAlarmValueMin("001E");
                entity.setEarlyWarningValueMin("0032");
            }
            entity.setNowValue("0000");
            if (i < 2) {
                entity.setPort("5");
            } else {
                entity.setPort("6");
            }
            list.add(entity);
        }
        if (!CollectionUtils.isEmpty(list)) {
            qdDeviceOpticalPowerService.insertBatch(list);
        }
    }

    /**
     * Matches by substring of the link name, so a name containing both digits, such as "ge15/6",
     * updates the rows of both ports.
     */
    public void updateOpticalPower(QdDeviceEntity deviceEntity, QdDevicePbxManagedEntity pbxManagedEntity) {
        if (pbxManagedEntity.getLinkName().contains("5")) {
            List<QdDeviceOpticalPowerEntity> opticalPowerList = qdDeviceOpticalPowerService.selectList(new EntityWrapper<QdDeviceOpticalPowerEntity>().eq("serial_number", deviceEntity.getSerialNumber()).eq("port", 5));
            updateOpticalPowerByPort(opticalPowerList, pbxManagedEntity.getLinkStatus());
        }
        if (pbxManagedEntity.getLinkName().contains("6")) {
            List<QdDeviceOpticalPowerEntity> opticalPowerList = qdDeviceOpticalPowerService.selectList(new EntityWrapper<QdDeviceOpticalPowerEntity>().eq("serial_number", deviceEntity.getSerialNumber()).eq("port", 6));
            updateOpticalPowerByPort(opticalPowerList, pbxManagedEntity.getLinkStatus());
        }
    }

    /**
     * Link up (1) resets each row to "0000". Any other status writes a value from 6.0 to 6.9,
     * built from a random digit and encoded by ConvertCode.web2hexString. Rows are saved in one
     * batch; an empty or null list skips the update.
     */
    public void updateOpticalPowerByPort(List<QdDeviceOpticalPowerEntity> opticalPowerList, int link_status) {
        if (!CollectionUtils.isEmpty(opticalPowerList)) {
            for (QdDeviceOpticalPowerEntity p : opticalPowerList) {
                if (link_status == 1) {
                    p.setNowValue("0000");
                } else {
                    p.setNowValue(ConvertCode.web2hexString(Double.parseDouble("6." + new Random().nextInt(10))));
                }
            }
            qdDeviceOpticalPowerService.updateBatchById(opticalPowerList);
        }
    }

}
