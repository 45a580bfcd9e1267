/*
 * Runs device schedules against a simulated device from DeviceTestBase. Schedules are saved
 * through /device/schedule/save and are then executed on demand, picked up by the minute task, or
 * listed and deleted. deviceWithOutput brings a simulator online and waits until its first power
 * reading has stored output 1, so output schedules have something to switch. Results are checked
 * on both sides: the commands the simulator records, by type, and the status rows in qd_device_out
 * and qd_device_fan. Every serial that is saved is remembered, so its schedules are deleted after
 * the test.
 */
package com.jl.modules.device;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.device.enums.ScheduleModule;
import com.jl.modules.device.enums.ScheduleOperation;
import com.jl.modules.device.enums.ScheduleTitle;
import com.jl.modules.device.task.QdScheduleTask;
import com.jl.modules.netty.DeviceTestBase;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import stubs.device.DeviceSimulator;

import javax.servlet.http.Cookie;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Device schedules made through /device/schedule switch outputs and fans on the device, now or when due. */
class QdScheduleTest extends DeviceTestBase {

    @Autowired
    private QdScheduleTask qdScheduleTask;

    /**
     * removeSchedules deletes every schedule row whose sns is in this list.
     */
    private final List<String> sns = new ArrayList<>();

    /** Saves an enabled schedule for every weekday through the endpoint and returns its id. */
    private long save(Cookie session, ScheduleTitle title, ScheduleOperation operation, String sn, String objects,
                      String runTime) throws Exception {
        Map<String, Object> body = new HashMap<>();
        // Module, title and operation are sent as enum ordinals, so changing the order of
        // ScheduleModule, ScheduleTitle or ScheduleOperation changes the values sent.
        body.put("module", ScheduleModule.DEVICE.ordinal());
        body.put("title", title.ordinal());
        body.put("operation", operation.ordinal());
        body.put("sns", sn);
        body.put("objects", objects);
        body.put("runTime", runTime);
        body.put("week", "1234567");
        // Status 1 switches the schedule on; the minute-task test later turns one schedule off
        // through switchStatus.
        body.put("status", 1);
        body.put("retry", 0);
        assertEquals(0, call(postJson("/device/schedule/save", body, session)).getIntValue("code"));
        sns.add(sn);
        // The endpoint does not return the id, so the newest row for this serial and title is
        // taken; two saves with the same sn and title would give the later one.
        return jdbc.queryForObject("select max(id) from qd_device_schedule where sns = ? and title = ?", Long.class,
                sn, title.ordinal());
    }

    private int status(String table, String no, DeviceSimulator d, int n) {
        // Reads the status of one numbered row for the simulator's serial; the column is pno for
        // outputs and setno for fans.
        return jdbc.queryForObject("select status from " + table + " where serial_number = ? and " + no + " = ?",
                Integer.class, d.getSerialNumber(), n);
    }

    /** A registered device with output 1 stored (from its first power reading). */
    private DeviceSimulator deviceWithOutput() throws Exception {
        DeviceSimulator d = device();
        // A heartbeat every 2000 ms keeps the device online, and the power reading is what creates
        // output row 1.
        d.startHeartbeat(2000);
        d.sendPower(1, 1, 2200, 5);
        await(() -> count("qd_device_out", d) == 1);
        return d;
    }

    @AfterEach
    void removeSchedules() {
        sns.forEach(sn -> jdbc.update("delete from qd_device_schedule where sns = ?", sn));
    }

    @Test
    void aScheduleRunNowSwitchesAnOutputAndTheFans() throws Exception {
        DeviceSimulator d = deviceWithOutput();
        String sn = d.getSerialNumber();
        Cookie admin = adminSession();
        // runTime is twelve hours ahead as HH:mm, so 09:15 gives 21:15. The minute task cannot
        // fire these schedules during the test; only the explicit execute does.
        String later = LocalTime.now().plusHours(12).toString().substring(0, 5);
        long out = save(admin, ScheduleTitle.DEVICE_OUT, ScheduleOperation.CLOSE, sn, "1", later);
        // The objects value "ALL" targets every fan, whereas "1" above names output 1 only.
        long fans = save(admin, ScheduleTitle.DEVICE_FAN, ScheduleOperation.HIGH_SPEED, sn, "ALL", later);

        assertEquals(0, call(postJson("/device/schedule/execute", new Long[]{out, fans}, admin)).getIntValue("code"));

        // One E2 command must arrive within 5000 ms, and only its prefix is compared.
        String e2 = d.awaitCommand("E2", 5000);
        assertNotNull(e2, "no output command");
        assertTrue(e2.startsWith("FEE20007000000020102"), e2);
        await(() -> d.getCommands("E3").size() == 2);
        // The "ALL" fan schedule gives one E3 command per fan, two here. Characters 16 to 19 of
        // each are sorted before comparing, so the order in which they arrive does not matter.
        assertEquals(Arrays.asList("0102", "0202"),
                d.getCommands("E3").stream().map(c -> c.substring(16, 20)).sorted().collect(Collectors.toList()));
        // The database must then show status 2 for output 1 and for fans 1 and 2.
        await(() -> status("qd_device_out", "pno", d, 1) == 2
                && status("qd_device_fan", "setno", d, 1) == 2 && status("qd_device_fan", "setno", d, 2) == 2);
    }

    @Test
    void theMinuteTaskQueuesDueSchedulesThatAreSwitchedOn() throws Exception {
        DeviceSimulator d = deviceWithOutput();
        String sn = d.getSerialNumber();
        Cookie admin = adminSession();
        // Near the end of a minute (second 50 or later), the test sleeps into the next one; at
        // second 55 that is 6 s. This keeps the saved runTime equal to the current minute when the
        // task runs.
        if (LocalTime.now().getSecond() >= 50) {
            Thread.sleep((61 - LocalTime.now().getSecond()) * 1000L);
        }
        String now = DateUtils.getHourAndMinute();
        save(admin, ScheduleTitle.DEVICE_OUT, ScheduleOperation.CLOSE, sn, "1", now);
        long fan = save(admin, ScheduleTitle.DEVICE_FAN, ScheduleOperation.HIGH_SPEED, sn, "1", now);
        // Switching the fan schedule's status turns it off, so only the output schedule is due.
        assertEquals(0, call(postJson("/device/schedule/switchStatus", new Long[]{fan}, admin)).getIntValue("code"));

        // Calls the minute task directly instead of waiting for its trigger.
        qdScheduleTask.addScheduledTask();

        assertNotNull(d.awaitCommand("E2", 5000), "the due schedule did not run");
        // The extra 500 ms gives any queued fan command time to arrive before the check that there
        // are none.
        Thread.sleep(500);
        assertTrue(d.getCommands("E3").isEmpty(), "a switched-off schedule ran");
    }

    @Test
    void schedulesAreOfferedListedAndDeleted() throws Exception {
        Cookie admin = adminSession();
        // Modules come back with their ordinal and with title children, also keyed by ordinal.
        JSONArray modules = call(getWith("/device/schedule/getAllOperation", admin)).getJSONArray("data");
        JSONObject device = modules.stream().map(JSONObject.class::cast)
                .filter(m -> m.getIntValue("ordinal") == ScheduleModule.DEVICE.ordinal()).findFirst().orElseThrow(AssertionError::new);
        // the air conditioner title has no strategy, so it is not offered
        assertEquals(Arrays.asList(ScheduleTitle.DEVICE_OUT.ordinal(), ScheduleTitle.DEVICE_FAN.ordinal()),
                device.getJSONArray("children").stream().map(t -> ((JSONObject) t).getIntValue("ordinal")).collect(Collectors.toList()));

        // A serial with no device behind it, since saving, listing and deleting need no connected
        // simulator.
        String sn = "JT-SCHED-" + System.nanoTime();
        long id = save(admin, ScheduleTitle.DEVICE_FAN, ScheduleOperation.LOW_SPEED, sn, "1", "03:00");
        JSONObject listed = call(getWith("/device/schedule/list?page=1&limit=100000", admin)).getJSONObject("page")
                .getJSONArray("list").stream().map(JSONObject.class::cast)
                .filter(s -> s.getLongValue("id") == id).findFirst().orElseThrow(AssertionError::new);
        // The list adds titleStr and operationStr, the localised text for each enum's i18n key.
        assertEquals(I18nUtil.getMessage(ScheduleTitle.DEVICE_FAN.getI18n()), listed.getString("titleStr"));
        assertEquals(I18nUtil.getMessage(ScheduleOperation.LOW_SPEED.getI18n()), listed.getString("operationStr"));

        assertEquals(0, call(postJson("/device/schedule/delete", new Long[]{id}, admin)).getIntValue("code"));
        // The delete call must remove the row itself.
        assertEquals(0, jdbc.queryForObject("select count(*) from qd_device_schedule where id = ?", Integer.class, id));
    }
}
