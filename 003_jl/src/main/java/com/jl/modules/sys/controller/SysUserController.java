/*
 * Serves the /sys/user REST endpoints for listing, reading, creating, updating and deleting system
 * users, changing the caller's password, and moving users in and out of Excel sheets. Each handler
 * passes the persistence work to SysUserService and wraps the outcome in an R response, and most
 * are guarded by Shiro permissions and audit-logged through @Log. Import reads a workbook from
 * under the working directory and resolves department, role and device-group names against maps
 * built from the database. It validates every row before any write, and getSysUserEntity turns
 * each row into an entity. Export and the blank template use the same headers and field list that
 * import reads back.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.exportEntitys.SysUserExportEntity;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.validator.Assert;
import com.jl.common.validator.ValidatorUtils;
import com.jl.common.validator.group.AddGroup;
import com.jl.modules.config.entity.SysDeviceGroupEntity;
import com.jl.modules.config.service.QdAlertPersonService;
import com.jl.modules.config.service.SysDeviceGroupService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.SysDeptEntity;
import com.jl.modules.sys.entity.SysRoleEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysDeptService;
import com.jl.modules.sys.service.SysRoleService;
import com.jl.modules.sys.service.SysUserService;
import com.jl.modules.sys.shiro.ShiroUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 系统用户接口
 */

@Api(tags="系统用户接口")
@RestController
@RequestMapping("/sys/user")
@AllArgsConstructor
public class SysUserController extends AbstractController {

    private final SysUserService sysUserService;

    /**
     * Used only by delete, to remove alert-person records keyed by the deleted user IDs.
     */
    private final QdAlertPersonService qdAlertPersonService;

    /**
     * This service and the next two are read in full by importUser to build its name-to-entity
     * lookup maps.
     */
    private final SysDeptService sysDeptService;

    private final SysRoleService sysRoleService;

    private final SysDeviceGroupService sysDeviceGroupService;

    /**用户管理列表*/
    @ApiOperation(value = "获取用户列表", notes = "查询所有系统用户")
    @GetMapping("/list")
    @RequiresPermissions("sys:user:list")
    public R list(@RequestParam Map<String, Object> params) {
        // params carries the paging and filter values straight from the query string, and
        // queryPage decides how to apply them.
        PageUtils page = sysUserService.queryPage(params);
        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取登录用户", notes = "查询当前登录用户信息")
    @GetMapping("/info")
    public R info() {
        return R.ok().put("user", getUser());
    }

    @Log(title = LogTitleType.SYS_USER, actionType = LogActionType.PASSWORD_UPDATE)
    @ApiOperation(value = "修改密码", notes = "修改当前登录用户密码")
    @PostMapping("/password")
    public R password(@RequestParam String password, @RequestParam String newPassword) {
        Assert.isBlank(newPassword, I18nUtil.getMessage("new.pwd.not.blank"));

        //sha256加密
        password = ShiroUtils.sha256(password, getUser().getSalt());
        //sha256加密
        newPassword = ShiroUtils.sha256(newPassword, getUser().getSalt());

        //更新密码
        boolean flag = sysUserService.updatePassword(getUserId(), password, newPassword);
        // Both the old and the new password are hashed with the caller's own salt before
        // updatePassword gets them. A false result is returned as the old-password error message,
        // not as ok.
        if (!flag) {
            return R.error(I18nUtil.getMessage("old.pwd.error"));
        }

        return R.ok();
    }

    @ApiOperation(value = "获取用户列表", notes = "查询所有用户")
    @GetMapping("/info/{userId}")
    @RequiresPermissions("sys:user:info")
    public R info(@PathVariable("userId") Long userId) {
        SysUserEntity user = sysUserService.selectById(userId);
        return R.ok().put("user", user);
    }

    @Log(title = LogTitleType.SYS_USER, actionType = LogActionType.INSERT)
    @ApiOperation(value = "新增用户", notes = "新增系统用户")
    @PostMapping("/save")
    @RequiresPermissions("sys:user:save")
    public R save(@RequestBody SysUserEntity user) {
        // The entity is checked only against the constraints of the AddGroup validation group
        // before it is saved.
        ValidatorUtils.validateEntity(user, AddGroup.class);

        sysUserService.save(user);

        return R.ok();
    }

    @Log(title = LogTitleType.SYS_USER, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改用户", notes = "修改系统用户信息")
    @PostMapping("/update")
    @RequiresPermissions("sys:user:update")
    public R update(@RequestBody SysUserEntity user) {
        sysUserService.update(user);

        return R.ok();
    }

    @Log(title = LogTitleType.SYS_USER, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除用户", notes = "根据id批量删除用户")
    @PostMapping("/delete")
    @RequiresPermissions("sys:user:delete")
    public R delete(@RequestBody Long[] userIds) {
        // User ID 1 and the caller's own ID can never be deleted here. Either one in the array
        // rejects the whole batch before anything is removed.
        if (ArrayUtils.contains(userIds, 1L)) {
            return R.error(I18nUtil.getMessage("admin.not.delete"));
        }

        if (ArrayUtils.contains(userIds, getUserId())) {
            return R.error(I18nUtil.getMessage("this.user.not.delete"));
        }

        // Alert-person rows tied to these IDs are removed only after the users themselves, with
        // the flag 1 passed to deleteByUser.
        sysUserService.deleteBatchIds(Arrays.asList(userIds));

        //删除用户ID即告警人员ID
        qdAlertPersonService.deleteByUser(userIds, 1);
        return R.ok();
    }

    @Log(title = LogTitleType.SYS_USER, actionType = LogActionType.EXPORT)
    @ApiOperation(value = "导出用户列表", notes = "导出用户列表")
    @GetMapping("/exportUser")
    @RequiresPermissions("sys:user:list")
    public void exportUser(HttpServletResponse response) {
        //查询用户列表
        List<SysUserEntity> userList = sysUserService.queryAllUser();
        List<SysUserExportEntity> exportList = new LinkedList<>();

        // Status 0 exports as "N" and any other value as "Y". getSysUserEntity maps these letters
        // back on import ("Y" gives 1, anything else 0).
        for (SysUserEntity user : userList) {
            SysUserExportEntity exportEntity = SysUserExportEntity.builder()
                    .username(user.getUsername())
                    .email(user.getEmail())
                    .mobile(user.getMobile())
                    .status(user.getStatus() == 0 ? "N" : "Y")
                    .deptName(user.getDeptName())
                    .roleName(user.getRoleName())
                    .deviceGroupName(user.getDeviceGroupName())
                    .build();
            exportList.add(exportEntity);
        }

        // The file name is the localized title from config.center.18 followed by a timestamp
        // produced by DateUtils.format.
        String fileName = I18nUtil.getMessage("config.center.18") + DateUtils.format(new Date(), "yyyyMMddHHmmsss");
        ExportExcelUtils.export(response, exportList, fileName, SysUserExportEntity.getExcelHeaders(), SysUserExportEntity.EXCEL_FIELDS_USER);
    }

    @ApiOperation(value = "下载用户空模板", notes = "下载用户空模板")
    @GetMapping("/downloadUser")
    public void downloadUser(HttpServletResponse response) {
        // Exporting an empty list gives a sheet with only the headers, which is the column layout
        // importUser expects.
        ExportExcelUtils.export(response, new ArrayList<SysUserExportEntity>(), I18nUtil.getMessage("config.center.18"), SysUserExportEntity.getExcelHeaders(), SysUserExportEntity.EXCEL_FIELDS_USER);
    }

    @Log(title = LogTitleType.SYS_USER, actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入用户", notes = "导入用户")
    @PostMapping("/importUser")
    @RequiresPermissions({"sys:user:save", "sys:user:update"})
    @Transactional(rollbackFor = Exception.class)
    public R importUser(@RequestBody Map<String ,Object> map) throws IOException {
        //通过文件路径读取文件
        String baseDir = System.getProperty("user.dir");
        // The url from the body is appended to the working directory as it stands, so
        // "/upload/u.xls" resolves to <user.dir>/upload/u.xls.
        File file = new File(baseDir + map.get("url"));
        // Any path whose canonical form leaves the working directory is rejected, for example
        // "/../x.xls".
        if (!isInsideFolder(new File(baseDir), file)) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }

        MultipartFile multipartFile = ExcelRead.getMultipartFile(file);
        //导入文件名
        String name = multipartFile.getOriginalFilename();
        //导入文件大小
        long size = multipartFile.getSize();
        if(name == null || ("").equals(name) && size == 0){
            return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
        }
        //校验文件格式
        int dotIndex = name.lastIndexOf(".");
        // The part of the name from the last dot must contain ".xls". So a.xls and a.xlsx pass,
        // while a.csv or a name without a dot is rejected.
        if (dotIndex < 0 || !name.substring(dotIndex).contains(".xls")) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }

        List<ArrayList<String>> list = new ExcelRead().readExcel(multipartFile);
        // A null result from readExcel is reported as a workbook in the wrong format.
        if (list == null){
            return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
        }
        //过滤列数不足的数据
        list = list.stream().filter(subList -> subList.size() >= SysUserExportEntity.EXCEL_FIELDS_USER.length).collect(Collectors.toList());
        // Rows with fewer cells than EXCEL_FIELDS_USER were dropped silently just above, so they
        // never reach validation. nameSet gathers each username so that duplicates can be found
        // after the loop.
        Set<String> nameSet = new HashSet<>();
        List<SysUserExportEntity> saveOrUpdateList = new LinkedList<>();
        List<SysDeptEntity> deptList = sysDeptService.selectList(null);
        List<SysRoleEntity> roleList = sysRoleService.selectList(null);
        List<SysDeviceGroupEntity> deviceGroupList = sysDeviceGroupService.selectList(null);
        // Collectors.toMap throws IllegalStateException when two departments, roles or device
        // groups share a name. Those names must therefore be unique for any import to run.
        Map<String, SysDeptEntity> deptMap = deptList.stream().collect(Collectors.toMap(SysDeptEntity::getName, dept -> dept));
        Map<String, SysRoleEntity> roleMap = roleList.stream().collect(Collectors.toMap(SysRoleEntity::getRoleName, role -> role));
        Map<String, SysDeviceGroupEntity> deviceGroupMap = deviceGroupList.stream().collect(Collectors.toMap(SysDeviceGroupEntity::getName, deviceGroup -> deviceGroup));

        //校验行数据
        for (ArrayList<String> excelData : list) {
            // Every row is validated before anything is written. The first bad row returns an
            // error, and nothing is stored.
            SysUserExportEntity user = new SysUserExportEntity(excelData);
            if(StringUtils.isBlank(user.getUsername())){
                return R.error(I18nUtil.getMessage("validate.error.1"));
            }

            //校验除admin外，所有的用户必须设置部门、角色、设备组名
            if (!user.getUsername().equals("admin")){
                //校验部门名
                if (StringUtils.isBlank(user.getDeptName())){
                    return R.error(I18nUtil.getMessage("export.user.1"));
                } else if (!deptMap.containsKey(user.getDeptName())){
                    return R.error(I18nUtil.getMessage("export.user.2", new Object[]{user.getDeptName()}));
                }

                //校验角色名
                if (StringUtils.isBlank(user.getRoleName())){
                    return R.error(I18nUtil.getMessage("export.user.3"));
                } else if (!roleMap.containsKey(user.getRoleName())){
                    return R.error(I18nUtil.getMessage("export.user.4", new Object[]{user.getRoleName()}));
                }

                //校验设备组名
                if (StringUtils.isBlank(user.getDeviceGroupName())){
                    return R.error(I18nUtil.getMessage("export.user.5"));
                } else if (!deviceGroupMap.containsKey(user.getDeviceGroupName())){
                    return R.error(I18nUtil.getMessage("export.user.6", new Object[]{user.getDeviceGroupName()}));
                }
            }

            // Admin rows skip the department, role and device-group checks but are still counted
            // here, so a second admin row raises the duplicate error. Neither import mode ever
            // writes them.
            nameSet.add(user.getUsername());
            saveOrUpdateList.add(user);
        }

        //校验用户名是否重复
        if (nameSet.size() != saveOrUpdateList.size()){
            // Example: three rows with usernames a, b, a give a set of 2 against a list of 3, so
            // the import stops here.
            return R.error(I18nUtil.getMessage("export.user.7"));
        }

        //导入类型（1：增量导入 2：全量导入）
        int importType = StringUtils.isBlank(map.get("importType").toString()) ? 0 : Integer.parseInt(map.get("importType").toString());
        // A blank importType maps to 0 and is rejected. A value other than 1 or 2 passes this
        // check but matches neither branch below, so nothing is written and ok is returned.
        if (importType == 0){
            return R.error(I18nUtil.getMessage("export.group.tips.5"));
        }

        //增量导入
        if (importType == 1){
            // Incremental mode matches each row to an existing user by username. A match is
            // updated in place and keeps its user ID, salt and password. An unmatched name becomes
            // a new user with the default password.
            List<SysUserEntity> saveList = new LinkedList<>();
            for (SysUserExportEntity exportUser : saveOrUpdateList) {
                if (!exportUser.getUsername().equals("admin")){
                    SysUserEntity dbUser = sysUserService.selectOne(new EntityWrapper<SysUserEntity>().eq("username", exportUser.getUsername()));
                    if (dbUser != null){
                        //通过同名称的方式修改
                        saveList.add(getSysUserEntity(dbUser, exportUser, deptMap, roleMap, deviceGroupMap));
                    } else {
                        //新增
                        saveList.add(getSysUserEntity(new SysUserEntity(), exportUser, deptMap, roleMap, deviceGroupMap));
                    }
                }
            }
            // A failed batch write is thrown rather than returned, so the rollback configured by
            // @Transactional covers everything done in this call.
            if (!saveList.isEmpty() && !sysUserService.insertOrUpdateBatch(saveList)){
                throw new RRException(I18nUtil.getMessage("export.user.9"));
            }
            //全量导入
        } else if (importType == 2){
            // Full mode first removes every user except the one named admin, then inserts all rows
            // as new users. Throwing on failure lets the transaction bring the deleted users back.
            boolean deleteUser = sysUserService.delete(new EntityWrapper<SysUserEntity>().ne("username", "admin"));
            if (!deleteUser){
                throw new RRException(I18nUtil.getMessage("export.user.8"));
            }
            List<SysUserEntity> saveList = new LinkedList<>();
            for (SysUserExportEntity exportUser : saveOrUpdateList) {
                if (!exportUser.getUsername().equals("admin")){
                    saveList.add(getSysUserEntity(new SysUserEntity(), exportUser, deptMap, roleMap, deviceGroupMap));
                }
            }
            // Every user inserted here gets a fresh salt and the default password, because new
            // entities have no user ID yet.
            if (!saveList.isEmpty() && !sysUserService.insertBatch(saveList)){
                throw new RRException(I18nUtil.getMessage("export.user.9"));
            }
        }

        return R.ok();
    }

    /**
     * 判断文件是否位于指定目录内
     */
    private static boolean isInsideFolder(File baseDir, File file) throws IOException {
        // Both paths are made canonical first, so ".." segments and symbolic links are resolved
        // before the comparison.
        String base = baseDir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Appending the separator stops a sibling such as /app2 from matching the base /app. The
        // base directory itself also fails, because its path lacks the trailing separator.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * 获取用户实体
     */
    private SysUserEntity getSysUserEntity(SysUserEntity user, SysUserExportEntity export, Map<String, SysDeptEntity> deptMap
            , Map<String, SysRoleEntity> roleMap, Map<String, SysDeviceGroupEntity> deviceGroupMap){
        // A name missing from a map leaves that ID unchanged. For non-admin rows, validation has
        // already made sure all three names exist.
        SysDeptEntity dept = deptMap.get(export.getDeptName());
        if (dept != null){
            user.setDeptId(dept.getDeptId());
        }
        SysRoleEntity role = roleMap.get(export.getRoleName());
        if (role != null){
            user.setRoleId(role.getRoleId());
        }
        SysDeviceGroupEntity deviceGroup = deviceGroupMap.get(export.getDeviceGroupName());
        if (deviceGroup != null){
            user.setDeviceGroupId(deviceGroup.getId());
        }
        // Email and mobile are always overwritten with whatever the row holds, for existing users
        // as well as new ones.
        user.setEmail(export.getEmail());
        user.setMobile(export.getMobile());
        // Only entities without a user ID, that is new users, get the username, a random
        // 20-character alphanumeric salt and the default password hashed with that salt. Existing
        // users keep their credentials.
        if (user.getUserId() == null){
            user.setUsername(export.getUsername());
            String salt = RandomStringUtils.randomAlphanumeric(20);
            user.setSalt(salt);
            user.setPassword(ShiroUtils.sha256("123456", user.getSalt()));
        }
        // "Y" becomes status 1 and anything else becomes 0. createTime is set to now for updated
        // users as well as new ones.
        user.setStatus(export.getStatus().equals("Y") ? 1 : 0);
        user.setCreateTime(new Date());
        return user;
    }
}
