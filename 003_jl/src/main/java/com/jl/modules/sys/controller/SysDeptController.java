/*
 * REST endpoints for the department tree: listing, lazy and full tree views, create, update,
 * delete checks, and Excel export and import. Each department carries a hierarchical code, and
 * parent links are resolved through these codes. On create, the new row's code comes from the
 * parent's code. On import, rows are grouped by code level and written level 1, then 2, then 3,
 * with a code-to-entity map carrying each parent's id down to its children. A full import deletes
 * every department first, then re-links users to the new rows by their old department code.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.exportEntitys.SysDeptExportEntity;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.dao.SysDeptDao;
import com.jl.modules.sys.dao.SysUserDao;
import com.jl.modules.sys.entity.SysDeptEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysDeptService;
import com.jl.modules.sys.service.SysUserService;
import com.jl.modules.utils.CodeUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.SecurityUtils;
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
 * 部门管理
 */
@Api(tags = "系统部门接口")
@RestController
@RequestMapping("/sys/dept")
@AllArgsConstructor
public class SysDeptController extends AbstractController {

    private final SysDeptService sysDeptService;
    private final SysUserService sysUserService;
    /**
     * Used directly for generating the next department code; the service handles ordinary reads
     * and writes.
     */
    private final SysDeptDao sysDeptDao;
    /**
     * Used by full import to read each user's current department code before departments are
     * deleted.
     */
    private final SysUserDao sysUserDao;

    /**
     * 列表
     */
    @ApiOperation(value = "获取系统部门", notes = "获取系统部门分页列表数据")
    @GetMapping("/list")
    @RequiresPermissions("sys:dept:list")
    public List<SysDeptEntity> list(){
        // An empty map is passed, so the service query runs with no filter.
        Map<String, Object> params= new HashMap<>();
        List<SysDeptEntity> deptList = sysDeptService.queryList(params);
        return deptList;
    }

    /**
     * 树形
     */
    @GetMapping("/treeList")
    @RequiresPermissions("sys:dept:list")
    public R treeList(@RequestParam Map<String, Object> params){
        // Request parameters go straight to the service, so paging and filtering keys are whatever
        // queryTreePage reads.
        return R.ok().put( "page", sysDeptService.queryTreePage(params));
    }

    @GetMapping("/lazyTreeList/{parentId}")
    @ApiOperation(value = "获取父id下的所有子部门", notes = "获取父id下的所有子部门")
    public R lazyTreeList(@PathVariable("parentId") String parentId){
        // Returns the children of the given parent id under "data".
        return R.ok().put( "data",sysDeptService.lazyTreeList(parentId));
    }

    /**
     * 树形
     */
    @GetMapping("/getAllTreeList")
    @ApiOperation(value = "获取所有部门信息包括层级信息", notes = "获取所有部门信息包括层级信息")
    public R getAllTreeList(){
        // Returns every department with its level information under "list".
        return R.ok().put( "list", sysDeptService.getAllTreeList());
    }

    @ApiOperation(value = "获取所有分组列表", notes = "获取所有分组分页列表数据")
    @GetMapping("/listAll")
    public R listAll() {
        // A null wrapper selects all rows without any condition.
        List<SysDeptEntity> list = sysDeptService.selectList(null);
        return R.ok().put("data", list);
    }

    /**
     * 新增部门
     */
    @Log(title = LogTitleType.SYS_DEPT, actionType = LogActionType.INSERT)
    @ApiOperation(value = "新增部门", notes = "新增部门")
    @PostMapping("/save")
    @RequiresPermissions("sys:dept:save")
    public R save(@RequestBody SysDeptEntity dept) {
        // Names that are null or only whitespace are rejected before any lookup.
        if (dept.getName() == null || dept.getName().trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("config.dept.6"));
        }
        if (dept.getParentId() == null) {
            // A missing parent is treated as 0, which the code below uses to mean a top-level
            // department.
            dept.setParentId(0L);
        }
        // Names must be unique across all departments, whatever their parent, so an exact name
        // match at any level rejects the request.
        SysDeptEntity originalDept = sysDeptService.selectOne(new EntityWrapper().eq("name", dept.getName()));
        if (originalDept != null) {
            return R.error(I18nUtil.getMessage("config.dept.12"));
        }
        String insertCode;
        SysDeptEntity parentDept;
        if (dept.getParentId() != 0L) {
            parentDept = sysDeptService.selectById(dept.getParentId());
            if (parentDept == null) {
                return R.error();
            }
            String parentCode = parentDept.getDeptCode();
            // A parent whose code gives level 0 is treated as unusable, and nothing is inserted
            // under it.
            int level = CodeUtils.getLevel(parentCode);
            if (level == 0) {
                return R.error();
            }
            // The DAO supplies the next free code under the parent; null means no code was
            // returned, so the first child code is built by hand, e.g. parent "1-2" gives "1-2-1".
            insertCode = sysDeptDao.getInsertCode(parentCode);
            if (insertCode == null) {
                insertCode = parentCode + "-1";
            }
        } else {
            // Top-level codes come from the same DAO call with a null parent; if it yields null,
            // the first root gets code "1".
            insertCode = sysDeptDao.getInsertCode(null);
            if (insertCode == null) {
                insertCode = "1";
            }
        }
        dept.setDeptCode(insertCode);
        // The server sets the code and creation time, so any values sent in the body are
        // overwritten.
        dept.setCreateTime(new Date());
        boolean insert = sysDeptService.insert(dept);
        if (insert) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 修改部门
     */
    @Log(title = LogTitleType.SYS_DEPT, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改部门", notes = "修改部门")
    @PostMapping("/update")
    @RequiresPermissions("sys:dept:update")
    public R update(@RequestBody SysDeptEntity dept) {
        if (dept.getParentId() == null) {
            // As in save, a null parent becomes 0, so an update without parentId moves the
            // department to the top level.
            dept.setParentId(0L);
        }
        boolean b = sysDeptService.updateById(dept);
        if (b) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 验证删除的部门有无子部门且有无绑定用户
     */
    @ApiOperation(value = "验证删除的部门有无子部门且有无绑定用户", notes = "验证删除的部门有无子部门且有无绑定用户")
    @PostMapping("/verifyDelete")
    public R verifyDelete(@RequestBody Long[] ids) {
        List<Map<String, List<String>>> maps = sysDeptService.verifyDelete(ids);
        // An empty result means no selected department has child departments or bound users;
        // otherwise the details are returned under "bindingList" with an error status.
        if (maps.isEmpty()) {
            return R.ok();
        } else {
            return R.error().put("bindingList", maps);
        }
    }

    /**
     * 删除部门
     */
    @Log(title = LogTitleType.SYS_DEPT, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除部门", notes = "根据id批量删除部门")
    @PostMapping("/delete")
    @RequiresPermissions("sys:dept:delete")
    public R delete(@RequestBody Long[] ids) {
        // Deletion is delegated in full; this endpoint does not repeat the verifyDelete checks.
        boolean success = sysDeptService.deleteByDeptIds(ids);
        if (success) {
            return R.ok();
        } else {
            return R.error();
        }
    }

    /**
     * 导出用户组列表
     */
    @Log(title = LogTitleType.SYS_DEPT, actionType = LogActionType.EXPORT)
    @ApiOperation(value = "导出用户组列表", notes = "导出用户组列表")
    @GetMapping("/exportDept")
    public void exportDept(HttpServletResponse response) {
        // Ordering by dept_code puts each parent before its children in the sheet.
        List<SysDeptEntity> deptList = sysDeptService.selectList(new EntityWrapper().orderBy("dept_code"));
        List<SysDeptExportEntity> exportList = new LinkedList<>();
        String fileName = I18nUtil.getMessage("config.dept.1") + DateUtils.format(new Date(), "yyyyMMddHHmmsss");
        deptList.forEach(dept -> {
            exportList.add(
                    SysDeptExportEntity.builder()
                            .deptCode(dept.getDeptCode())
                            .name(dept.getName())
                            .leaderName(dept.getLeaderName())
                            .leaderPhone(dept.getLeaderPhone())
                            .address(dept.getAddress())
                            .orderNum(String.valueOf(dept.getOrderNum() == null ? 0 : dept.getOrderNum()))
                            .build()
            );
        });
        // Headers and field order both come from SysDeptExportEntity, and import uses the same
        // field count to filter rows.
        ExportExcelUtils.export(response, exportList, fileName, SysDeptExportEntity.getExcelHeaders(), SysDeptExportEntity.EXCEL_FIELDS_DEPT);
    }

    /**
     * 导入用户组
     *
     * @param map 导入信息
     * @throws IOException
     */
    @Log(title = LogTitleType.SYS_DEPT, actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入用户组", notes = "导入用户组")
    @PostMapping("/importDept")
    @Transactional(rollbackFor = Exception.class)
    public R importDept(@RequestBody Map<String, Object> map) throws IOException {
        // 获取文件
        File baseDir = new File(System.getProperty("user.dir"));
        // The file path is the working directory plus the client-supplied "url", so the
        // containment check below must pass before anything is read.
        File f = new File(System.getProperty("user.dir") + map.get("url"));
        if (!isInsideFolder(baseDir, f)) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }
        // The file on disk is wrapped as a MultipartFile so the same Excel reader used for uploads
        // can parse it.
        MultipartFile multipartFile = ExcelRead.getMultipartFile(f);
        String fileName = multipartFile.getOriginalFilename(); // 文件名

        // 判断文件是否为空
        long fileSize = multipartFile.getSize();
        if (fileName == null || ("").equals(fileName) && fileSize == 0) {
            return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
        }

        // The text from the last dot onward must contain ".xls", so both ".xls" and ".xlsx" pass.
        if (!fileName.substring(fileName.lastIndexOf(".")).contains(".xls")) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }

        List<ArrayList<String>> list = new ExcelRead().readExcel(multipartFile);
        //判断是否读取到文件
        if (list == null) {
            return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
        }
        // Rows with fewer cells than the export field count are dropped silently, so they are
        // neither validated nor counted in the duplicate check.
        list = list.stream().filter(subList -> subList.size() >= SysDeptExportEntity.EXCEL_FIELDS_DEPT.length).collect(Collectors.toList());

        // 校验是否符合要求
        Set<String> codeSets = new HashSet<>();
        List<SysDeptExportEntity> levelOneList = new LinkedList<>(); // 第一级部门
        List<SysDeptExportEntity> levelTwoList = new LinkedList<>(); // 第二级部门
        List<SysDeptExportEntity> levelThreeList = new LinkedList<>(); // 第三级部门
        Map<String, SysDeptEntity> allCodes = new HashMap<>();
        for (ArrayList<String> rowData : list) {
            try {
                // The constructor reads cells by index; a short or malformed row raises
                // IndexOutOfBoundsException, which is caught below and turned into an error.
                SysDeptExportEntity dept = new SysDeptExportEntity(rowData);
                if (StringUtils.isBlank(dept.getName())) {
                    return R.error(I18nUtil.getMessage("config.dept.7")); // 有部门名称为空
                }
                if (StringUtils.isBlank(dept.getDeptCode())) {
                    return R.error(I18nUtil.getMessage("config.dept.8")); // 有部门编码为空
                }
                codeSets.add(dept.getDeptCode());
                // Only levels 1 to 3 are accepted; any other level rejects the whole file and
                // names the offending code.
                switch (CodeUtils.getLevel(dept.getDeptCode())) {
                    case 1:
                        levelOneList.add(dept);
                        break;
                    case 2:
                        levelTwoList.add(dept);
                        break;
                    case 3:
                        levelThreeList.add(dept);
                        break;
                    default:
                        return R.error(I18nUtil.getMessage("export.group.tips.3") + " " + dept.getDeptCode());
                }
            } catch (IndexOutOfBoundsException ex) {
                return R.error(I18nUtil.getMessage("config.dept.9")); // 请正确填写部门属性
            }
        }
        // Each row added one code to the set, so a set smaller than the row count means at least
        // one code repeats.
        if (codeSets.size() != list.size()) {
            return R.error(I18nUtil.getMessage("export.group.tips.4")); // Excel文件中部门编码有重复！
        }
        // A blank importType becomes 0 and is rejected; 1 selects incremental import and 2 selects
        // full replacement.
        int importType = StringUtils.isBlank(map.get("importType").toString()) ? 0 : Integer.parseInt(map.get("importType").toString());
        if (importType == 0) {
            return R.error(I18nUtil.getMessage("export.group.tips.5")); // 导入类型不能为空！
        } else if (importType == 1) { // 增量导入
            // allCodes starts with every existing department, so file rows can attach to parents
            // already in the database.
            List<SysDeptEntity> allDept = sysDeptService.selectList(null);
            for (SysDeptEntity dept : allDept) {
                allCodes.put(dept.getDeptCode(), dept);
            }
            for (SysDeptExportEntity one : levelOneList) { // 第一层
                SysDeptEntity save;
                if (allCodes.containsKey(one.getDeptCode())) {
                    // An existing code is updated in place on the loaded entity, which keeps its
                    // id, parent and creation time.
                    save = this.getSysDeptEntity(allCodes.get(one.getDeptCode()), one);
                } else {
                    save = this.getSysDeptEntity(new SysDeptEntity(), one);
                }
                boolean success = sysDeptService.insertOrUpdateAllColumn(save);
                if (success) {
                    // Successful saves go into allCodes so level-two rows can find these parents;
                    // this relies on the insert filling in the new row's id.
                    allCodes.put(save.getDeptCode(), save);
                }
            }
            for (SysDeptExportEntity two : levelTwoList) { // 第二层
                SysDeptEntity save;
                if (allCodes.containsKey(two.getDeptCode())) {
                    save = this.getSysDeptEntity(allCodes.get(two.getDeptCode()), two);
                } else {
                    String parentCode = CodeUtils.getParentCode(two.getDeptCode());
                    // A new row must have a parent already known from the database or an earlier
                    // level. The code throws instead of returning so that @Transactional rolls
                    // back the rows already written.
                    if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                        throw new RRException(I18nUtil.getMessage("export.group.tips.6", new Object[]{two.getDeptCode(), parentCode}));
                    }
                    // The parent id is passed as text on the export entity, and getSysDeptEntity
                    // converts it to a Long.
                    two.setParentId(String.valueOf(allCodes.get(parentCode).getDeptId()));
                    save = this.getSysDeptEntity(new SysDeptEntity(), two);
                }
                boolean success = sysDeptService.insertOrUpdateAllColumn(save);
                if (success) {
                    allCodes.put(save.getDeptCode(), save);
                }
            }
            for (SysDeptExportEntity three : levelThreeList) { // 第三层
                SysDeptEntity save;
                if (allCodes.containsKey(three.getDeptCode())) {
                    save = this.getSysDeptEntity(allCodes.get(three.getDeptCode()), three);
                } else {
                    String parentCode = CodeUtils.getParentCode(three.getDeptCode());
                    if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                        throw new RRException(I18nUtil.getMessage("export.group.tips.7", new Object[]{three.getDeptCode(), parentCode}));
                    }
                    three.setParentId(String.valueOf(allCodes.get(parentCode).getDeptId()));
                    save = this.getSysDeptEntity(new SysDeptEntity(), three);
                }
                sysDeptService.insertOrUpdateAllColumn(save);
            }
        } else if (importType == 2) { // 全量导入 - 导入所有数据，已有数据将会被删除
            // Full import deletes everything, so both delete and save permissions are checked
            // here; a missing permission throws and stops the import before any data changes.
            SecurityUtils.getSubject().checkPermissions("sys:dept:delete", "sys:dept:save");
            // User-to-code pairs must be read before the delete, because the new rows get new ids
            // and users can only be matched back through their old codes.
            List<Map<String, String>> userIdAndDeptCode = sysUserDao.getUserAndDeptCode();
            // A null wrapper deletes every department row.
            boolean delete = sysDeptService.delete(null);
            if (!delete) {
                return R.error(I18nUtil.getMessage("config.dept.10")); // 删除原始数据失败！
            }
            for (SysDeptExportEntity one : levelOneList) { // 第一层
                // After the wipe, every row is a fresh entity, so parent ids come only from rows
                // inserted earlier in this request.
                SysDeptEntity save = this.getSysDeptEntity(new SysDeptEntity(), one);
                boolean success = sysDeptService.insert(save);
                if (success) {
                    allCodes.put(save.getDeptCode(), save);
                }
            }
            for (SysDeptExportEntity two : levelTwoList) { // 第二层
                String parentCode = CodeUtils.getParentCode(two.getDeptCode());
                if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                    throw new RRException(I18nUtil.getMessage("export.group.tips.6", new Object[]{two.getDeptCode(), parentCode}));
                }
                two.setParentId(String.valueOf(allCodes.get(parentCode).getDeptId()));
                SysDeptEntity save = this.getSysDeptEntity(new SysDeptEntity(), two);
                boolean success = sysDeptService.insert(save);
                if (success) {
                    allCodes.put(save.getDeptCode(), save);
                }
            }
            for (SysDeptExportEntity three : levelThreeList) { // 第三层
                String parentCode = CodeUtils.getParentCode(three.getDeptCode());
                if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                    throw new RRException(I18nUtil.getMessage("export.group.tips.7", new Object[]{three.getDeptCode(), parentCode}));
                }
                three.setParentId(String.valueOf(allCodes.get(parentCode).getDeptId()));
                SysDeptEntity save = this.getSysDeptEntity(new SysDeptEntity(), three);
                boolean success = sysDeptService.insert(save);
                if (success) {
                    allCodes.put(save.getDeptCode(), save);
                }
            }
            // 用户重新绑定
            List<SysUserEntity> saveList = new LinkedList<>();
            for (Map<String, String> userAndCodes : userIdAndDeptCode) {
                // String.valueOf turns the value into text whatever type the row map actually
                // holds.
                String userId = String.valueOf(userAndCodes.get("user_id"));
                String code = userAndCodes.get("dept_code");
                SysUserEntity user = sysUserDao.selectById(userId);
                // Users that no longer exist are skipped, as are users whose old code is not in
                // the imported file; those users keep their previous deptId.
                if (user == null) {
                    continue;
                }
                SysDeptEntity dept = allCodes.get(code);
                if (dept == null) {
                    continue;
                }
                user.setDeptId(dept.getDeptId());
                saveList.add(user);
            }
            if (!saveList.isEmpty()) {
                // Only users matched to a new department are updated, and the update runs as a
                // single batch.
                boolean success = sysUserService.updateBatchById(saveList);
                if (!success) {
                    return R.error(I18nUtil.getMessage("config.dept.11")); // 用户绑定用户组失败！
                }
            }
        }
        return R.ok();
    }

    /**
     * 判断文件是否位于指定目录内
     *
     * @param base 目录
     * @param file 文件
     * @return 是否位于目录内
     * @throws IOException
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        // Canonical paths resolve ".." segments and symbolic links, so "/app/../etc/x" compares as
        // "/etc/x" and fails the check.
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // Adding a trailing separator stops a sibling such as "/app2/f" from matching base "/app"
        // as a plain string prefix.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * 组装 SysDeptEntity 类
     *
     * @param dept   部门组
     * @param export Excel数据
     * @return SysDeptEntity
     */
    private SysDeptEntity getSysDeptEntity(SysDeptEntity dept, SysDeptExportEntity export) {
        // Parent and code are filled only when the entity has none, so an existing department
        // keeps its place in the tree during an incremental import.
        if (dept.getParentId() == null) {
            if (StringUtils.isBlank(export.getParentId())) {
                dept.setParentId(0L);
            } else {
                dept.setParentId(Long.valueOf(export.getParentId()));
            }
        }
        if (StringUtils.isBlank(dept.getDeptCode())) {
            dept.setDeptCode(export.getDeptCode());
        }
        dept.setName(export.getName());
        dept.setLeaderName(export.getLeaderName());
        dept.setLeaderPhone(export.getLeaderPhone());
        dept.setAddress(export.getAddress());
        // A non-numeric order number throws NumberFormatException; during import this aborts the
        // request, and the transaction rolls back.
        dept.setOrderNum(Integer.parseInt(export.getOrderNum()));
        // Creation time is set only for new entities, so existing rows keep their original
        // timestamp.
        if (dept.getCreateTime() == null) {
            dept.setCreateTime(new Date());
        }
        return dept;
    }

    /**
     * 下载导入模板
     */
    @ApiOperation(value = "下载用户组空模板", notes = "下载用户组空模板")
    @GetMapping("/downloadDept")
    public void downloadDept(HttpServletResponse response) {
        // An empty data list produces a sheet that contains only the header row, for use as an
        // import template.
        ExportExcelUtils.export(response, new ArrayList<>(), I18nUtil.getMessage("config.dept.1"), SysDeptExportEntity.getExcelHeaders(), SysDeptExportEntity.EXCEL_FIELDS_DEPT);
    }
}
