/*
 * Turns on camera handling through the SDK (hkSdkStatus "1") before each test, initialises it
 * through HcNetInit and registers a camera with the native library. Each test then saves a camera
 * through the admin API and checks the library's login state, the alerts raised and the pictures
 * written. A random loopback address and a numeric suffix keep cameras, serials and passwords
 * apart between runs. After each test the previous camera config is restored and the camera, alert
 * and device rows are removed.
 */
package com.jl.modules.netSDK;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.JlTestBase;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceService;
import com.sun.jna.Library;
import com.sun.jna.Native;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import javax.imageio.ImageIO;
import javax.servlet.http.Cookie;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Cameras through the camera SDK with CAMERA_CONFIG hkSdkStatus "1", against the stand-in libhcnetsdk.so
 * (stubs/hcnetsdk, found through jna.library.path).
 */
class CameraSdkTest extends JlTestBase {

    /** The stand-in's exports for tests: its cameras, their login state, alarms it uploads. */
    interface SdkStandIn extends Library {
        /**
         * Loaded through JNA when the interface is first used; the HCSTUB_ calls let the tests add
         * cameras, read their state and raise alarms.
         */
        SdkStandIn LIB = Native.load("hcnetsdk", SdkStandIn.class);

        int HCSTUB_AddDevice(String ip, int port, String user, String password);

        /**
         * The tests read 2 after a successful save and 0 after a refused login.
         */
        int HCSTUB_DeviceState(String ip);

        int HCSTUB_RaiseAlarm(String ip, int command, int alarmType);
    }

    private static final int COMM_ALARM_V30 = 16384;

    @Autowired
    private QdDeviceService deviceService;
    @Autowired
    private QdDeviceCameraService cameraService;
    @Autowired
    private QdAlertService alertService;
    @Autowired
    private QdDeviceAlertOutService alertOutService;

    /**
     * At most eight digits; it goes into the serial number, camera name and password so that they
     * match across calls.
     */
    private final String suffix = String.valueOf(System.nanoTime() % 100000000);
    private final Random random = new Random();
    private final String ip = "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
    private Cookie admin;
    /**
     * The config as read before the test, which is used to restore it afterwards.
     */
    private JSONObject cameraConfig;
    private QdDeviceEntity device;

    @BeforeEach
    void switchTheSdkOn() throws Exception {
        admin = adminSession();
        cameraConfig = ok(call(getWith("/sys/config/getCameraConfig", admin))).getJSONObject("map");
        setCameraConfig("1");
        assertEquals(0, HcNetInit.initSdk());
        // The library accepts the password "pw" plus suffix for this address; saving with any
        // other password is refused.
        SdkStandIn.LIB.HCSTUB_AddDevice(ip, 8000, "admin", "pw" + suffix);
        device = new QdDeviceEntity();
        device.setSerialNumber("CAM" + suffix);
        deviceService.insert(device);
    }

    @AfterEach
    void switchTheSdkBack() throws Exception {
        setCameraConfig(cameraConfig.getString("hkSdkStatus"));
        // Camera and alert rows go before the device row they reference.
        cameraService.delete(new EntityWrapper<QdDeviceCameraEntity>().eq("device_id", device.getDeviceId()));
        alertService.delete(new EntityWrapper<QdAlertEntity>().eq("device_id", device.getDeviceId()));
        deviceService.deleteById(device.getDeviceId());
    }

    private void setCameraConfig(String hkSdkStatus) throws Exception {
        // Sends the id and the unchanged deviceCameraStatus along with the new value, so only
        // hkSdkStatus changes.
        ok(call(post("/sys/config/cameraConfigUpdate").cookie(admin).param("id", cameraConfig.getString("id"))
                .param("hkSdkStatus", hkSdkStatus).param("deviceCameraStatus", cameraConfig.getString("deviceCameraStatus"))));
    }

    private JSONObject saveCamera(String password) throws Exception {
        JSONObject camera = new JSONObject();
        camera.put("ip", ip);
        camera.put("cameraName", "cam" + suffix);
        camera.put("userName", "admin");
        camera.put("passWord", password);
        camera.put("deviceId", device.getDeviceId());
        camera.put("motionDetecting", 1);
        // shelter 0 leaves tampering detection off, which the motion test relies on when its type
        // 6 alarm adds no alert; doorImage 1 makes this camera take part in door captures.
        camera.put("shelter", 0);
        camera.put("doorImage", 1);
        return call(postJson("/sys/qdDeviceCamera/save", camera, admin));
    }

    private List<QdAlertEntity> motionAlerts() {
        // Motion alerts of the device (alert_type 3, type 1), oldest first.
        return alertService.selectList(new EntityWrapper<QdAlertEntity>().eq("device_id", device.getDeviceId())
                .eq("alert_type", 3).eq("type", 1).orderBy("id"));
    }

    @Test
    void savingACameraLogsItInAndArmsIt() throws Exception {
        ok(saveCamera("pw" + suffix));
        assertEquals(2, SdkStandIn.LIB.HCSTUB_DeviceState(ip));
        assertNotNull(HcNetInit.getMap().get(ip));
        assertEquals("CAM" + suffix, cameraService.selectOne(new EntityWrapper<QdDeviceCameraEntity>().eq("ip", ip)).getSerialNumber());
    }

    @Test
    void aMotionAlarmBecomesTheDevicesOneOpenCameraAlertAndTamperingIsIgnoredWhenSwitchedOff() throws Exception {
        ok(saveCamera("pw" + suffix));
        assertEquals(1, SdkStandIn.LIB.HCSTUB_RaiseAlarm(ip, COMM_ALARM_V30, 3));
        List<QdAlertEntity> alerts = motionAlerts();
        assertEquals(1, alerts.size());
        assertEquals(1, alerts.get(0).getStatus());
        assertEquals("CAM" + suffix, alerts.get(0).getDeviceSn());
        assertEquals(ip + ",cam" + suffix, alerts.get(0).getDescribe());

        // A second motion alarm closes the first alert (2) and opens a new one (1), so in id order
        // the statuses read [2, 1].
        assertEquals(1, SdkStandIn.LIB.HCSTUB_RaiseAlarm(ip, COMM_ALARM_V30, 3));
        alerts = motionAlerts();
        assertEquals(Arrays.asList(2, 1), alerts.stream().map(QdAlertEntity::getStatus).collect(Collectors.toList()));

        assertEquals(1, SdkStandIn.LIB.HCSTUB_RaiseAlarm(ip, COMM_ALARM_V30, 6));
        // The tampering alarm adds nothing, so the device still has exactly two alerts.
        assertEquals(2, alertService.selectCount(new EntityWrapper<QdAlertEntity>().eq("device_id", device.getDeviceId())));
    }

    @Test
    void aDoorAlarmCaptureWritesTheCamerasPicture() throws Exception {
        ok(saveCamera("pw" + suffix));
        File dir = new File(System.getProperty("user.dir"), "upload/pic");
        String[] existing = dir.list();
        // list() returns null when the directory does not exist; that case is treated as no
        // existing files.
        Set<String> before = existing == null ? Set.of() : Set.of(existing);
        // Cut to whole seconds (for example 12345678 becomes 12345000), because some file systems
        // store modification times in seconds and a new file could otherwise look older than
        // start.
        long start = System.currentTimeMillis() / 1000 * 1000;

        // the door-alarm step of deviceWarnOut: every door-image camera of the device takes a picture
        ReflectionTestUtils.invokeMethod((Object) AopTestUtils.getTargetObject(alertOutService), "cameraImage", device.getDeviceId());

        // A picture counts if its name is new or its file was modified since start; exactly one
        // must match.
        File[] pictures = dir.listFiles(f -> f.getName().endsWith(".jpg") && (!before.contains(f.getName()) || f.lastModified() >= start));
        assertNotNull(pictures);
        assertEquals(1, pictures.length);
        BufferedImage image = ImageIO.read(pictures[0]);
        // Deleted before the image is checked, so the file is removed even if ImageIO.read
        // returned null.
        assertTrue(pictures[0].delete());
        assertNotNull(image);
    }

    @Test
    void aLoginTheLibraryRefusesIsReportedAndTheCameraIsNotSaved() throws Exception {
        JSONObject r = saveCamera("wrong" + suffix);
        // The save is refused with code 500 and the localized wrong-password message; the library
        // shows no login (0), and no camera row is stored.
        assertEquals(500, r.getIntValue("code"));
        assertEquals(I18nUtil.getMessage("camera.password.correct"), r.getString("msg"));
        assertEquals(0, SdkStandIn.LIB.HCSTUB_DeviceState(ip));
        assertEquals(0, cameraService.selectCount(new EntityWrapper<QdDeviceCameraEntity>().eq("ip", ip)));
    }
}
