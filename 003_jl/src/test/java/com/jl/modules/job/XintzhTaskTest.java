/*
 * Registers a simulated device through the Netty port and maps its serial number to a device
 * number in config/deviceNo.json. It then points the push URLs at a local PushReceiver and runs
 * the three push methods, checking each message's type, signature and device entry. Afterwards it
 * switches pushing off and checks that nothing more is sent. finally restores the previous config
 * values and file contents and deletes the device, so repeated runs start from the same state.
 */
package com.jl.modules.job;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.JlTestBase;
import com.jl.modules.job.task.XintzhTask;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.SysConfigService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import stubs.device.DeviceSimulator;
import stubs.receiver.PushReceiver;

import javax.servlet.http.Cookie;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Third-party push: device info, status and related data POSTed to the sys_config send*Url addresses. */
class XintzhTaskTest extends JlTestBase {

    @Autowired
    private XintzhTask xintzhTask;
    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private QdDeviceService qdDeviceService;
    @Value("${jldyx.nettyPort}")
    private int nettyPort;

    /**
     * Sets the on/off status and the basic, status and warn URLs in one admin call, and requires
     * code 0.
     */
    private void intersectConfig(Cookie admin, String status, String basic, String state, String warn) throws Exception {
        assertEquals(0, call(post("/sys/config/intersectConfigUpdate").cookie(admin).param("interfaceStatus", status)
                .param("sendBasicUrl", basic).param("sendStatusUrl", state).param("sendWarnUrl", warn)).getIntValue("code"));
    }

    /**
     * Device info, then status, then data; each one goes to its own configured URL.
     */
    private void pushAll() throws Exception {
        xintzhTask.sendPostDeviceInfo();
        xintzhTask.sendPostDeviceStatus();
        xintzhTask.sendPostDeviceData();
    }

    @Test
    void devicesInTheNumberFileArePushedSignedToTheConfiguredUrls() throws Exception {
        Cookie admin = adminSession();
        // the gateway takes 14-character serial numbers in a plain version frame
        String sn = String.format("PUSH%010d", System.nanoTime() % 10000000000L);
        String devNo = "DN" + sn;
        JSONObject before = call(getWith("/sys/config/getIntersectConfig", admin)).getJSONObject("map");
        Path file = Paths.get(System.getProperty("user.dir"), "config", "deviceNo.json");
        // The file's previous bytes are kept (null if it was absent), so finally can either write
        // them back or delete the file.
        byte[] original = Files.exists(file) ? Files.readAllBytes(file) : null;
        // Recorded before anything is written, so finally removes the config directory only if
        // this test created it.
        boolean dirCreated = !Files.exists(file.getParent());
        Long deviceId = null;
        try (PushReceiver receiver = new PushReceiver(0); DeviceSimulator device = new DeviceSimulator(sn)) {
            device.connect("127.0.0.1", nettyPort);
            device.register();
            QdDeviceEntity entity = null;
            // Up to 50 polls, 100 ms apart, for the row that registration creates.
            for (int i = 0; i < 50 && entity == null; i++) {
                Thread.sleep(100);
                entity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>().eq("serial_number", sn));
            }
            assertNotNull(entity, "the device did not register");
            // Saved outside the resource block so finally can delete the device even after a
            // failure.
            deviceId = entity.getDeviceId();

            // Adds this serial to any existing mapping instead of replacing the file, so entries
            // already there survive.
            JSONObject numbers = original == null ? new JSONObject() : JSONObject.parseObject(new String(original, StandardCharsets.UTF_8));
            numbers.put(sn, devNo);
            Files.createDirectories(file.getParent());
            Files.write(file, numbers.toJSONString().getBytes(StandardCharsets.UTF_8));
            intersectConfig(admin, "1", receiver.url("/basic"), receiver.url("/status"), receiver.url("/warn"));
            // The data URL is not part of intersectConfigUpdate, so it is set directly through the
            // config service.
            sysConfigService.setValue("sendDataUrl", receiver.url("/data"));

            pushAll();
            // Each path paired with the msgType its message must carry.
            String[][] expected = {{"/basic", "21"}, {"/status", "22"}, {"/data", "23"}};
            for (String[] e : expected) {
                PushReceiver.Push push = receiver.get(e[0]);
                assertNotNull(push, "nothing POSTed to " + e[0]);
                // The raw body is the assertion message, so a bad signature shows what was
                // received.
                assertTrue(push.signatureValid, push.body);
                assertEquals(e[1], push.message.getString("msgType"));
                assertTrue(push.message.getJSONArray("devNo").contains(devNo));
                JSONArray devices = push.message.getJSONObject("content").getJSONArray("devList");
                JSONObject ours = devices.stream().map(JSONObject.class::cast)
                        .filter(d -> devNo.equals(d.getString("devNo"))).findFirst().orElseThrow(AssertionError::new);
                assertNotNull(ours.getJSONObject("expands"));
            }
            // The basic push must also carry the device's own serial number as serialNo.
            assertEquals(sn, receiver.get("/basic").message.getJSONObject("content").getJSONArray("devList")
                    .stream().map(JSONObject.class::cast).filter(d -> devNo.equals(d.getString("devNo")))
                    .findFirst().get().getString("serialNo"));

            // switched off: nothing more is sent
            intersectConfig(admin, "2", receiver.url("/basic"), receiver.url("/status"), receiver.url("/warn"));
            // With interfaceStatus "2", running every push again must leave the receiver's count
            // unchanged.
            int count = receiver.getPushes().size();
            pushAll();
            assertEquals(count, receiver.getPushes().size());
        } finally {
            // Runs after the receiver and device are closed and puts back the values read before
            // the test.
            intersectConfig(admin, before.getString("interfaceStatus"), before.getString("sendBasicUrl"),
                    before.getString("sendStatusUrl"), before.getString("sendWarnUrl"));
            sysConfigService.setValue("sendDataUrl", before.getString("sendDataUrl"));
            xintzhTask.sendPostDeviceInfo();
            if (original != null) {
                Files.write(file, original);
            } else {
                Files.deleteIfExists(file);
                if (dirCreated) {
                    Files.deleteIfExists(file.getParent());
                }
            }
            if (deviceId != null) {
                // Removes the registered device through the admin API.
                call(postJson("/sys/qddevice/delete", new Long[]{deviceId}, admin));
            }
        }
    }
}
