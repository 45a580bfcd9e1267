/*
 * Round-trip tests for the spreadsheet import and export of devices, regions, alert linkage and
 * fixed-asset fields. Each test creates its own rows, downloads the export and checks that row's
 * columns. It then changes or deletes the data, uploads only its own rows through keepRows, runs
 * the import and checks that the values came back. download, rows, upload, keepRows, admin and
 * suffix come from ImportExportTestBase, and each test deletes what it created at the end.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdRegionEntity;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertLinkageService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdRegionService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockPart;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Export and import of devices, regions, alert linkage and fixed-asset fields. */
class DeviceImportExportTest extends ImportExportTestBase {

    @Autowired
    private QdDeviceService deviceService;
    @Autowired
    private QdDeviceIpService ipService;
    @Autowired
    private QdRegionService regionService;
    @Autowired
    private QdDeviceAlertInService alertInService;
    @Autowired
    private QdDeviceOutService outService;
    @Autowired
    private QdDeviceAlertLinkageService linkageService;

    /**
     * Inserts a device with status 2 and isShield 2 plus one IP row; the IP, netmask, broadcast
     * and port appear as export columns 2 to 5.
     */
    private QdDeviceEntity device(String sn) {
        QdDeviceEntity device = new QdDeviceEntity();
        device.setSerialNumber(sn);
        device.setStatus(2);
        device.setIsShield(2);
        device.setCreateTime(new Date());
        deviceService.insert(device);
        QdDeviceIpEntity ip = new QdDeviceIpEntity();
        ip.setDeviceId(device.getDeviceId());
        ip.setSerialNumber(sn);
        ip.setIp("10.1.2.3");
        ip.setNetmask("255.255.255.0");
        ip.setBroadcast("10.1.2.1");
        ip.setPort("9020");
        ipService.insert(ip);
        return device;
    }

    /**
     * The IP row is deleted before the device it belongs to.
     */
    private void removeDevice(QdDeviceEntity device) {
        ipService.delete(new EntityWrapper<QdDeviceIpEntity>().eq("device_id", device.getDeviceId()));
        deviceService.deleteById(device.getDeviceId());
    }

    /**
     * Looks a region up by name; the result is null when none exists.
     */
    private QdRegionEntity region(String name) {
        return regionService.selectOne(new EntityWrapper<QdRegionEntity>().eq("region_name", name));
    }

    /**
     * Builds the save body for a region; a null parentId makes it top level, and sort becomes
     * sortNumber.
     */
    private JSONObject region(String name, Long parentId, int sort) {
        JSONObject region = new JSONObject();
        region.put("regionName", name);
        region.put("parentRegionId", parentId);
        region.put("leaderName", "lead");
        region.put("leaderPhone", "13900003333");
        region.put("city", "Qingdao");
        region.put("status", 1);
        region.put("sortNumber", sort);
        return region;
    }

    @Test
    void exportedDevicesImportBackTheirPlaceRegionAndMakers() throws Exception {
        String sn = "IE" + suffix;
        // The region is saved through the endpoint so the app assigns its id and code; the id is
        // then read back by name.
        ok(call(postJson("/sys/qdregion/save", region("ieregion" + suffix, null, 1), admin)));
        long regionId = region("ieregion" + suffix).getRegionId();
        QdDeviceEntity device = device(sn);
        device.setRegionId(regionId);
        device.setBrand("brand1");
        device.setSupplier("supplier1");
        device.setProvince("Shandong");
        device.setCity("Qingdao");
        device.setArea("Laoshan");
        device.setAddress("street 2");
        device.setLon("120.5");
        device.setLat("36.1");
        device.setPositionMode(true);
        deviceService.updateById(device);

        // The export lists every device, so this device's row is picked by the serial in column 0.
        byte[] export = download(get("/sys/qddevice/deviceExport"));
        List<String> row = rows(export).stream().filter(r -> r.get(0).equals(sn)).findFirst().orElseThrow(AssertionError::new);
        // Status 2 is exported as the "offline" message, and the region is exported by name rather
        // than by id.
        assertEquals(Arrays.asList(sn, "10.1.2.3", "255.255.255.0", "10.1.2.1", "9020", I18nUtil.getMessage("offline"),
                "brand1", "supplier1", "ieregion" + suffix, "", "", "Y", "Shandong", "Qingdao", "Laoshan", "street 2",
                "120.5", "36.1"), row.subList(0, 18));

        // updateAllColumnById writes every column, so the null region id and empty province are
        // stored instead of being skipped.
        QdDeviceEntity changed = deviceService.selectById(device.getDeviceId());
        changed.setRegionId(null);
        changed.setBrand("other");
        changed.setSupplier("other");
        changed.setProvince("");
        changed.setLon("1");
        changed.setPositionMode(false);
        deviceService.updateAllColumnById(changed);
        // Only this device's row is uploaded, and the import reads it from the returned url.
        String url = upload(keepRows(export, r -> r.get(0).equals(sn)), "devices.xlsx");
        ok(call(post("/sys/qddevice/deviceImport").param("url", url).cookie(admin)));

        // Each changed field is expected back as it was exported, including the region found by
        // name and position mode.
        QdDeviceEntity back = deviceService.selectById(device.getDeviceId());
        assertEquals(regionId, back.getRegionId());
        assertEquals("brand1", back.getBrand());
        assertEquals("supplier1", back.getSupplier());
        assertEquals("Shandong", back.getProvince());
        assertEquals("120.5", back.getLon());
        assertTrue(back.isPositionMode());

        removeDevice(device);
        ok(call(postJson("/sys/qdregion/delete", new Long[]{regionId}, admin)));
    }

    @Test
    void exportedRegionsImportBackWithTheirCodesAndParents() throws Exception {
        String parent = "ietop" + suffix;
        String child = "iesub" + suffix;
        // The parent is saved with sort 4, and the child with sort 2 under the parent's new id.
        ok(call(postJson("/sys/qdregion/save", region(parent, null, 4), admin)));
        ok(call(postJson("/sys/qdregion/save", region(child, region(parent).getRegionId(), 2), admin)));
        // The codes are generated on save and kept to compare after reimport.
        String parentCode = region(parent).getRegionCode();
        String childCode = region(child).getRegionCode();

        byte[] export = download(get("/sys/qdregion/exportRegion"));
        List<String> row = rows(export).stream().filter(r -> r.get(1).equals(parent)).findFirst().orElseThrow(AssertionError::new);
        assertEquals(Arrays.asList(parentCode, parent, "lead", "13900003333", "", "Qingdao", "", "", "Y", "4"), row);

        // Deleting the parent also removes the child, as the null check confirms.
        ok(call(postJson("/sys/qdregion/delete", new Long[]{region(parent).getRegionId()}, admin)));
        assertNull(region(child));
        // Both rows go into one upload; importType 1 is passed with the url.
        String url = upload(keepRows(export, r -> r.get(1).equals(parent) || r.get(1).equals(child)), "regions.xlsx");
        ok(call(postJson("/sys/qdregion/importRegion", new JSONObject().fluentPut("url", url).fluentPut("importType", 1), admin)));

        QdRegionEntity p = region(parent);
        QdRegionEntity c = region(child);
        // The codes survive, and the child now points at the parent's new id.
        assertEquals(parentCode, p.getRegionCode());
        assertNull(p.getParentRegionId());
        assertEquals(1, p.getStatus());
        assertEquals(4, p.getSortNumber());
        assertEquals("Qingdao", p.getCity());
        assertEquals(childCode, c.getRegionCode());
        assertEquals(p.getRegionId(), c.getParentRegionId());

        // Deleting the parent clears both regions again.
        ok(call(postJson("/sys/qdregion/delete", new Long[]{p.getRegionId()}, admin)));
    }

    @Test
    void exportedAlertLinkageImportsBackOntoTheDevicesInputsAndOutputs() throws Exception {
        QdDeviceEntity device = device("IL" + suffix);
        QdDeviceAlertInEntity in = new QdDeviceAlertInEntity();
        in.setDeviceId(device.getDeviceId());
        in.setSerialNumber(device.getSerialNumber());
        in.setWarnno("5");
        in.setChildWarnno("2");
        in.setName("door in");
        alertInService.insert(in);
        QdDeviceOutEntity out = new QdDeviceOutEntity();
        out.setDeviceId(device.getDeviceId());
        out.setSerialNumber(device.getSerialNumber());
        out.setPno(3);
        out.setName("relay 3");
        outService.insert(out);
        QdDeviceAlertLinkageEntity linkage = new QdDeviceAlertLinkageEntity();
        linkage.setDeviceId(device.getDeviceId());
        linkage.setSerialNumber(device.getSerialNumber());
        linkage.setAlertType(1);
        // The linkage ties alert input in (alert type 1) to output out (linkage type 1, stored as
        // an id string), with operation type 2.
        linkage.setAlertId(in.getId());
        linkage.setAlertName("door in");
        linkage.setLinkageType(1);
        linkage.setLinkageId(out.getId().toString());
        linkage.setLinkageName("relay 3");
        linkage.setOperationType(2);
        linkageService.insert(linkage);

        byte[] export = download(get("/sys/qddevicealertlinkage/alertLinkageExport/" + device.getDeviceId()));
        // Row 1 holds the data; the input is exported by warnno 5 and child 2, and the output by
        // pno 3, not by their ids.
        assertEquals(Arrays.asList(device.getSerialNumber(), "1", "5", "2", "door in", "1", "3", "relay 3", "2"), rows(export).get(1));

        // After the linkage is deleted, the whole export is imported back for the same device.
        linkageService.deleteById(linkage.getId());
        ok(call(post("/sys/qddevicealertlinkage/alertLinkageImport").param("deviceId", device.getDeviceId().toString())
                .param("url", upload(export, "linkage.xlsx")).cookie(admin)));

        List<QdDeviceAlertLinkageEntity> back = linkageService.selectList(
                new EntityWrapper<QdDeviceAlertLinkageEntity>().eq("device_id", device.getDeviceId()));
        // The import resolves warnno/child and pno back to the same input and output ids.
        assertEquals(1, back.size());
        assertEquals(in.getId(), back.get(0).getAlertId());
        assertEquals(out.getId().toString(), back.get(0).getLinkageId());
        assertEquals(2, back.get(0).getOperationType());
        assertEquals("relay 3", back.get(0).getLinkageName());

        // The linkage goes first, then the input, output, IP and device.
        linkageService.deleteById(back.get(0).getId());
        alertInService.deleteById(in.getId());
        outService.deleteById(out.getId());
        removeDevice(device);
    }

    /**
     * Reads every column definition and returns the one with this remark, or null if there is
     * none.
     */
    private JSONObject field(String remark) throws Exception {
        JSONArray columns = ok(call(getWith("/sys/fixedAssetsField/getColumn", admin))).getJSONArray("list");
        return columns.stream().map(JSONObject.class::cast).filter(f -> remark.equals(f.getString("fieldRemark"))).findFirst().orElse(null);
    }

    @Test
    void exportedFixedAssetFieldsImportBackAsColumns() throws Exception {
        String remark = "Fa" + suffix;
        JSONObject body = new JSONObject().fluentPut("fieldRemark", remark).fluentPut("fieldType", "varchar")
                .fluentPut("fieldLength", 32).fluentPut("fieldDefault", "none").fluentPut("fieldSort", 7);
        // The field is saved with type varchar, length 32, default "none" and sort 7.
        ok(call(postJson("/sys/fixedAssetsField/saveField", body, admin)));

        byte[] export = download(get("/sys/fixedAssetsField/exportField"));
        List<String> row = rows(export).stream().filter(r -> r.get(0).equals(remark)).findFirst().orElseThrow(AssertionError::new);
        // The first five export columns are remark, type, length, default and sort.
        assertEquals(Arrays.asList(remark, "varchar", "32", "none", "7"), row.subList(0, 5));

        // The field is deleted by its id, and the null check confirms it is gone before the
        // import.
        ok(call(post("/sys/fixedAssetsField/delField/" + field(remark).getString("id")).cookie(admin)));
        assertNull(field(remark));
        // Only this field's row is kept, so the import recreates just this column.
        byte[] mine = keepRows(export, r -> r.get(0).equals(remark));
        // a plain multipart request, so the servlet's multipart resolver reads it as on a real server
        ok(call(post("/sys/fixedAssetsField/importField").contentType(MediaType.MULTIPART_FORM_DATA).cookie(admin)
                .with(request -> {
                    // The file is sent as the "excelFile" part.
                    request.addPart(new MockPart("excelFile", "fields.xlsx", mine));
                    return request;
                })));

        JSONObject back = field(remark);
        // The column name is derived from the remark, for example "Fa1234" becomes "asset_fa1234".
        assertEquals("asset_" + remark.toLowerCase(), back.getString("fieldName"));
        assertEquals("varchar", back.getString("fieldType"));
        assertEquals(32, back.getIntValue("fieldLength"));
        assertEquals("none", back.getString("fieldDefault"));
        assertEquals(7, back.getIntValue("fieldSort"));
        // The recreated field is deleted so the column does not stay behind.
        ok(call(post("/sys/fixedAssetsField/delField/" + back.getString("id")).cookie(admin)));
    }
}
