/*
 * Serves the region (group) REST endpoints under sys/qdregion: tree and paged queries, create,
 * update, delete, sorting, assigning devices to a region, and Excel export, import and template
 * download. Query and delete endpoints pass straight to QdRegionService and wrap its result in R,
 * while save builds each new region's hierarchical code from its parent's code through
 * QdRegionDao. Import parses spreadsheet rows, groups them by the level of their code, and writes
 * level one, then two, then three, so each parent's id is known before its children are written.
 * Device region changes go both to the database and to the Redis entry keyed by the device serial
 * number.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.exportEntitys.QdRegionExportEntity;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdRegionDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdRegionEntity;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdRegionService;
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
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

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

@Api(tags = "分组接口")
@RestController
@RequestMapping("sys/qdregion")
@AllArgsConstructor
public class QdRegionController {

    private final QdRegionService qdRegionService;
    private final QdDeviceService qdDeviceService;
    private final RedisUtils redisUtils;
    private final QdDeviceDao qdDeviceDao;
    private final QdRegionDao qdRegionDao;

    /**
     * 获取一级分组列表
     */
    @GetMapping("/treeList")
    @RequiresPermissions("sys:qdregion:list")
    @ApiOperation(value = "获取一级分组列表", notes = "获取一级分组列表")
    public R treeList(@RequestParam Map<String, Object> params) {

        // The request parameters pass to queryTreePage unchanged, and that method decides how they
        // page and filter the tree.
        PageUtils page = qdRegionService.queryTreePage(params);

        return R.ok().put("page", page);
    }

    @GetMapping("/getAllTree")
    @ApiOperation(value = "获取所有一级分组列表", notes = "获取所有一级分组列表")
    public R getAllTree() {
        List<QdRegionEntity> list = qdRegionService.getAllTree();
        return R.ok().put("list", list);
    }

    @GetMapping("/lazyTreeList/{parentRegionId}")
    @ApiOperation(value = "获取父id下的所有子分组", notes = "获取父id下的所有子分组")
    public R lazyTreeList(@PathVariable("parentRegionId") String parentRegionId) {

        // The parent id stays the raw path string and is handed on as is, so the service alone
        // decides how it is matched.
        List<QdRegionEntity> data = qdRegionService.lazyTreeList(parentRegionId);

        return R.ok().put("data", data);
    }

    @GetMapping("/getAllTreeList")
    @ApiOperation(value = "获取所有分组信息包括层级信息", notes = "获取所有分组信息包括层级信息")
    public R getAllTreeList() {
        // Returns the service's list as is under the key list; any level data comes from
        // getAllTreeList.
        List<QdRegionEntity> qdRegionEntities = qdRegionService.getAllTreeList();
        return R.ok().put("list", qdRegionEntities);
    }

    /**
     * 列表
     */
    @ApiOperation(value = "获取一级分组列表", notes = "获取一级分组分页列表数据")
    @GetMapping("/list")
    @RequiresPermissions("sys:qdregion:list")
    public R list(@RequestParam Map<String, Object> params) {
        // Same params pass-through as treeList, but this uses queryPage, so the result shape is
        // whatever that method builds.
        PageUtils page = qdRegionService.queryPage(params);

        return R.ok().put("page", page);
    }

    @GetMapping("/getRegionList")
    public R getRegionList(){
        // Rows come back as plain maps, not entities, so their keys follow the service's query.
        List<Map<String,Object>> list = qdRegionService.getRegionList();
        return R.ok().put("list",list);
    }


    @ApiOperation(value = "获取所有分组列表", notes = "获取所有分组分页列表数据")
    @GetMapping("/listAll")
    public R listAll() {
        // Passing null as the wrapper selects every region row, with no filter and no ordering.
        List<QdRegionEntity> list = qdRegionService.selectList(null);
        return R.ok().put("data", list);
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取分组信息", notes = "根据分组id获取分组信息")
    @GetMapping("/info/{regionId}")
    @RequiresPermissions("sys:qdregion:info")
    public R info(@PathVariable("regionId") Long regionId) {
        // If no row has this id, qdRegion is null inside an ok response rather than an error.
        QdRegionEntity qdRegion = qdRegionService.selectById(regionId);

        return R.ok().put("qdRegion", qdRegion);
    }

    /**
     * 保存
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_GROUP, actionType = LogActionType.INSERT)
    @ApiOperation(value = "新增分组", notes = "新增分组")
    @PostMapping("/save")
    @RequiresPermissions("sys:qdregion:save")
    public R save(@RequestBody QdRegionEntity qdRegion) {
        // A name that is null, empty or only whitespace is rejected before the parent lookup or
        // code generation runs.
        if (qdRegion.getRegionName() == null || qdRegion.getRegionName().trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("the.group.name.cannot.be.empty"));
        }
        //创建code
        String insertCode;
        // The new code depends on whether a parent is given. A child code is built from the
        // parent's code, and a top-level code comes from the existing top-level codes.
        if (qdRegion.getParentRegionId() != null) {
            QdRegionEntity region = qdRegionService.selectById(qdRegion.getParentRegionId());
            // A missing parent row ends the request with a plain error, and nothing is inserted.
            if (region == null) {
                return R.error();
            }
            String parentRegionCode = region.getRegionCode();
            // A parent code whose level CodeUtils reports as 0 is refused the same way, so
            // children are only created under codes it accepts.
            int level = CodeUtils.getLevel(parentRegionCode);
            if (level == 0) {
                return R.error();
            }
            insertCode = qdRegionDao.getInsertCode(parentRegionCode);
            // When getInsertCode returns no code for this parent, the first child takes the parent
            // code plus the suffix -1. For example, parent code 2-3 gives 2-3-1.
            if (insertCode == null) {
                insertCode = parentRegionCode + "-1";
            }
        } else {
            // Null asks getInsertCode for the next top-level code. If none comes back, the first
            // top-level region gets code 1.
            insertCode = qdRegionDao.getInsertCode(null);
            if (insertCode == null) {
                insertCode = "1";
            }
        }
        // Any regionCode sent by the client is replaced here, so codes come only from the
        // generation above.
        qdRegion.setRegionCode(insertCode);

        // A missing sort number becomes 0, and the server sets createTime.
        qdRegion.setSortNumber(qdRegion.getSortNumber() == null ? 0 : qdRegion.getSortNumber());
        qdRegion.setCreateTime(new Date());
        if (qdRegionService.insert(qdRegion)) {
            return R.ok();
        }
        return R.error();
    }

    /**
     * 修改
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_GROUP, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改分组", notes = "修改分组")
    @PostMapping("/update")
    @RequiresPermissions("sys:qdregion:update")
    public R update(@RequestBody QdRegionEntity qdRegion) {
        QdRegionEntity qdRegionEntity = qdRegionService.selectById(qdRegion.getRegionId());
        // children counts the rows whose parent_region_id is this region. A region with children
        // may not change its parent, but it may still be renamed or have other fields edited.
        int children = qdRegionService.selectCount(new EntityWrapper().eq("parent_region_id", qdRegion.getRegionId()));
        // Objects.equals treats two null parents as equal, so a top-level region that has children
        // passes this check when it stays top-level.
        if (children > 0 && !Objects.equals(qdRegion.getParentRegionId(), qdRegionEntity.getParentRegionId())) {
            return R.error(I18nUtil.getMessage("config.center.group.1"));
        }
        if (qdRegionEntity != null) {
            qdRegion.setUpdateTime(new Date());
            // updateAllColumnById writes every column from the request body. A field the client
            // leaves out is written as null, not kept from the stored row.
            qdRegionService.updateAllColumnById(qdRegion);
            return R.ok();
        } else {
            return R.error(I18nUtil.getMessage("groups.do.not.exist"));
        }
    }

    @PostMapping("/verifyDelete")
    @ApiOperation(value = "验证删除的分组有没有绑定设备", notes = "验证删除的分组有没有绑定设备")
    public R verifyDelete(@RequestBody Long[] regionIds){
        // A non-empty result means some of the given regions have devices bound. They are returned
        // under bindingList with an error status, and nothing is deleted by this endpoint.
        List<Map<String, List<String>>> maps = qdRegionService.verifyDelete(regionIds);
        if(!maps.isEmpty()){
            return R.error().put("bindingList",maps);
        }
        return R.ok();
    }

    /**
     * 删除
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_GROUP, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除分组", notes = "根据id批量删除分组")
    @PostMapping("/delete")
    @RequiresPermissions("sys:qdregion:delete")
    public R delete(@RequestBody Long[] regionIds) {

        // Whatever else is removed along with the regions is left to deleteByRegionIds; only its
        // boolean result picks ok or error.
        if (qdRegionService.deleteByRegionIds(regionIds)) {
            return R.ok();
        }

        return R.error();
    }

    /**
     * 设置排序
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_GROUP, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "设置分组排序", notes = "设置分组排序")
    @PostMapping("/setSort")
    @RequiresPermissions("sys:qdregion:update")
    public R setSort(@RequestBody QdRegionEntity region) {
        // How the new order is applied is left to setSort; only its boolean result picks ok or
        // error.
        if (qdRegionService.setSort(region)) {
            return R.ok();
        }
        return R.error();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_GROUP, actionType = LogActionType.ADD_DEVICE_REGION)
    @PostMapping("/addDeviceRegion")
    @RequiresPermissions("sys:qdregion:update")
    @ApiOperation(value = "设备添加分组", notes = "设备添加分组")
    public R addDeviceRegion(@RequestBody Map<String, Object> map) {
        // deviceIds is cast unchecked from the JSON body, so its elements are taken to be strings.
        @SuppressWarnings("unchecked")
        List<String> deviceIds = (List<String>) map.get("deviceIds");
        // regionId goes through string concatenation before parsing, so a JSON number and a
        // numeric string both work. For example, 7 or "7" both give 7L.
        Long regionId = Long.valueOf(map.get("regionId") + "");
        for (String deviceId : deviceIds) {
            QdDeviceEntity entity = qdDeviceService.selectById(deviceId);
            // Unknown device ids are skipped without error, so the response is ok even if no
            // device matched.
            if (entity == null) {
                continue;
            }
            entity.setRegionId(regionId);
            qdDeviceService.updateById(entity);
            // After the database update, the Redis entry for the device's serial number is
            // overwritten with the updated entity, so cached reads see the new region.
            redisUtils.set(RedisKeys.getDeviceKey(entity.getSerialNumber()), entity);
        }
        return R.ok();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_GROUP, actionType = LogActionType.EXPORT)
    @ApiOperation(value = "导出分组", notes = "导出分组")
    @GetMapping("/exportRegion")
    public void exportRegion(HttpServletResponse response) {

        // Rows are ordered by region_code, so each code sorts before any code that extends it. For
        // example, 1 comes before 1-1.
        List<QdRegionEntity> regionList = qdRegionService.selectList(new EntityWrapper().orderBy("region_code"));
        List<QdRegionExportEntity> exportList = new LinkedList<>();
        // The file name is the localized export title followed by a timestamp of the current time.
        String fileName = I18nUtil.getMessage("export.group") + DateUtils.format(new Date(), "yyyyMMddHHmmsss");
        // A status of 1 is exported as Y; any other value, including null, is exported as N.
        regionList.forEach(region -> exportList.add(QdRegionExportEntity.builder()
                .regionCode(region.getRegionCode())
                .regionName(region.getRegionName())
                .leaderName(region.getLeaderName())
                .leaderPhone(region.getLeaderPhone())
                .province(region.getProvince())
                .city(region.getCity())
                .town(region.getTown())
                .address(region.getAddress())
                .status(Objects.equals(region.getStatus(), 1) ? "Y" : "N")
                .sortNumber(String.valueOf(region.getSortNumber()))
                .build()));
        // The same headers and field list are used by downloadRegion, and the field count is the
        // minimum row length that importRegion accepts.
        ExportExcelUtils.export(response, exportList, fileName, QdRegionExportEntity.getExcelHeaders(), QdRegionExportEntity.EXCEL_FIELDS_GROUP);
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_GROUP, actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入分组", notes = "导入分组")
    @PostMapping("/importRegion")
    @RequiresPermissions("sys:qdregion:update")
    @Transactional(rollbackFor = Exception.class)
    public R importRegion(@RequestBody Map<String, Object> map) throws IOException {
        // Both paths are made canonical, which resolves .. segments and links before the prefix
        // check. A url that resolves outside the working directory is refused.
        File baseDir = new File(System.getProperty("user.dir")).getCanonicalFile();
        File file = new File(System.getProperty("user.dir") + map.get("url")).getCanonicalFile();
        if (!file.toPath().startsWith(baseDir.toPath())) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }
        // The file is wrapped as a MultipartFile so the same ExcelRead reader can parse it.
        MultipartFile multipartFile = ExcelRead.getMultipartFile(file);
        // 获得原始文件名;如：aaa.xlsx
        String name = multipartFile.getOriginalFilename();
        // 获得文件长度长度；
        long size = multipartFile.getSize();
        if (name == null || ("").equals(name) && size == 0) {
            return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
        }
        // 判断文件名后缀是否合格，是否为.xls
        if (!name.substring(name.lastIndexOf(".")).contains(".xls")) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }
        ExcelRead excelObj = new ExcelRead();
        List<ArrayList<String>> list = excelObj.readExcel(multipartFile);
        // readExcel returning null is reported as a format error.
        if (list == null) {
            return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
        }

        // Rows with fewer cells than the export field list, such as blank rows, are dropped
        // silently and not reported.
        list = list.stream().filter(subList -> subList.size() >= QdRegionExportEntity.EXCEL_FIELDS_GROUP.length).collect(Collectors.toList());

        // codeSets is used to detect repeated codes. The three lists hold rows by code level so
        // they can be written parent-first.
        Set<String> codeSets = new HashSet<>();
        List<QdRegionExportEntity> levelOneList = new LinkedList<>();
        List<QdRegionExportEntity> levelTwoList = new LinkedList<>();
        List<QdRegionExportEntity> levelThreeList = new LinkedList<>();
        for (ArrayList<String> rowData : list) {
            try {
                QdRegionExportEntity region = new QdRegionExportEntity(rowData);
                if (StringUtils.isBlank(region.getRegionName())) {
                    return R.error(I18nUtil.getMessage("export.group.tips.1"));
                }
                if (StringUtils.isBlank(region.getRegionCode())) {
                    return R.error(I18nUtil.getMessage("export.group.tips.2"));
                }

                // A code whose level is not 1, 2 or 3 rejects the whole import and names the code,
                // before anything is written.
                codeSets.add(region.getRegionCode());
                switch (CodeUtils.getLevel(region.getRegionCode())) {
                    case 1:
                        levelOneList.add(region);
                        break;
                    case 2:
                        levelTwoList.add(region);
                        break;
                    case 3:
                        levelThreeList.add(region);
                        break;
                    default:
                        return R.error(I18nUtil.getMessage("export.group.tips.3") + " " + region.getRegionCode());
                }
            } catch (IndexOutOfBoundsException e) {
                return R.error(I18nUtil.getMessage("export.group.tips.12"));
            }
        }
        // A set smaller than the row count means some code repeats. For example, rows with codes
        // 1, 1-1 and 1 give a set of size 2, and the import fails before any write.
        if (codeSets.size() != list.size()) {
            return R.error(I18nUtil.getMessage("export.group.tips.4"));
        }
        Map<String, Long> allCodes = new HashMap<>();
        // importType 1 merges into the existing regions and 2 replaces them all. A blank value
        // becomes 0 and is rejected with its own message.
        int importType = StringUtils.isBlank(map.get("importType").toString()) ? 0 : Integer.parseInt(map.get("importType").toString());
        if (importType == 0) {
            return R.error(I18nUtil.getMessage("export.group.tips.5"));
        } else if (importType == 1) {
            // allCodes maps each code to its id. It starts with every existing row, so new
            // children can attach to parents already in the database as well as to parents from
            // this file.
            List<QdRegionEntity> allRegions = qdRegionService.selectList(null);
            //放入code  id
            for (QdRegionEntity region : allRegions) {
                allCodes.put(region.getRegionCode(), region.getRegionId());
            }

            // A level-one row that matches an existing code updates that row and keeps its id and
            // parent. An unmatched row becomes a new entity. After a successful write, the
            // entity's id is recorded for the levels below.
            for (QdRegionExportEntity one : levelOneList) {
                QdRegionEntity region = qdRegionService.selectOne(new EntityWrapper().eq("region_code", one.getRegionCode()));
                QdRegionEntity regionEntity;
                if (region != null) {
                    regionEntity = getRegionEntity(region, one);
                } else {
                    regionEntity = getRegionEntity(new QdRegionEntity(), one);
                }
                if (qdRegionService.insertOrUpdateAllColumn(regionEntity)) {
                    allCodes.put(regionEntity.getRegionCode(), regionEntity.getRegionId());
                }
            }
            for (QdRegionExportEntity two : levelTwoList) {
                QdRegionEntity region = qdRegionService.selectOne(new EntityWrapper().eq("region_code", two.getRegionCode()));
                QdRegionEntity regionEntity;
                if (region != null) {
                    regionEntity = getRegionEntity(region, two);
                } else {
                    // For a new level-two row, the parent is found by the code CodeUtils derives
                    // from the row's code. A parent missing from allCodes throws RRException, and
                    // under rollbackFor the transaction undoes the rows already written.
                    String parentCode = CodeUtils.getParentCode(two.getRegionCode());
                    if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                        throw new RRException(I18nUtil.getMessage("export.group.tips.6", new Object[]{two.getRegionCode(), parentCode}));
                    }
                    // The parent id is carried as a string on the export entity, and
                    // getRegionEntity parses it back to a Long.
                    two.setParentRegionId(String.valueOf(allCodes.get(parentCode)));
                    regionEntity = getRegionEntity(new QdRegionEntity(), two);
                }
                if (qdRegionService.insertOrUpdateAllColumn(regionEntity)) {
                    allCodes.put(regionEntity.getRegionCode(), regionEntity.getRegionId());
                }
            }
            // Level three runs after level two, so parents written in the loop above are already
            // in allCodes.
            for (QdRegionExportEntity three : levelThreeList) {
                QdRegionEntity region = qdRegionService.selectOne(new EntityWrapper().eq("region_code", three.getRegionCode()));
                QdRegionEntity regionEntity;
                if (region != null) {
                    regionEntity = getRegionEntity(region, three);
                } else {
                    String parentCode = CodeUtils.getParentCode(three.getRegionCode());
                    if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                        throw new RRException(I18nUtil.getMessage("export.group.tips.7", new Object[]{three.getRegionCode(), parentCode}));
                    }
                    three.setParentRegionId(String.valueOf(allCodes.get(parentCode)));
                    regionEntity = getRegionEntity(new QdRegionEntity(), three);
                }
                if (qdRegionService.insertOrUpdateAllColumn(regionEntity)) {
                    allCodes.put(regionEntity.getRegionCode(), regionEntity.getRegionId());
                }
            }
        } else if (importType == 2) {
            // Device-to-code pairs are read before the regions are deleted. Afterwards the old
            // region ids no longer lead to codes, and the codes are what re-link each device to
            // the new row with the same code.
            List<Map<String, String>> deviceAndRegionCode = qdDeviceDao.getDeviceAndRegionCode();

            // A null wrapper deletes every region row.
            if(!qdRegionService.delete(null)) {
                return R.error(I18nUtil.getMessage("export.group.tips.8"));
            }

            // In replace mode every row is new, so plain insert is used and matching existing
            // codes is not needed.
            for (QdRegionExportEntity one : levelOneList) {
                QdRegionEntity regionEntity = getRegionEntity(new QdRegionEntity(), one);
                if (qdRegionService.insert(regionEntity)) {
                    allCodes.put(regionEntity.getRegionCode(), regionEntity.getRegionId());
                }
            }
            for (QdRegionExportEntity two : levelTwoList) {
                String parentCode = CodeUtils.getParentCode(two.getRegionCode());
                if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                    throw new RRException(I18nUtil.getMessage("export.group.tips.6", new Object[]{two.getRegionCode(), parentCode}));
                }
                two.setParentRegionId(String.valueOf(allCodes.get(parentCode)));
                QdRegionEntity regionEntity = getRegionEntity(new QdRegionEntity(), two);
                if (qdRegionService.insert(regionEntity)) {
                    allCodes.put(regionEntity.getRegionCode(), regionEntity.getRegionId());
                }
            }
            for (QdRegionExportEntity three : levelThreeList) {
                String parentCode = CodeUtils.getParentCode(three.getRegionCode());
                if (StringUtils.isBlank(parentCode) || !allCodes.containsKey(parentCode)) {
                    throw new RRException(I18nUtil.getMessage("export.group.tips.7", new Object[]{three.getRegionCode(), parentCode}));
                }
                three.setParentRegionId(String.valueOf(allCodes.get(parentCode)));
                QdRegionEntity regionEntity = getRegionEntity(new QdRegionEntity(), three);
                if (qdRegionService.insert(regionEntity)) {
                    allCodes.put(regionEntity.getRegionCode(), regionEntity.getRegionId());
                }
            }

            List<QdDeviceEntity> updateDevices = new LinkedList<>();
            // Each device is re-linked by its old region code. A device whose code is not in the
            // imported file gets a null region id from getOrDefault.
            for (Map<String, String> snAndCodes : deviceAndRegionCode) {
                String sn = snAndCodes.get("serial_number");
                String code = snAndCodes.get("region_code");
                QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(sn);
                if (deviceEntity == null) {
                    continue;
                }
                deviceEntity.setRegionId(allCodes.getOrDefault(code, null));
                // The cache gets the full updated entity at once. The database gets slim entities
                // carrying only id and region id, sent in one batch after the loop.
                redisUtils.set(RedisKeys.getDeviceKey(sn), deviceEntity);
                QdDeviceEntity device = new QdDeviceEntity();
                device.setDeviceId(deviceEntity.getDeviceId());
                device.setRegionId(deviceEntity.getRegionId());
                updateDevices.add(device);
            }
            // An empty device list skips the batch call, so an import with no bound devices does
            // not fail at this step.
            if (!updateDevices.isEmpty()) {
                if(!qdDeviceService.updateBatchById(updateDevices)) {
                    return R.error(I18nUtil.getMessage("export.group.tips.9"));
                }
            }
        }
        return R.ok();
    }

    /**
     * Copies an imported row onto region. A parent id the entity already has is kept; only a null
     * one is taken from the row, where blank means top-level. Code, name, leader, address fields,
     * status and sort number are always overwritten. Status Y becomes 1 and any other text becomes
     * 2. The sort number is parsed with Integer.parseInt, so non-numeric text throws
     * NumberFormatException and, inside importRegion, rolls the transaction back.
     */
    public static QdRegionEntity getRegionEntity(QdRegionEntity region, QdRegionExportEntity regionExportEntity) {
        if (region.getParentRegionId() == null) {
            if (StringUtils.isBlank(regionExportEntity.getParentRegionId())) {
                region.setParentRegionId(null);
            } else {
                region.setParentRegionId(Long.valueOf(regionExportEntity.getParentRegionId()));
            }
        }
        if (StringUtils.isBlank(region.getRegionCode())) {
            region.setRegionCode(regionExportEntity.getRegionCode());
        }
        region.setRegionCode(regionExportEntity.getRegionCode());
        region.setRegionName(regionExportEntity.getRegionName());
        region.setLeaderName(regionExportEntity.getLeaderName());
        region.setLeaderPhone(regionExportEntity.getLeaderPhone());
        region.setProvince(regionExportEntity.getProvince());
        region.setCity(regionExportEntity.getCity());
        region.setTown(regionExportEntity.getTown());
        region.setAddress(regionExportEntity.getAddress());
        region.setStatus(regionExportEntity.getStatus().equals("Y") ? 1 : 2);
        region.setSortNumber(Integer.parseInt(regionExportEntity.getSortNumber()));
        return region;
    }

    @ApiOperation(value = "下载空模板", notes = "下载空模板")
    @GetMapping("/downloadRegion")
    public void downloadRegion(HttpServletResponse response) {
        // An empty list gives a file with only the header row, using the same headers and fields
        // as the export, so a filled-in template has the layout importRegion reads.
        ExportExcelUtils.export(response, new ArrayList<>(), I18nUtil.getMessage("export.group"), QdRegionExportEntity.getExcelHeaders(), QdRegionExportEntity.EXCEL_FIELDS_GROUP);
    }
}
