/*
 * Tests export and import round trips for users, departments, roles and maintenance accounts, and
 * also refused uploads and logo storage. Each round trip makes rows through the admin API and
 * downloads the export, reading its rows with the ImportExportTestBase helpers. It then deletes
 * the rows, uploads a filtered copy of the file and imports it, and compares the rebuilt rows with
 * the originals through name lookups. Roles go through a JSON list sent as a multipart file
 * instead of a workbook. A hand-built .xls checks header skipping, numeric cells and blank cells.
 * Each test deletes the rows it made at its end.
 */
package com.jl.modules.sys;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.MD5;
import com.jl.modules.config.entity.SysDeviceGroupEntity;
import com.jl.modules.config.service.SysDeviceGroupService;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.SysDeptEntity;
import com.jl.modules.sys.entity.SysRoleEntity;
import com.jl.modules.sys.entity.SysRoleMenuEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.QdAccountService;
import com.jl.modules.sys.service.SysDeptService;
import com.jl.modules.sys.service.SysRoleMenuService;
import com.jl.modules.sys.service.SysRoleService;
import com.jl.modules.sys.service.SysUserService;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Export and import of users, departments, roles and maintenance accounts; refused files; uploads. */
class SysImportExportTest extends ImportExportTestBase {

    @Autowired
    private SysUserService userService;
    @Autowired
    private SysDeptService deptService;
    @Autowired
    private SysRoleService roleService;
    @Autowired
    private SysRoleMenuService roleMenuService;
    @Autowired
    private SysDeviceGroupService deviceGroupService;
    @Autowired
    private QdAccountService accountService;

    /**
     * Looks a department up by exact name directly in the database and gives null when none
     * matches, which the checks after a delete rely on.
     */
    private SysDeptEntity dept(String name) {
        return deptService.selectOne(new EntityWrapper<SysDeptEntity>().eq("name", name));
    }

    private SysRoleEntity role(String name) {
        return roleService.selectOne(new EntityWrapper<SysRoleEntity>().eq("role_name", name));
    }

    private SysUserEntity user(String name) {
        return userService.selectOne(new EntityWrapper<SysUserEntity>().eq("username", name));
    }

    @Test
    void exportedUsersImportBackWithTheirDepartmentRoleAndDeviceGroup() throws Exception {
        String name = "ieuser" + suffix;
        ok(call(postJson("/sys/dept/save", map("name", "iedept" + suffix), admin)));
        ok(call(postJson("/sys/role/save", map("roleName", "ierole" + suffix, "menuIdList", Arrays.asList(64L)), admin)));
        // The device group is saved through the API and then read back by name to get its id.
        ok(call(postJson("/config/deviceGroup/save", map("name", "iegroup" + suffix), admin)));
        SysDeviceGroupEntity group = deviceGroupService.selectOne(new EntityWrapper<SysDeviceGroupEntity>().eq("name", "iegroup" + suffix));
        long deptId = dept("iedept" + suffix).getDeptId();
        long roleId = role("ierole" + suffix).getRoleId();
        ok(call(postJson("/sys/user/save", map("username", name, "password", "pw", "status", 0, "email", "ie@b.c",
                "mobile", "13900001111", "deptId", deptId, "roleId", roleId, "deviceGroupId", group.getId()), admin)));
        // Keeps the old user id so the test can show that the import makes a new row.
        long oldId = user(name).getUserId();

        byte[] export = download(get("/sys/user/exportUser"));
        List<List<String>> mine = rows(export).stream().filter(r -> r.get(0).equals(name)).collect(Collectors.toList());
        // The user's export row holds username, email, mobile, status as "N" for status 0, and
        // then the department, role and device group by name rather than by id.
        assertEquals(Arrays.asList(Arrays.asList(name, "ie@b.c", "13900001111", "N", "iedept" + suffix, "ierole" + suffix, "iegroup" + suffix)), mine);

        ok(call(postJson("/sys/user/delete", new Long[]{oldId}, admin)));
        // Only this user's row is kept from the export before uploading, so the import touches no
        // other user; upload returns the url that the import reads.
        String url = upload(keepRows(export, r -> r.get(0).equals(name)), "users.xlsx");
        ok(call(postJson("/sys/user/importUser", map("url", url, "importType", 1), admin)));

        SysUserEntity back = user(name);
        // The import makes a user with a new id and turns the names back into the ids of the
        // department, role and group, which still exist, and "N" back into status 0.
        assertNotEquals(oldId, back.getUserId());
        assertEquals("ie@b.c", back.getEmail());
        assertEquals("13900001111", back.getMobile());
        assertEquals(0, back.getStatus());
        assertEquals(deptId, back.getDeptId());
        assertEquals(roleId, back.getRoleId());
        assertEquals(group.getId(), back.getDeviceGroupId());

        ok(call(postJson("/sys/user/delete", new Long[]{back.getUserId()}, admin)));
        ok(call(postJson("/sys/role/delete", new Long[]{roleId}, admin)));
        ok(call(postJson("/sys/dept/delete", new Long[]{deptId}, admin)));
        // The device group is removed through the service because it was looked up there.
        deviceGroupService.deleteById(group.getId());
    }

    @Test
    void exportedDepartmentsImportBackWithTheirCodesAndParents() throws Exception {
        String parent = "ieparent" + suffix;
        String child = "iechild" + suffix;
        // The parent gets a leader, phone, address and order number 3, all of which are expected
        // in its export row.
        ok(call(postJson("/sys/dept/save", map("name", parent, "leaderName", "lead", "leaderPhone", "13900002222",
                "address", "street 1", "orderNum", 3), admin)));
        ok(call(postJson("/sys/dept/save", map("name", child, "parentId", dept(parent).getDeptId(), "orderNum", 1), admin)));
        String parentCode = dept(parent).getDeptCode();
        String childCode = dept(child).getDeptCode();

        byte[] export = download(get("/sys/dept/exportDept"));
        // Rows are matched by name in column 1, because column 0 holds the department code.
        List<List<String>> mine = rows(export).stream().filter(r -> r.get(1).equals(parent)).collect(Collectors.toList());
        assertEquals(Arrays.asList(Arrays.asList(parentCode, parent, "lead", "13900002222", "street 1", "3")), mine);

        // Deleting the parent also removes the child, so both have to come back from the file.
        ok(call(postJson("/sys/dept/delete", new Long[]{dept(parent).getDeptId()}, admin)));
        assertNull(dept(child));
        // Both rows are kept; the import restores each code from the file, links the child to the
        // parent's new id and gives the parent parentId 0.
        String url = upload(keepRows(export, r -> r.get(1).equals(parent) || r.get(1).equals(child)), "depts.xlsx");
        ok(call(postJson("/sys/dept/importDept", map("url", url, "importType", 1), admin)));

        SysDeptEntity p = dept(parent);
        SysDeptEntity c = dept(child);
        assertEquals(parentCode, p.getDeptCode());
        assertEquals(0L, p.getParentId());
        assertEquals("lead", p.getLeaderName());
        assertEquals(3, p.getOrderNum());
        assertEquals(childCode, c.getDeptCode());
        assertEquals(p.getDeptId(), c.getParentId());

        ok(call(postJson("/sys/dept/delete", new Long[]{p.getDeptId()}, admin)));
    }

    @Test
    void exportedRolesImportBackAsJsonAndKeepTheirUsers() throws Exception {
        String roleName = "iejson" + suffix;
        ok(call(postJson("/sys/role/save", map("roleName", roleName, "remark", "r" + suffix, "menuIdList", Arrays.asList(64L, 65L)), admin)));
        long oldRoleId = role(roleName).getRoleId();
        ok(call(postJson("/sys/user/save", map("username", "iejsonuser" + suffix, "password", "pw", "status", 1, "roleId", oldRoleId), admin)));
        // a user left holding a deleted role does not stop the import
        ok(call(postJson("/sys/role/save", map("roleName", "iegone" + suffix, "menuIdList", Arrays.asList(64L)), admin)));
        long goneRoleId = role("iegone" + suffix).getRoleId();
        ok(call(postJson("/sys/user/save", map("username", "iegoneuser" + suffix, "password", "pw", "status", 1, "roleId", goneRoleId), admin)));
        // After this delete, the second user still holds goneRoleId, which no role has any more.
        ok(call(postJson("/sys/role/delete", new Long[]{goneRoleId}, admin)));
        // Counts all roles after the delete; queryAllRoleList is expected to return exactly that
        // many.
        int roleCount = roleService.selectCount(null);

        JSONArray roles = ok(call(getWith("/sys/role/queryAllRoleList", admin))).getJSONArray("data");
        assertEquals(roleCount, roles.size());
        // The whole list is sent back as a JSON file; afterwards the role count is unchanged, so
        // each role is replaced one for one and not added.
        ok(call(multipart("/sys/role/importRole").file(new MockMultipartFile("file", "roles.json", "application/json",
                roles.toJSONString().getBytes(StandardCharsets.UTF_8))).cookie(admin)));

        assertEquals(roleCount, roleService.selectCount(null));
        SysRoleEntity back = role(roleName);
        // The role comes back with a new id but the same remark; its menus are sorted because the
        // query's order is not fixed, and they match 64 and 65.
        assertNotEquals(oldRoleId, back.getRoleId());
        assertEquals("r" + suffix, back.getRemark());
        List<Long> menus = roleMenuService.selectList(new EntityWrapper<SysRoleMenuEntity>().eq("role_id", back.getRoleId()))
                .stream().map(SysRoleMenuEntity::getMenuId).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList(64L, 65L), menus);
        SysUserEntity user = user("iejsonuser" + suffix);
        // The user of the imported role now holds the new role id, while the user of the deleted
        // role keeps the old id.
        assertEquals(back.getRoleId(), user.getRoleId());

        assertEquals(goneRoleId, user("iegoneuser" + suffix).getRoleId());

        ok(call(postJson("/sys/user/delete", new Long[]{user.getUserId(), user("iegoneuser" + suffix).getUserId()}, admin)));
        ok(call(postJson("/sys/role/delete", new Long[]{back.getRoleId()}, admin)));
    }

    @Test
    void exportedMaintenanceAccountsImportBack() throws Exception {
        // Pads the suffix to eight digits behind 138, for example suffix 4521 gives 13800004521.
        String account = "138" + String.format("%08d", Long.parseLong(suffix));
        ok(call(postJson("/sys/qdaccount/save", map("account", account, "password", "secret", "name", "ops" + suffix,
                "phone", account, "email", "ops@b.c", "status", 1), admin)));
        QdAccountEntity saved = accountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", account));

        // The export is filtered by the account parameter; row 1 is the first data row, read as
        // account, name, phone, email and "Y" for status 1.
        byte[] export = download(get("/sys/qdaccount/export").param("account", account));
        assertEquals(Arrays.asList(account, "ops" + suffix, account, "ops@b.c", "Y"), rows(export).get(1));

        ok(call(postJson("/sys/qdaccount/delete", new Long[]{saved.getId()}, admin)));
        // The whole downloaded export is uploaded again unchanged, since its filter already holds
        // it to this one account.
        ok(call(postJson("/sys/qdaccount/importAccount", map("url", upload(export, "accounts.xlsx")), admin)));

        QdAccountEntity back = accountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", account));
        assertEquals("ops" + suffix, back.getName());
        assertEquals(account, back.getPhone());
        assertEquals("ops@b.c", back.getEmail());
        assertEquals(1, back.getStatus());
        // The export carries no password, so the imported account is expected to get the MD5 of
        // "123456".
        assertEquals(MD5.MD5Encode("123456"), back.getPassword());
        accountService.deleteById(back.getId());
    }

    @Test
    void anXlsFilledInByHandSkipsItsHeaderKeepsWholeNumbersAndPadsBlankCells() throws Exception {
        String account = "137" + String.format("%08d", Long.parseLong(suffix));
        byte[] xls;
        // Builds an .xls in memory with POI, putting headers in row 0, leaving row 1 out and
        // writing data in row 2, with account and phone as numeric cells and email and status left
        // blank.
        try (HSSFWorkbook wb = new HSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = wb.createSheet();
            Row header = sheet.createRow(0);
            String[] headers = {"account", "name", "phone", "email", "status"};
            for (int i = 0; i < headers.length; i++) {
                header.createCell(i).setCellValue(headers[i]);
            }
            Row row = sheet.createRow(2); // row 1 left empty
            // A double holds an eleven-digit number exactly, and the phone check below expects it
            // back as plain digits.
            row.createCell(0).setCellValue(Double.parseDouble(account));
            row.createCell(1).setCellValue("hand" + suffix);
            row.createCell(2).setCellValue(Double.parseDouble(account));
            wb.write(out);
            xls = out.toByteArray();
        }
        ok(call(postJson("/sys/qdaccount/importAccount", map("url", upload(xls, "accounts.xls")), admin)));

        // The header row is skipped, so no account named "account" is made.
        assertNull(accountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", "account")));
        QdAccountEntity back = accountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", account));
        assertEquals("hand" + suffix, back.getName());
        assertEquals(account, back.getPhone());
        // A blank email is read as an empty string, and a blank status ends up as 2.
        assertEquals("", back.getEmail());
        assertEquals(2, back.getStatus());
        accountService.deleteById(back.getId());
    }

    @Test
    void filesThatAreNotWorkbooksOrRoleListsAreRefusedWithTheCodesMessage() throws Exception {
        // Text uploaded under an .xlsx name gives the format message, and a .csv gives the
        // import-failed message; both are compared with I18nUtil lookups so the test follows the
        // active locale.
        String garbage = upload("not a workbook".getBytes(StandardCharsets.UTF_8), "users.xlsx");
        assertEquals(I18nUtil.getMessage("the.file.format.is.incorrect"),
                call(postJson("/sys/user/importUser", map("url", garbage, "importType", 1), admin)).getString("msg"));
        String text = upload("a,b".getBytes(StandardCharsets.UTF_8), "users.csv");
        assertEquals(I18nUtil.getMessage("the.import.failed"),
                call(postJson("/sys/user/importUser", map("url", text, "importType", 1), admin)).getString("msg"));

        int roleCount = roleService.selectCount(null);
        // A single JSON object in place of a list is refused with its message, and the role count
        // stays the same.
        JSONObject r = call(multipart("/sys/role/importRole").file(new MockMultipartFile("file", "roles.json",
                "application/json", "{\"roleName\":\"x\"}".getBytes(StandardCharsets.UTF_8))).cookie(admin));
        assertEquals(I18nUtil.getMessage("config.device.group.11"), r.getString("msg"));
        assertEquals(roleCount, roleService.selectCount(null));
    }

    @Test
    void aLogoUploadIsStoredUnderItsOwnNameBelowTheWorkingDirectory() throws Exception {
        // A few bytes under a .png name and type are enough for the upload to go through.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        MockMultipartFile file = new MockMultipartFile("file", "logo.png", "image/png", png);
        // The same file is uploaded twice; each url is a path below the working directory starting
        // with /upload/logo/ and ending in .png, and the two differ, so the second upload keeps
        // the first file.
        String first = ok(call(multipart("/sys/qdabout/upload").file(file).cookie(admin))).getString("url");
        String second = ok(call(multipart("/sys/qdabout/upload").file(file).cookie(admin))).getString("url");
        File stored = new File(System.getProperty("user.dir") + first);
        written(stored);
        written(new File(System.getProperty("user.dir") + second));

        assertTrue(first.startsWith("/upload/logo/") && first.endsWith(".png"), first);
        assertNotEquals(first, second);
        // The stored file holds exactly the uploaded bytes.
        assertArrayEquals(png, read(stored));
    }
}
