/*
 * Manages registered terminals over REST: paged listing, lookup, logged insert, update and delete,
 * assignment to a region, and toggling of the patrol flag for selected or all terminals. Terminals
 * enter the table in two ways: copied from discovered terminal records sent as JSON, or read from
 * an uploaded Excel file in the server's working directory. Deleting a terminal also removes
 * device camera rows whose "ip" equals the terminal's IP address. The column order in
 * EXCEL_TERMINAL_FIELDS, the localized headers and the import's cell indexes must stay aligned,
 * because the template download and the import both depend on that order.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdTerminalAllEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdTerminalService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;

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
 * 终端管理
 */
@Api(tags = "终端管理接口")
@RestController
@AllArgsConstructor
@RequestMapping("sys/qdTerminal")
public class QdTerminalController {

    /**
     * Holds the terminal records that every endpoint reads or writes.
     */
    private final QdTerminalService qdTerminalService;
    /**
     * Used only by delete, to remove camera rows tied to a terminal's IP address.
     */
    private final QdDeviceCameraService qdDeviceCameraService;

    /**
     * Entity property names in template column order; index 0 to 5 here matches header index 0 to
     * 5 and the cell indexes read by terminalImport.
     */
    public static final String[] EXCEL_TERMINAL_FIELDS = {
            "ipAddress",
            "name",
            "terminalType",
            "macAddress",
            "model",
            "address"
    };

    /**
     * 分页查询所有数据
     *
     * @param params 查询实体
     * @return 所有数据
     */
    @RequestMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        PageUtils page = qdTerminalService.queryPage(params);

        return R.ok().put("page", page);
    }


    /**
     * 信息
     */
    @RequestMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdTerminalEntity qdTerminalEntity = qdTerminalService.selectById(id);

        return R.ok().put("qdTerminalEntity", qdTerminalEntity);
    }

    /**
     * 保存
     */
    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL,actionType = LogActionType.INSERT)
    @RequestMapping("/save")
    public R save(@RequestBody QdTerminalEntity qdTerminalEntity) {
        qdTerminalService.insert(qdTerminalEntity);

        return R.ok();
    }

    /**
     * 添加终端到某一域内
     */
    @PostMapping("/addTerminalRegion")
    public R addTerminalRegion(@RequestBody Map<String,Object> map) {
        // Expects a body such as {"terminalIds": ["4", "9"], "regionId": 2}; the region value is
        // turned into a string before parsing, so both 2 and "2" give region 2.
        List<String> terminalIds = (List<String>)map.get("terminalIds");
        Long regionId = Long.valueOf(map.get("regionId") + "");
        for (String terminalId:terminalIds) {
            QdTerminalEntity entity = qdTerminalService.selectById(terminalId);
            // Ids with no matching terminal are skipped silently and the others are still moved.
            if(entity == null) continue;
            entity.setRegionId(regionId);
            // Each terminal is updated on its own, so the region change is not applied as one
            // batch.
            qdTerminalService.updateById(entity);
        }

        return R.ok();
    }

    /**
     * 修改
     */
    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL,actionType = LogActionType.UPDATE)
    @RequestMapping("/update")
    public R update(@RequestBody QdTerminalEntity qdTerminalEntity) {
        qdTerminalService.updateById(qdTerminalEntity);

        return R.ok();
    }

    /**
     * 删除
     */
    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL,actionType = LogActionType.DELETE)
    @RequestMapping("/delete")
    public R delete(@RequestBody Long[] ids) {
        // Camera rows are removed for each terminal before the terminal rows themselves, because
        // the terminal's IP address can no longer be read once its row is gone.
        for (Long id : ids) {
            QdTerminalEntity terminalEntity = qdTerminalService.selectById(id);
            qdDeviceCameraService.delete(new EntityWrapper().eq("ip",terminalEntity.getIpAddress()));
        }
        qdTerminalService.deleteBatchIds(Arrays.asList(ids));

        return R.ok();
    }

    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL,actionType = LogActionType.ENTER)
    @ApiOperation(value = "终端设备录入", notes = "终端设备加入系统中")
    @PostMapping("/addTerminal")
    public R addTerminal(@RequestBody List<QdTerminalAllEntity> list) {

        // Items are inserted one at a time, so when the third MAC already exists, the first two
        // stay inserted and the error names the duplicate MAC.
        for (QdTerminalAllEntity entity :list) {
            // The check reads the database after earlier inserts from this request, so a MAC
            // repeated inside the list is also reported as a duplicate.
            QdTerminalEntity terminalEntity = qdTerminalService.selectOne(new EntityWrapper<QdTerminalEntity>().eq("mac_address",entity.getMacAddress()));
            if (terminalEntity != null) {
                return R.error(I18nUtil.getMessage("terminal.mac.not.repeat") + ": " + terminalEntity.getMacAddress());
            }
            // Only IP, MAC, model, name, terminal type and type are copied from the discovered
            // record; the creation time is set to now.
            terminalEntity = new QdTerminalEntity();
            terminalEntity.setIpAddress(entity.getIpAddress());
            terminalEntity.setMacAddress(entity.getMacAddress());
            terminalEntity.setModel(entity.getModel());
            terminalEntity.setName(entity.getName());
            terminalEntity.setTerminalType(entity.getTerminalType());
            terminalEntity.setType(entity.getType());
            terminalEntity.setCreateTime(new Date());
            qdTerminalService.insert(terminalEntity);
        }

        return R.ok();
    }


    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL,actionType = LogActionType.SWITCH_PATROL_STATUS)
    @ApiOperation(value = "操作终端设备巡检状态", notes = "根据id操作终端设备巡检状态")
    @PostMapping("/updateTerminalPatrol/{type}")
    @Transactional
    public R updateTerminalPatrol(@RequestBody Long[] terminalIds, @PathVariable(value = "type") Integer type) {
        List<QdTerminalEntity> entities = new ArrayList<>();
        // An empty id array means "all terminals": every row is loaded and given the new patrol
        // value, so [] with type 1 sets patrol to 1 everywhere.
        if (terminalIds.length == 0) {
            // 全部操作
            List<QdTerminalEntity> list = qdTerminalService.selectList(new EntityWrapper<>());
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPatrol(type);
                entities.add(list.get(i));
            }
        } else {
            // 局部操作
            for (int i = 0; i < terminalIds.length; i++) {
                QdTerminalEntity entity = qdTerminalService.selectById(terminalIds[i]);
                entity.setPatrol(type);
                entities.add(entity);
            }
        }

        // Calling the batch update is skipped when there are no rows, for example when the
        // terminal table is empty.
        if (entities.size() > 0) {
            qdTerminalService.updateBatchById(entities);
        }

        return R.ok().put("str", "success!");
    }


    @ApiOperation(value = "下载空模板", notes = "下载空模板")
    @GetMapping("/downloadTerminalTemplate")
    public void downloadTerminalTemplate(HttpServletResponse response) {
        // Exporting an empty data list produces a file that holds only the localized header row,
        // used as the import template.
        ExportExcelUtils.export(response, new ArrayList<>(), I18nUtil.getMessage("terminal.1"),
                getExcelTerminalHeaders(), EXCEL_TERMINAL_FIELDS);
    }

    @Log(moduleType = LogModuleType.TEMINAL,title = LogTitleType.TERMINAL,actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入终端设备", notes = "导入终端设备")
    @PostMapping("/terminalImport")
    public R terminalImport(@RequestParam Map<String, Object> map) throws IOException {

        // The "url" parameter is appended to the process working directory, so "/upload/t.xlsx"
        // resolves to a file under that directory.
        String baseDir = System.getProperty("user.dir");
        String filePath = baseDir + map.get("url");
        File baseFolder = new File(baseDir).getCanonicalFile();
        File file = new File(filePath).getCanonicalFile();
        // Both paths are made canonical before comparison, so a value such as "/../x.xlsx" that
        // resolves outside the working directory is rejected.
        if (!file.toPath().startsWith(baseFolder.toPath())) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }
        MultipartFile multipartFile = ExcelRead.getMultipartFile(file);
        String name = multipartFile.getOriginalFilename();
        long size = multipartFile.getSize();
        if (name == null || ("").equals(name) && size == 0) {
            return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
        }

        // Only the part from the last dot is checked for ".xls", so both "a.xls" and "a.xlsx" pass
        // while "a.csv" fails.
        if(!name.substring(name.lastIndexOf(".")).contains(".xls")){
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }

        ExcelRead excelRead = new ExcelRead();
        List<ArrayList<String>> list = excelRead.readExcel(multipartFile);

        // A null result from the reader is reported as a wrong file format.
        if(list == null){
            return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
        }

        StringBuilder str = new StringBuilder();
        List<QdTerminalEntity> terminalList = new ArrayList<>();

        list.forEach(e->{
            // Rows whose first cell (the IP address) is blank are skipped, which drops empty
            // trailing lines.
            if(e.get(0) == null || e.get(0).trim().isEmpty()){
                return;
            }
            // A row whose IP address already exists in the database is skipped instead of updated.
            QdTerminalEntity terminalEntity = qdTerminalService.selectOne(new EntityWrapper<QdTerminalEntity>().eq("ip_address",e.get(0)));
            if(terminalEntity!=null){
                return;
            }

            terminalEntity = new QdTerminalEntity();
            // Cells 0 to 5 map to IP, name, terminal type, MAC, model and address, the same order
            // as EXCEL_TERMINAL_FIELDS.
            terminalEntity.setIpAddress(e.get(0));
            terminalEntity.setName(e.get(1));
            terminalEntity.setTerminalType(e.get(2));
            terminalEntity.setMacAddress(e.get(3));
            terminalEntity.setModel(e.get(4));
            terminalEntity.setAddress(e.get(5));
            terminalList.add(terminalEntity);
        });

        // All new rows are inserted in one batch; when every row was skipped, a plain error
        // without a message is returned.
        if(terminalList.size()>0){
            qdTerminalService.insertBatch(terminalList);
            return R.ok();
        }
        return R.error();
    }

    /**
     * The header order matches EXCEL_TERMINAL_FIELDS; the locale is read once so all six labels
     * use the same language, and the MAC column label stays the same in every locale.
     */
    public static String[] getExcelTerminalHeaders() {
        Locale local = I18nUtil.getLocal();
        return new String[]{
                I18nUtil.getMessage("export.device.2", local),
                I18nUtil.getMessage("alert.list.15", local),
                I18nUtil.getMessage("terminalAll.2", local),
                "MAC",
                I18nUtil.getMessage("terminal.2", local),
                I18nUtil.getMessage("address", local)
        };
    }
}
