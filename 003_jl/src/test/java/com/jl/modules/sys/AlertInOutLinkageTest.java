/*
 * Exercises the alert-input, alert-output and alert-linkage endpoints of the sys module against
 * devices built by ports(). Each device gets one alert input, two rows in the alert-output table
 * (an input contact of type 1 and an output contact of type 2) and one power output. With these
 * the tests list and rename ports, set notify switches, save, list and update linkages, and check
 * that deleting a linkage is refused for a device that is not online. They also copy linkages from
 * one device to others through Redis and check that each copy points at the target device's own
 * rows.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertLinkageService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceOutService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Alert inputs and outputs of a device and the linkage between an alert and an output, copied between devices through Redis. */
class AlertInOutLinkageTest extends SysDataTestBase {

    @Autowired
    private QdDeviceAlertInService alertInService;
    @Autowired
    private QdDeviceAlertOutService alertOutService;
    @Autowired
    private QdDeviceOutService outService;
    @Autowired
    private QdDeviceAlertLinkageService linkageService;

    /** A device as the gateway leaves it: alert input 1, dry-contact input 3 and output 2, power output 1. */
    private static class Ports {
        QdDeviceEntity device;
        QdDeviceAlertInEntity alertIn;
        QdDeviceAlertOutEntity contactIn;
        QdDeviceAlertOutEntity contactOut;
        QdDeviceOutEntity out;
    }

    /**
     * Inserts the device through device(serialNumber, null) and then its four child rows, each
     * keyed by the device id and serial number.
     */
    private Ports ports(String serialNumber) {
        Ports p = new Ports();
        p.device = device(serialNumber, null);
        p.alertIn = new QdDeviceAlertInEntity();
        p.alertIn.setDeviceId(p.device.getDeviceId());
        p.alertIn.setSerialNumber(serialNumber);
        p.alertIn.setWarnno("1");
        p.alertIn.setChildWarnno("1");
        p.alertIn.setState(0);
        p.alertIn.setSwitchs("1");
        alertInService.insert(p.alertIn);
        // Type 1 with warnno 3 is the input contact and type 2 with warnno 2 the output contact.
        p.contactIn = contact(p.device, 1, "3");
        p.contactOut = contact(p.device, 2, "2");
        p.out = new QdDeviceOutEntity();
        p.out.setDeviceId(p.device.getDeviceId());
        p.out.setSerialNumber(serialNumber);
        p.out.setPno(1);
        p.out.setType(1);
        p.out.setStatus(1);
        outService.insert(p.out);
        return p;
    }

    /**
     * Inserts one row of the alert-output table with state 0 and no generate delay.
     */
    private QdDeviceAlertOutEntity contact(QdDeviceEntity device, int type, String warnno) {
        QdDeviceAlertOutEntity contact = new QdDeviceAlertOutEntity();
        contact.setDeviceId(device.getDeviceId());
        contact.setSerialNumber(device.getSerialNumber());
        contact.setType(type);
        contact.setWarnno(warnno);
        contact.setState(0);
        contact.setGenerateDelayTime(0);
        contact.setCreateTime(new Date());
        alertOutService.insert(contact);
        return contact;
    }

    @Test
    void alertInputsAndOutputsAreListedNamedAndTheirNotifySwitchesSet() throws Exception {
        Ports a = ports("AIO" + suffix);
        long deviceId = a.device.getDeviceId();

        // The one input row must come back with a non-empty name, although none was set when it
        // was inserted.
        JSONArray inputs = pageList(doGet("/sys/qddevicealertin/list?page=1&limit=10&deviceId=" + deviceId));
        assertEquals(1, inputs.size());
        assertFalse(inputs.getJSONObject(0).getString("name").isEmpty());
        assertEquals(1, ok(doGet("/sys/qddevicealertin/getDeviceInAlertData/" + deviceId)).getJSONArray("data").size());

        JSONArray contacts = pageList(doGet("/sys/qddevicealertout/list?page=1&limit=10&deviceId=" + deviceId));
        assertEquals(2, contacts.size());
        // The input contact lists first, and its name contains its warnno 3.
        assertEquals(a.contactIn.getId(), contacts.getJSONObject(0).getLong("id"));
        assertTrue(contacts.getJSONObject(0).getString("name").contains("3"), contacts.toJSONString());

        // After the rename, the output contact is the second entry of getDeviceOutAlertData.
        ok(doPost("/sys/qddevicealertout/update", map("id", a.contactOut.getId(), "name", "siren" + suffix)));
        assertEquals("siren" + suffix, ok(doGet("/sys/qddevicealertout/getDeviceOutAlertData/" + deviceId))
                .getJSONArray("data").getJSONObject(1).getString("name"));

        // The middle path segment picks a notify kind: 1 turns on SMS and 3 order generation, 4 is
        // refused with code 500, and email stays off.
        ok(doGet("/sys/qddevicealertout/setNotifySwitchByAlert/" + a.contactIn.getId() + "/1/true"));
        ok(doGet("/sys/qddevicealertout/setNotifySwitchByAlert/" + a.contactIn.getId() + "/3/true"));
        assertEquals(500, doGet("/sys/qddevicealertout/setNotifySwitchByAlert/" + a.contactIn.getId() + "/4/true").getIntValue("code"));
        QdDeviceAlertOutEntity saved = alertOutService.selectById(a.contactIn.getId());
        assertTrue(saved.isAlertSms() && saved.isGenerateOrder() && !saved.isAlertEmail());
    }

    @Test
    void linkagesAreSavedListedAndUpdatedAndKeptWhileTheirOutputCannotBeReset() throws Exception {
        Ports a = ports("LNK" + suffix);
        long deviceId = a.device.getDeviceId();
        // Two triggers come back with the input contact second, and two possible linkage targets.
        JSONArray triggers = ok(doGet("/sys/qddevicealertlinkage/getDeviceAlertList/" + deviceId)).getJSONArray("list");
        assertEquals(2, triggers.size());
        assertEquals(a.contactIn.getId(), triggers.getJSONObject(1).getLong("id"));
        JSONArray targets = ok(doGet("/sys/qddevicealertlinkage/selectDeviceLinkageList/" + deviceId)).getJSONArray("list");
        assertEquals(2, targets.size());

        // Links the alert input (alert type 1) to the power output (linkage type 1).
        ok(doPost("/sys/qddevicealertlinkage/save", linkage(a.device, 1, a.alertIn.getId(), 1, a.out.getId())));
        JSONArray rows = pageList(doGet("/sys/qddevicealertlinkage/list?page=1&limit=10&deviceId=" + deviceId));
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        // The listing fills in a linkageName that the save request did not send.
        assertFalse(row.getString("linkageName").isEmpty());

        // The listed row is posted back with status 0, and the info endpoint shows the change.
        row.put("status", 0);
        ok(doPost("/sys/qddevicealertlinkage/update", row));
        assertEquals(0, ok(doGet("/sys/qddevicealertlinkage/info/" + row.getLong("id")))
                .getJSONObject("qdDeviceAlertLinkage").getIntValue("status"));

        // the linked output is switched back on the device before the row goes: an offline device keeps it
        JSONObject refused = doPost("/sys/qddevicealertlinkage/delete", Collections.singletonList(row.getLong("id")));
        // The delete answers 500 and the row is still listed.
        assertEquals(500, refused.getIntValue("code"));
        assertEquals(1, pageList(doGet("/sys/qddevicealertlinkage/list?page=1&limit=10&deviceId=" + deviceId)).size());
    }

    @Test
    void linkagesAreCopiedToAnotherDeviceThroughRedis() throws Exception {
        Ports a = ports("CPA" + suffix);
        Ports b = ports("CPB" + suffix);
        // The second linkage ties the input contact to the output contact, with alert type 2 and
        // linkage type 2.
        ok(doPost("/sys/qddevicealertlinkage/save", linkage(a.device, 1, a.alertIn.getId(), 1, a.out.getId())));
        ok(doPost("/sys/qddevicealertlinkage/save", linkage(a.device, 2, a.contactIn.getId(), 2, a.contactOut.getId())));

        // selectRedisAlertLinkage stores device a's linkages in Redis, and addRedisAlertLinkage
        // writes them for the given device.
        ok(doGet("/sys/qddevicealertlinkage/selectRedisAlertLinkage/" + a.device.getDeviceId()));
        ok(doGet("/sys/qddevicealertlinkage/addRedisAlertLinkage/" + b.device.getDeviceId()));

        // Ordered by alert_type, so index 0 is the alert-input linkage and index 1 the contact
        // linkage; each must point at b's own rows and carry b's serial number.
        List<QdDeviceAlertLinkageEntity> copied = linkageService.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>()
                .eq("device_id", b.device.getDeviceId()).orderBy("alert_type"));
        assertEquals(2, copied.size());
        assertEquals(b.alertIn.getId(), copied.get(0).getAlertId());
        assertEquals(String.valueOf(b.out.getId()), copied.get(0).getLinkageId());
        assertEquals(b.contactIn.getId(), copied.get(1).getAlertId());
        assertEquals(String.valueOf(b.contactOut.getId()), copied.get(1).getLinkageId());
        assertEquals(b.device.getSerialNumber(), copied.get(1).getSerialNumber());

        // a second copy whose first linkage lost its alert input leaves that one out
        Ports c = ports("CPC" + suffix);
        alertInService.deleteById(a.alertIn.getId());
        ok(doGet("/sys/qddevicealertlinkage/selectRedisAlertLinkage/" + a.device.getDeviceId()));
        ok(doGet("/sys/qddevicealertlinkage/addRedisAlertLinkage/" + c.device.getDeviceId()));
        copied = linkageService.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>().eq("device_id", c.device.getDeviceId()));
        // Only the contact linkage reaches device c.
        assertEquals(1, copied.size());
        assertEquals(c.contactIn.getId(), copied.get(0).getAlertId());
    }

    /**
     * Builds the save request with operationType and status fixed at 1; linkageId goes as a
     * string, the form in which the saved rows hold it.
     */
    private static JSONObject linkage(QdDeviceEntity device, int alertType, Long alertId, int linkageType, Long linkageId) {
        return map("deviceId", device.getDeviceId(), "serialNumber", device.getSerialNumber(), "alertType", alertType,
                "alertId", alertId, "linkageType", linkageType, "linkageId", String.valueOf(linkageId), "operationType", 1, "status", 1);
    }
}
