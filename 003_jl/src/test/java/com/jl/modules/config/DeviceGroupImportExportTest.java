/*
 * Checks the device-group JSON export and import endpoints through the web layer, signed in as
 * admin. The first test creates a device, a group holding it and a user assigned to that group,
 * exports every group and shifts the exported device id. It then imports the result and checks
 * that the group comes back under a new id with its remark, device link and user link intact. The
 * second test appends a malformed group to an export and checks that the failed import returns
 * code 500 and leaves the group table unchanged. Each test deletes the rows it created once its
 * assertions pass.
 */
package com.jl.modules.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.config.entity.SysDeviceGroupEntity;
import com.jl.modules.config.entity.SysDeviceGroupRelevanceEntity;
import com.jl.modules.config.service.SysDeviceGroupRelevanceService;
import com.jl.modules.config.service.SysDeviceGroupService;
import com.jl.modules.sys.ImportExportTestBase;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.SysUserService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Device groups exported as JSON and imported back. */
class DeviceGroupImportExportTest extends ImportExportTestBase {

    @Autowired
    private SysDeviceGroupService groupService;
    @Autowired
    private SysDeviceGroupRelevanceService relevanceService;
    @Autowired
    private SysUserService userService;
    @Autowired
    private QdDeviceService deviceService;

    /**
     * Looks up a group by its exact name; the tests put the per-run suffix into every name so the
     * lookup finds the group they created.
     */
    private SysDeviceGroupEntity group(String name) {
        return groupService.selectOne(new EntityWrapper<SysDeviceGroupEntity>().eq("name", name));
    }

    @Test
    void exportedDeviceGroupsImportBackWithTheirDevicesAndUsers() throws Exception {
        QdDeviceEntity device = new QdDeviceEntity();
        device.setSerialNumber("IG" + suffix);
        device.setStatus(2);
        device.setCreateTime(new Date());
        deviceService.insert(device);
        String name = "iegroupjson" + suffix;
        // The save request takes devices as value/title pairs: the device id as a string under
        // value and the serial number under title.
        JSONObject entry = new JSONObject().fluentPut("value", device.getDeviceId().toString()).fluentPut("title", device.getSerialNumber());
        ok(call(postJson("/config/deviceGroup/save", new JSONObject().fluentPut("name", name).fluentPut("remark", "g" + suffix)
                .fluentPut("devices", Collections.singletonList(entry)), admin)));
        // Id before the import, kept to show later that the import replaced the row instead of
        // keeping it.
        long oldId = group(name).getId();
        ok(call(postJson("/sys/user/save", new JSONObject().fluentPut("username", "iegroupuser" + suffix).fluentPut("password", "pw")
                .fluentPut("status", 1).fluentPut("deviceGroupId", oldId), admin)));
        // Counted after the test group exists, so the export and the later import must both give
        // this same total.
        int groupCount = groupService.selectCount(null);

        JSONArray groups = ok(call(getWith("/config/deviceGroup/queryAllDeviceGroupList", admin))).getJSONArray("data");
        // The export returns every group, so its size must equal the table count.
        assertEquals(groupCount, groups.size());
        // as exported by another server, where the same device has another id
        groups.stream().map(JSONObject.class::cast).filter(g -> name.equals(g.getString("name"))).findFirst().get()
                .getJSONArray("deviceList").getJSONObject(0).put("deviceId", device.getDeviceId() + 100000);
        // The edited array is uploaded as UTF-8 JSON in a multipart field named file.
        ok(call(multipart("/config/deviceGroup/importDeviceGroup").file(new MockMultipartFile("file", "groups.json",
                "application/json", groups.toJSONString().getBytes(StandardCharsets.UTF_8))).cookie(admin)));

        // The import recreates groups instead of adding to them: the count is unchanged and the
        // test group now has a new id.
        assertEquals(groupCount, groupService.selectCount(null));
        SysDeviceGroupEntity back = group(name);
        assertNotEquals(oldId, back.getId());
        assertEquals("g" + suffix, back.getRemark());
        List<SysDeviceGroupRelevanceEntity> devices = relevanceService.selectList(
                new EntityWrapper<SysDeviceGroupRelevanceEntity>().eq("device_group_id", back.getId()));
        assertEquals(1, devices.size());
        // Although the file carried the device id plus 100000, the link points at the local
        // device, so the import does not take the exported deviceId as is.
        assertEquals(device.getDeviceId(), devices.get(0).getDeviceId());
        assertEquals(device.getSerialNumber(), devices.get(0).getSerialNumber());
        // The import sets device type 1 on the recreated link.
        assertEquals(1, devices.get(0).getDeviceType());
        SysUserEntity user = userService.selectOne(new EntityWrapper<SysUserEntity>().eq("username", "iegroupuser" + suffix));
        // The user still points at the group after the import, now by its new id.
        assertEquals(back.getId(), user.getDeviceGroupId());

        // Cleanup runs from dependants outward: user, device links, group, then the device.
        userService.deleteById(user.getUserId());
        relevanceService.delete(new EntityWrapper<SysDeviceGroupRelevanceEntity>().eq("device_group_id", back.getId()));
        groupService.deleteById(back.getId());
        deviceService.deleteById(device.getDeviceId());
    }

    @Test
    void anImportThatFailsHalfwayLeavesTheGroupsAsTheyWere() throws Exception {
        // A group inserted straight into the table, to check that it survives a failed import
        // under the same id.
        SysDeviceGroupEntity kept = new SysDeviceGroupEntity();
        kept.setName("iegroupkept" + suffix);
        kept.setCreateTime(new Date());
        groupService.insert(kept);
        int groupCount = groupService.selectCount(null);
        JSONArray groups = ok(call(getWith("/config/deviceGroup/queryAllDeviceGroupList", admin))).getJSONArray("data");
        // a device entry without its type fails once the old groups are deleted
        groups.add(new JSONObject().fluentPut("name", "iegroupbad" + suffix)
                .fluentPut("deviceList", Collections.singletonList(new JSONObject().fluentPut("serialNumber", "x"))));
        // The failure is reported as code 500 in the response body.
        assertEquals(500, call(multipart("/config/deviceGroup/importDeviceGroup").file(new MockMultipartFile("file", "groups.json",
                "application/json", groups.toJSONString().getBytes(StandardCharsets.UTF_8))).cookie(admin)).getIntValue("code"));

        // An equal count and the unchanged id of the kept group show that the deletion of old
        // groups was rolled back with the failed insert.
        assertEquals(groupCount, groupService.selectCount(null));
        assertEquals(kept.getId(), group(kept.getName()).getId());
        groupService.deleteById(kept.getId());
    }
}
