/*
 * Tests for managed switches that drive SnmpTask polling and the SNMP SET endpoints against
 * SnmpSwitchAgent, which listens on AGENT:161 with community "public" and 4 ports. Each test
 * inserts an online device whose link IP is the agent and whose encrypted open_config turns on
 * managedSwitch, then runs one poll so the ports are stored. cleanUp closes the agent and, for
 * each device created, deletes its alerts and their work orders, its stored ports, the device row
 * and two Redis keys.
 */
package com.jl.modules.snmp;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.JlTestBase;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.job.task.SnmpTask;
import com.jl.modules.sys.dao.QdAlertDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdDevicePbxManagedService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.AlarmType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import stubs.snmp.SnmpSwitchAgent;

import javax.servlet.http.Cookie;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Managed switches: the SNMP poll task and the SNMP SET endpoints against the switch agent stand-in. */
class SnmpSwitchTest extends JlTestBase {

    // SnmpUtil always asks port 161; the address follows the run's Redis index so parallel runs don't clash.
    private static final int RUN = Integer.getInteger("jl.test.redisDb", 0);
    private static final String AGENT = "127.0.0." + (160 + RUN);
    private static final String NO_AGENT = "127.0.0." + (200 + RUN);

    @Autowired private SnmpTask snmpTask;
    @Autowired private ThreadPoolTaskScheduler scheduler;
    @Autowired private QdDeviceService qdDeviceService;
    @Autowired private QdDevicePbxManagedService pbxManagedService;
    @Autowired private QdAlertDao qdAlertDao;
    @Autowired private QdWorkOrderService qdWorkOrderService;
    @Autowired private RedisUtils redisUtils;
    /**
     * The key used to encrypt open_config for the devices this test inserts.
     */
    @Value("${jldyx.openConfig.aesKey}") private String aesKey;

    private SnmpSwitchAgent agent;
    private final List<QdDeviceEntity> devices = new ArrayList<>();

    @BeforeEach
    void startAgent() throws Exception {
        // A new agent each test means port states changed by cable() or by the SETs don't carry
        // over to the next test.
        agent = SnmpSwitchAgent.start(AGENT, 161, "public", 4);
    }

    @AfterEach
    void cleanUp() throws Exception {
        // The agent is closed before the rows are deleted.
        agent.close();
        for (QdDeviceEntity d : devices) {
            List<QdAlertEntity> alerts = qdAlertDao.selectList(new EntityWrapper<QdAlertEntity>().eq("device_id", d.getDeviceId()));
            for (QdAlertEntity a : alerts) {
                // Work orders for each alert are removed by alert id before the alert row itself.
                qdWorkOrderService.deleteOrder(a.getId());
                qdWorkOrderService.delete(new EntityWrapper<QdWorkOrderEntity>().eq("alert_id", a.getId()));
                qdAlertDao.deleteById(a.getId());
            }
            pbxManagedService.delete(new EntityWrapper<QdDevicePbxManagedEntity>().eq("serial_number", d.getSerialNumber()));
            qdDeviceService.deleteById(d.getDeviceId());
            // The per-serial Redis entries for the switch list and the open config are cleared
            // too, so a later device doesn't read them.
            redisUtils.delete(RedisKeys.getManagedSwitchListKey(d.getSerialNumber()));
            redisUtils.delete(RedisKeys.getDeviceOpenConfigKey(d.getSerialNumber()));
        }
    }

    /** An online device whose open_config turns the managed switch function on, linked to the agent, polled once. */
    private QdDeviceEntity pollNewDevice() throws Exception {
        QdDeviceEntity device = new QdDeviceEntity();
        // The serial is the last nine digits of nanoTime.
        device.setSerialNumber("SNMP" + System.nanoTime() % 1000000000L);
        device.setStatus(1);
        device.setLinkIp(AGENT);
        // open_config is stored encrypted with the app's key, which is how the device gets its
        // managedSwitch flag.
        device.setOpenConfig(encryptOpenConfig("{\"function\":{\"managedSwitch\":true}}", aesKey));
        qdDeviceService.insert(device);
        // The device is recorded before polling, so cleanUp removes it even if the poll throws.
        devices.add(device);
        poll();
        return device;
    }

    /** Runs the task on the app's scheduler thread, so it never overlaps the task's own 40 s run. */
    private void poll() throws Exception {
        // get() blocks until the task has finished and rethrows any failure from it as an
        // ExecutionException.
        scheduler.submit(snmpTask::updateSnmpPbx).get();
    }

    /**
     * Finds the stored row for one port by device serial and link number.
     */
    private QdDevicePbxManagedEntity port(QdDeviceEntity device, int link) {
        return pbxManagedService.selectOne(new EntityWrapper<QdDevicePbxManagedEntity>()
                .eq("serial_number", device.getSerialNumber()).eq("link", link));
    }

    @Test
    void aPollStoresTheSwitchPortsAndADownPortRaisesAnAlert() throws Exception {
        QdDeviceEntity device = pollNewDevice();
        List<QdDevicePbxManagedEntity> ports = pbxManagedService.selectList(new EntityWrapper<QdDevicePbxManagedEntity>()
                .eq("serial_number", device.getSerialNumber()).orderBy("link"));
        // Ordered by link, the four agent ports are stored as ge1 to ge4.
        assertEquals(Arrays.asList("ge1", "ge2", "ge3", "ge4"), ports.stream().map(QdDevicePbxManagedEntity::getLinkName).collect(Collectors.toList()));
        QdDevicePbxManagedEntity port3 = ports.get(2);
        // Port 3 is expected with the agent's address, link and status both 1, PoE on (1) and PoE
        // type 3; port 4 has no PoE.
        assertEquals(Arrays.asList(AGENT, 1, 1, 1, 3), Arrays.asList(port3.getPbxIp(), port3.getLinkStatus(), port3.getStatus(), port3.getIsPoe(), port3.getPoeType()));
        assertEquals(0, ports.get(3).getIsPoe().intValue());

        // Unplugging port 3 and polling again should leave exactly one open link-down alert, and
        // its alertId is port 3's stored row id.
        agent.cable(3, false);
        poll();
        List<QdAlertEntity> alerts = qdAlertDao.selectList(new EntityWrapper<QdAlertEntity>().eq("device_id", device.getDeviceId())
                .eq("type", AlarmType.SWITCH_LINK_DOWN_OUT.getWarnno()).eq("status", 1));
        assertEquals(Arrays.asList(port3.getId()), alerts.stream().map(QdAlertEntity::getAlertId).collect(Collectors.toList()));
    }

    @Test
    void poeAndLinkSetsChangeTheSwitch() throws Exception {
        QdDeviceEntity device = pollNewDevice();
        Cookie admin = adminSession();
        String url = "/sys/qdDevicePbxManaged/";

        // Code 0 means the SET succeeded; the agent then reports PoE admin 2 on port 1.
        assertEquals(0, call(getWith(url + "updatePoeBySnmp/" + port(device, 1).getId() + "/2", admin)).getIntValue("code"));
        assertEquals(2, agent.port(1).poeAdmin());
        // Setting link state 2 changes both the admin and the operational status of port 2 on the
        // agent.
        assertEquals(0, call(getWith(url + "updateLinkBySnmp/" + port(device, 2).getId() + "/2", admin)).getIntValue("code"));
        assertEquals(Arrays.asList(2, 2), Arrays.asList(agent.port(2).adminStatus(), agent.port(2).operStatus()));
        // the uplink has no PoE: the switch refuses the SET and the endpoint says so
        JSONObject refused = call(getWith(url + "updatePoeBySnmp/" + port(device, 4).getId() + "/2", admin));
        // The failure message carries the whole response for diagnosis.
        assertEquals(500, refused.getIntValue("code"), refused.toJSONString());
    }

    @Test
    void aWalkOfAnAddressWithNoAgentReturnsNoRows() {
        // no answer: the walk stops after the retries (about 9 s) with what it has, nothing
        assertTrue(SnmpUtil.snmpWalk(SnmpTask.version, SnmpConfig.OID_PORT_STATUS, NO_AGENT).isEmpty());
    }
}
