/*
 * Manages alarm linkage rules over REST. Each rule ties one of a device's input or output alerts
 * to an output relay or an output alert. List, info, save and update pass straight to the
 * services. Delete first sends a netty command to the device for each linked output or alert and
 * only then removes the rows. Export and import turn rules into spreadsheet rows, with record ids
 * resolved to warnno, child warnno and pno numbers and back again. A two-step copy follows the
 * same idea: selectRedisAlertLinkage caches one device's rules and their numbers in Redis, and
 * addRedisAlertLinkage must run afterwards to rebuild those rules on another device.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exportEntitys.QdAlertLinkageExportEntity;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExcelRead;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisUtils;
import com.jl.common.validator.ValidatorUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertLinkageService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>
 * 告警联动 前端控制器
 * </p>
 *
 */
@Api(tags = "告警联动接口")
@RestController
@RequestMapping("sys/qddevicealertlinkage")
public class QdDeviceAlertLinkageController {
    /**
     * Owns the linkage rows themselves; every endpoint here reads or writes them through this
     * service.
     */
    @Autowired
    private QdDeviceAlertLinkageService qdDeviceAlertLinkageService;

    /**
     * Resolves input-alert triggers by id, or by device, warnno and child warnno when importing or
     * pasting.
     */
    @Autowired
    private QdDeviceAlertInService qdDeviceAlertInService;

    /**
     * Output relays, looked up by id or by device and pno, and switched through
     * nettyUpdateDeviceOutStatus when a relay linkage is deleted.
     */
    @Autowired
    private QdDeviceOutService qdDeviceOutService;

    @Autowired
    private QdDeviceService qdDeviceService;

    /**
     * Serves output alerts in two roles. The import and paste lookups filter on type 1 when the
     * record is the trigger and type 2 when it is the linkage target.
     */
    @Autowired
    private QdDeviceAlertOutService qdDeviceAlertOutService;

    /**
     * Holds the copy buffer shared by selectRedisAlertLinkage and addRedisAlertLinkage.
     */
    @Autowired
    private RedisUtils redisUtils;

    /**
     * @Description 获取告警联动分页列表数据
     * @Param params
     */
    @ApiOperation(value = "获取告警联动列表", notes = "获取告警联动分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params) {
        // The raw query-string map is handed to queryPage unchanged, so any paging or filter keys
        // are left for the service to read.
        PageUtils page = qdDeviceAlertLinkageService.queryPage(params);
        return R.ok().put("page", page);
    }

    /**
     * @Description 根据设备id获取设备所有告警类型
     * @Param deviceId
     * @return R
     */
    @ApiOperation(value = "获取设备所有告警类型", notes = "根据设备id获取设备所有告警类型")
    @GetMapping("/getDeviceAlertList/{deviceId}")
    public R getDeviceAlertList(@PathVariable("deviceId")Long deviceId){
        // The alert types come from the linkage service's selectMapAlertList for this device id;
        // the rows are returned as plain maps.
        List<Map<String,Object>> list = qdDeviceAlertLinkageService.selectMapAlertList(deviceId);
        return R.ok().put("list", list);
    }

    /**
     * @Description 根据设备id获取设备所有联动方式
     * @Param deviceId
     * @return R
     */
    @ApiOperation(value = "获取设备所有联动方式", notes = "根据设备id获取设备所有联动方式")
    @GetMapping("/selectDeviceLinkageList/{deviceId}")
    public R selectDeviceLinkageList(@PathVariable("deviceId")Long deviceId){
        // The linkage options come from the input-alert service, not the linkage service, and are
        // returned as maps under "list".
        List<Map<String,Object>> list = qdDeviceAlertInService.selectDeviceLinkageList(deviceId);
        return R.ok().put("list", list);
    }

    /**
     * @Description 获取告警联动信息
     * @Param id
     * @return R
     */
    @ApiOperation(value = "获取告警联动信息", notes = "根据id获取告警联动信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        // An id with no row puts a null qdDeviceAlertLinkage into an otherwise successful
        // response.
        QdDeviceAlertLinkageEntity qdDeviceAlertLinkage = qdDeviceAlertLinkageService.selectById(id);
        return R.ok().put("qdDeviceAlertLinkage", qdDeviceAlertLinkage);
    }

    /**
     * @Description 保存告警联动信息
     * @Param qdDeviceAlertLinkage
     * @return R
     */
    @Log(moduleType=LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_LINKAGE, actionType = LogActionType.INSERT)
    @ApiOperation(value = "新增告警联动信息", notes = "新增告警联动信息")
    @PostMapping("/save")
    public R save(@RequestBody QdDeviceAlertLinkageEntity qdDeviceAlertLinkage) {
        // The creation time is stamped on the server and replaces any createTime sent in the body;
        // no ValidatorUtils check runs before this insert.
        qdDeviceAlertLinkage.setCreateTime(new Date());
        qdDeviceAlertLinkageService.insert(qdDeviceAlertLinkage);
        return R.ok();
    }

    /**
     * @Description 修改告警联动信息
     * @Param qdDeviceAlertLinkage
     * @return R
     */
    @Log(moduleType=LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_LINKAGE, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改告警联动信息", notes = "修改告警联动信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceAlertLinkageEntity qdDeviceAlertLinkage) {
        // The entity is validated first, so an invalid body stops here and updateAllColumnById
        // never runs.
        ValidatorUtils.validateEntity(qdDeviceAlertLinkage);
        // updateAllColumnById writes every column, so any field left out of the request body is
        // stored as null rather than kept.
        qdDeviceAlertLinkageService.updateAllColumnById(qdDeviceAlertLinkage);
        return R.ok();
    }

    /**
     * @Description 根据id批量删除告警联动信息
     * @Param ids
     * @return R
     */
    @Log(moduleType=LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_LINKAGE, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除告警联动信息", notes = "根据id批量删除告警联动信息")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids) {
        // Each rule is loaded before deletion so its linked hardware can be switched back while
        // the linkage id is still known.
        for (Long id :ids){
            QdDeviceAlertLinkageEntity e = qdDeviceAlertLinkageService.selectById(id);
            // Input alerts (1) and output alerts (2) take the same actions here, so only the
            // linkage type decides which helper runs; a rule with any other alert type is deleted
            // without a device command.
            if(e.getAlertType() == 1){
                // 门禁告警
                if (e.getLinkageType() == 2){
                    // 门禁联动
                    // 把联动好的门禁关了
                    deviceAlertInLinkageOut(e, 2);
                }
                // For relay linkages the helper is passed 1 as the relay state; for alert-output
                // linkages it is passed 2 as the switch value.
                if (e.getLinkageType() ==1){
                    // 输出继电器联动
                    // 把联动的输出继电器关闭了
                    deviceAlertInLinkageIn(e, 1);
                }
            }else if(e.getAlertType() == 2){
                // Same as the input-alert branch above: linkage type 2 goes to
                // deviceAlertInLinkageOut with switch value 2.
                if(e.getLinkageType() ==2){
                    // 门禁联动 该门禁关闭
                    deviceAlertInLinkageOut(e, 2);
                }
                // Linkage type 1 goes to deviceAlertInLinkageIn with state 1, as in the
                // input-alert branch.
                if(e.getLinkageType() ==1){
                    // 输出继电器联动
                    // 把联动的设备的输出继电器关闭了
                    deviceAlertInLinkageIn(e, 1);
                }
            }
        }

        // All rows are removed in one batch after the loop, whether or not each device command
        // reported success.
        qdDeviceAlertLinkageService.deleteBatchIds(Arrays.asList(ids));
        return R.ok();
    }

    /**
     * Switches the output alert named by the rule's linkageId and, only when the netty call
     * returns true, saves state 0 on that record. The command targets the serial number stored on
     * the linkage rule, not one read from the alert-out record.
     */
    public void deviceAlertInLinkageOut(QdDeviceAlertLinkageEntity e, int switchs){
        // 門禁联动 该门禁关闭
        List<QdDeviceAlertOutEntity> deviceAlertOutEntityList = qdDeviceAlertOutService.selectList(new EntityWrapper<QdDeviceAlertOutEntity>().eq("id", e.getLinkageId()));
        // The query filters on the primary key, so at most the first match is used; an empty
        // result means no command is sent.
        if (!CollectionUtils.isEmpty(deviceAlertOutEntityList)){
            if (qdDeviceAlertOutService.nettyUpdateAlertOutSwitch(e.getSerialNumber(), 2,  deviceAlertOutEntityList.get(0).getWarnno(), switchs)){
                deviceAlertOutEntityList.get(0).setState(0);
                qdDeviceAlertOutService.updateById(deviceAlertOutEntityList.get(0));
            }
        }
    }

    /**
     * Sends the given state to the relay the rule points at and, only when the device reports
     * success, stores status 1 on that relay. The serial number and pno are read from the relay
     * record itself.
     */
    public void deviceAlertInLinkageIn(QdDeviceAlertLinkageEntity e, int state){
        // 输出继电器联动
        // 把联动的输出继电器关闭
        QdDeviceOutEntity deviceOutEntity = qdDeviceOutService.selectById(e.getLinkageId());
        // The relay is fetched by primary key from linkageId with no empty-result check before it
        // is used.
        if (qdDeviceOutService.nettyUpdateDeviceOutStatus(deviceOutEntity.getSerialNumber(),deviceOutEntity.getPno(), state)){
            deviceOutEntity.setStatus(1);
            qdDeviceOutService.updateById(deviceOutEntity);
        }
    }

    /**
     * @Description 导出告警联动数据
     * @Param  response
     * @param deviceId
     * @return void
     */
    @Log(moduleType=LogModuleType.DEVICE, title=LogTitleType.DEVICE_ALERT_LINKAGE, actionType= LogActionType.EXPORT)
    @ApiOperation(value = "导出告警联动数据", notes = "导出告警联动数据")
    @GetMapping("/alertLinkageExport/{deviceId}")
    public void alertLinkageExport(@PathVariable(value = "deviceId") Long deviceId, HttpServletResponse response) {
        // Every rule of the device is read in one query; the lookups below then run one by one for
        // each rule.
        List<QdDeviceAlertLinkageEntity> alertLinkageList = qdDeviceAlertLinkageService.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>().eq("device_id", deviceId));

        List<QdAlertLinkageExportEntity> exportList = new ArrayList<>();
        // Inside this lambda, return skips only the current rule. A rule whose trigger or target
        // record no longer exists is left out of the file without any error.
        alertLinkageList.forEach((alertLinkage) -> {

            // childWarnNo stays empty for output-alert triggers, because only input alerts carry a
            // child warnno.
            String warnNo = "";
            String childWarnNo = "";
            // Alert type 1 reads the input-alert table; any other value is treated as an output
            // alert.
            if (alertLinkage.getAlertType() == 1){
                QdDeviceAlertInEntity qdDeviceAlertInEntity = qdDeviceAlertInService.selectById(alertLinkage.getAlertId());
                if (qdDeviceAlertInEntity == null){
                    return;
                }
                warnNo = qdDeviceAlertInEntity.getWarnno();
                childWarnNo = qdDeviceAlertInEntity.getChildWarnno();
            }else {
                QdDeviceAlertOutEntity alert = qdDeviceAlertOutService.selectById(alertLinkage.getAlertId());
                if (alert == null){
                    return;
                }
                warnNo = alert.getWarnno();

            }

            String linkageWarnNo = "";

            // A relay target is written as its pno and an alert-output target as its warnno, both
            // in the linkageWarnNo column. Import reads that column back according to linkageType.
            if (alertLinkage.getLinkageType() == 1){
                QdDeviceOutEntity outEntity = qdDeviceOutService.selectById(alertLinkage.getLinkageId());
                if (outEntity == null){
                    return;
                }
                linkageWarnNo = outEntity.getPno().toString();
            }else {
                QdDeviceAlertOutEntity alertOutEntity = qdDeviceAlertOutService.selectById(alertLinkage.getLinkageId());
                if (alertOutEntity == null){
                    return;
                }
                linkageWarnNo = alertOutEntity.getWarnno();
            }

            // The numeric type codes are written as strings so that import can compare them with
            // "1" and pass them to Integer.valueOf.
            QdAlertLinkageExportEntity build = QdAlertLinkageExportEntity.builder()
                    .serialNumber(alertLinkage.getSerialNumber())
                    .alertType(alertLinkage.getAlertType().toString())
                    .warnNo(warnNo)
                    .childWarnNo(childWarnNo)
                    .alertName(alertLinkage.getAlertName())
                    .linkageType(alertLinkage.getLinkageType().toString())
                    .linkageWarnNo(linkageWarnNo)
                    .linkageName(alertLinkage.getLinkageName())
                    .operationType(alertLinkage.getOperationType().toString())
                    .build();

            // The exportList order follows the query result, minus any skipped rules.
            exportList.add(build);
        });
        // 文件名
        String fileName = I18nUtil.getMessage("device.menu.alertLinkage") + DateUtils.format(new Date(), "yyyyMMddHHmmsss");
        // 标题
        String[] headers = new String[]{ I18nUtil.getMessage("export.device.1"), I18nUtil.getMessage("alert.list.11"), I18nUtil.getMessage("export.alert.linkage.1"), I18nUtil.getMessage("export.alert.linkage.2"),
                I18nUtil.getMessage("export.alert.linkage.3"), I18nUtil.getMessage("export.alert.linkage.4"), I18nUtil.getMessage("export.alert.linkage.5"), I18nUtil.getMessage("deviceDetail.out.Linkage.mode"), I18nUtil.getMessage("export.operation.4")};
        // 属性字段数组
        String[] fields = new String[]{"serialNumber", "alertType", "warnNo", "childWarnNo", "alertName", "linkageType", "linkageWarnNo", "linkageName", "operationType"};
        // 导出
        ExportExcelUtils.export(response, exportList, fileName, headers, fields);
    }




    /**
     * @Description 导入告警联动
     * @Param  map
     * @return R
     */
    @Log(moduleType=LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_LINKAGE, actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入告警联动", notes = "导入告警联动数据")
    @PostMapping("/alertLinkageImport")
    public R alertLinkageImport(@RequestParam Map<String, Object> map) throws IOException {
        // 获取设备id
        String deviceId = map.get("deviceId").toString();
        // 获取文件存放地址
        String baseDir = System.getProperty("user.dir");
        // The url parameter is appended to the working directory as a relative path. After
        // normalisation the result must stay under that directory; for example, a url of
        // "/../x.xls" resolves outside it and is rejected with the import-failed message.
        String filePath = baseDir + map.get("url");
        Path basePath = Paths.get(baseDir).toAbsolutePath().normalize();
        Path targetPath = Paths.get(filePath).toAbsolutePath().normalize();
        if (!targetPath.startsWith(basePath)) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }
        File file = targetPath.toFile();
        // 根据地址获取multipartFile文件对象
        MultipartFile multipartFile = ExcelRead.getMultipartFile(file);
        // 获取文件名称和文件大小,用于判断数据导入文件是否为空,文件类型是否符合要求
        String name = multipartFile.getOriginalFilename();
        // The empty check returns an error when the name is null, or when the name is empty and
        // the size is 0.
        long size = multipartFile.getSize();
        if (null == name || "".equals(name) && size == 0) {
            return R.error(I18nUtil.getMessage("the.file.content.is.empty"));
        }
        // 获取到文件拓展名
        String xlsType = name.substring(name.lastIndexOf("."));
        // contains(".xls") accepts both ".xls" and ".xlsx" extensions; anything else fails before
        // the workbook is read.
        if (!xlsType.contains(".xls")) {
            return R.error(I18nUtil.getMessage("the.import.failed"));
        }
        // A null result from readExcel is reported as a format error; each inner list holds one
        // row's cells.
        List<ArrayList<String>> list = new ExcelRead().readExcel(multipartFile);
        if (list == null) {
            return R.error(I18nUtil.getMessage("the.file.format.is.incorrect"));
        }
        // Rules are collected here and inserted only after every row has resolved.
        List<QdDeviceAlertLinkageEntity> linkageEntities = new ArrayList<>();
        // 处理原数据
        QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
        // Every unresolved row adds a serial-number-prefixed message, and any message at all
        // blocks the whole import.
        StringBuilder errorMsg = new StringBuilder();
        // An exception thrown while a row is processed, such as Integer.valueOf on a non-numeric
        // type cell, ends the import with the messages gathered so far, and nothing is inserted.
        try {
            list.forEach(cells ->{
                // Cells are mapped through the same entity that alertLinkageExport writes, so an
                // exported file can be imported again.
                QdAlertLinkageExportEntity row = new QdAlertLinkageExportEntity(cells);
                Long alertId;
                // 获取告警id
                // 告警类型 1.输入告警 2.输出告警
                if ("1".equals(row.getAlertType())) {
                    // 输入告警
                    QdDeviceAlertInEntity alertIn = qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>().eq("device_id", deviceEntity.getDeviceId()).eq("warnno", row.getWarnNo()).eq("child_warnno", row.getChildWarnNo()));

                    // The lookup matches device, warnno and child warnno. No match means the alert
                    // does not exist on this device, so the row is reported and skipped.
                    if (alertIn == null) {
                        errorMsg.append(deviceEntity.getSerialNumber() + ":" + I18nUtil.getMessage("export.alert.linkage.6") + "-" + row.getAlertName());
                        return;
                    }
                    alertId = alertIn.getId();
                }else {
                    //输出告警
                    QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutService.selectOne(new EntityWrapper<QdDeviceAlertOutEntity>().eq("device_id", deviceEntity.getDeviceId()).eq("warnno", row.getWarnNo()).eq("type", 1));
                    // Output-alert triggers are matched on warnno with type 1 only; an alert with
                    // the same warnno but another type does not count.
                    if (alertOut == null) {
                        errorMsg.append(deviceEntity.getSerialNumber() + ":" + I18nUtil.getMessage("export.alert.linkage.6") + "-" + row.getAlertName());
                        return;
                    }
                    alertId = alertOut.getId();
                }

                // 获取联动id
                Long linkageId;
                // 联动方式 1.输出继电器 2.输出告警
                if ("1".equals(row.getLinkageType())) {
                    //  输出继电器
                    QdDeviceOutEntity out = qdDeviceOutService.selectOne(new EntityWrapper<QdDeviceOutEntity>().eq("device_id", deviceEntity.getDeviceId()).eq("pno", row.getLinkageWarnNo()));
                    // Relay targets are matched by pno on this device, using the linkageWarnNo
                    // cell.
                    if (out == null) {
                        errorMsg.append(deviceEntity.getSerialNumber() + ":" + I18nUtil.getMessage("export.alert.linkage.6") + "-" + row.getAlertName());
                        return;
                    }
                    linkageId = out.getId();
                }else{
                    // 输出告警
                    QdDeviceAlertOutEntity alertOut = qdDeviceAlertOutService.selectOne(new EntityWrapper<QdDeviceAlertOutEntity>().eq("device_id", deviceEntity.getDeviceId()).eq("warnno", row.getLinkageWarnNo()).eq("type", 2));
                    // Alert-output targets are matched with type 2, which is kept apart from the
                    // type 1 used for triggers above.
                    if (alertOut == null) {
                        errorMsg.append(deviceEntity.getSerialNumber() + ":" + I18nUtil.getMessage("export.alert.linkage.6") + "-" + row.getAlertName());
                        return;
                    }
                    linkageId = alertOut.getId();
                }

                // Device id and serial number come from the target device, not from the file. A
                // file taken from one device can therefore be loaded onto another, provided the
                // warnno and pno values line up.
                QdDeviceAlertLinkageEntity linkage = new QdDeviceAlertLinkageEntity();
                linkage.setDeviceId(deviceEntity.getDeviceId());
                linkage.setSerialNumber(deviceEntity.getSerialNumber());
                linkage.setAlertType(Integer.valueOf(row.getAlertType()));
                linkage.setAlertId(alertId);
                linkage.setAlertName(row.getAlertName());
                linkage.setLinkageType(Integer.valueOf(row.getLinkageType()));
                // linkageId is stored as a string, as the setter here requires.
                linkage.setLinkageId(linkageId.toString());
                linkage.setLinkageName(row.getLinkageName());
                linkage.setOperationType(Integer.valueOf(row.getOperationType()));
                linkageEntities.add(linkage);

            });
        } catch (Exception e) {
            return R.error(errorMsg.toString());
        }

        // The import is all or nothing: a single unresolved row returns every message, and no rows
        // are inserted.
        if (errorMsg.length() > 0) {
            return R.error(errorMsg.toString());
        }
        // An empty sheet leaves the list empty; the call then still succeeds without inserting
        // anything.
        if (!CollectionUtils.isEmpty(linkageEntities)) {
            qdDeviceAlertLinkageService.insertBatch(linkageEntities);
        }
        return R.ok();




    }


    /**
     * @Description 根据设备id将告警联动数据保存到缓存
     * @Param deviceId
     * @return R
     */
    @Log(moduleType=LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_LINKAGE, actionType = LogActionType.EXPORT)
    @ApiOperation(value = "保存告警联动数据", notes = "根据设备id保存告警联动数据")
    @GetMapping("/selectRedisAlertLinkage/{deviceId}")
    public R selectRedisAlertLinkage(@PathVariable(value = "deviceId")Long deviceId){
        // This fixed key and its "_"-suffixed keys form the single copy buffer that
        // addRedisAlertLinkage reads.
        String key = "jdyx_alertLinkage";

        // 获取该设备的所有门禁联动(输入告警和输出告警)
        List<QdDeviceAlertLinkageEntity> list = qdDeviceAlertLinkageService.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>().eq("device_id", deviceId));

        // A device with no rules returns early, so the buffer from an earlier copy stays in place.
        if (CollectionUtils.isEmpty(list)){
            return R.ok();
        }

        // Each linkage's cached alert and output keys carry its index i in the list stored under
        // key, so addRedisAlertLinkage can look them up by the same index. The keys of an earlier
        // copy go first, so a skipped entry (continue) leaves its index-suffixed keys unset.
        redisUtils.deleteKeysWithPrefix(key + "_");
        // Index i must match the position of the rule in the list written under key at the end.
        // For example, the fourth rule, with alert type 1 and linkage type 2, writes alertIn_3 and
        // linkageOut_3.
        for (int i = 0; i < list.size(); i++) {
            // An input-alert trigger caches a two-element JSON array [warnno, childWarnno]; the
            // paste step requires exactly two elements.
            if (list.get(i).getAlertType() == 1){
                // 输入告警
                QdDeviceAlertInEntity deviceAlertInEntity = qdDeviceAlertInService.selectById(list.get(i).getAlertId());
                if (deviceAlertInEntity == null){
                    continue;
                }
                redisUtils.set("jdyx_alertLinkage_alertIn_"+i, JSONArray.fromObject(new String[]{deviceAlertInEntity.getWarnno(), deviceAlertInEntity.getChildWarnno()}));
            }else {
                // 输出告警
                QdDeviceAlertOutEntity deviceAlertOutEntity = qdDeviceAlertOutService.selectById(list.get(i).getAlertId());
                if (deviceAlertOutEntity == null){
                    continue;
                }
                redisUtils.set("jdyx_alertLinkage_alertOut_"+i, deviceAlertOutEntity.getWarnno());
            }
            // The target lookup runs only when the trigger was found, because continue skips the
            // rest of this rule.
            if (list.get(i).getLinkageType() == 1){
                // 输出继电器
                QdDeviceOutEntity deviceOutEntity = qdDeviceOutService.selectById(list.get(i).getLinkageId());
                if (deviceOutEntity == null){
                    continue;
                }
                // The relay's pno is cached; the paste step matches it against the target device's
                // relays.
                redisUtils.set("jdyx_alertLinkage_deviceOut_"+i, deviceOutEntity.getPno());
            }else {
                QdDeviceAlertOutEntity deviceAlertOutEntity = qdDeviceAlertOutService.selectById(list.get(i).getLinkageId());
                if (deviceAlertOutEntity == null){
                    continue;
                }
                // Its own key, so an output-alert trigger at the same index keeps its warnno.
                redisUtils.set("jdyx_alertLinkage_linkageOut_"+i, deviceAlertOutEntity.getWarnno());
            }
        }

        // The full linkage list is written last, under a fixed key with no device id. A later call
        // for any device replaces it.
        redisUtils.set(key, list);
        // The response carries no data; the copy lives only in Redis until the next call
        // overwrites it.
        return R.ok();
    }


    /**
     * @Description 导入告警联动数据
     * @Param deviceId
     * @return R
     */
    @Log(moduleType=LogModuleType.DEVICE, title = LogTitleType.DEVICE_ALERT_LINKAGE, actionType = LogActionType.IMPORT)
    @ApiOperation(value = "导入告警联动数据", notes = "根据设备id导入告警联动数据")
    @GetMapping("/addRedisAlertLinkage/{deviceId}")
    public R addRedisAlertLinkage(@PathVariable(value = "deviceId")Long deviceId) throws InvocationTargetException, IllegalAccessException {
        String key = "jdyx_alertLinkage";
        // The value is read as a string and parsed below as the list of rule maps written by
        // selectRedisAlertLinkage.
        String s = redisUtils.get(key);
        if (s == null || s.trim().isEmpty()){
            return R.error(I18nUtil.getMessage("device.not.data"));
        }
        // Each element keeps the field names of the linkage entity, so it can be turned back into
        // one.
        List<Map<String, Object>> list =  JSONArray.fromObject(s);
        // 获取需要导入的设备
        QdDeviceEntity deviceEntity = qdDeviceService.selectById(deviceId);
        // Entries are rebuilt for the target device by matching warnno, child warnno or pno from
        // the cache. Only the ids of the source device are replaced. If no match is found, the
        // entry is skipped.
        for (int i = 0; i < list.size(); i++) {

            String jsonStr = JSONObject.toJSONString(list.get(i));
            JSONObject.parseObject(jsonStr, QdDeviceAlertLinkageEntity.class);

            // A fastjson round trip turns each map into an entity that still holds the source
            // device's ids; those ids are overwritten below.
            QdDeviceAlertLinkageEntity e =  JSONObject.parseObject(JSONObject.toJSONString(list.get(i)), QdDeviceAlertLinkageEntity.class);
            // The alert type read from the cached rule chooses which index-suffixed key holds its
            // trigger numbers.
            if (e.getAlertType() == 1){
                // 输入告警
                List<String> strings = JSONArray.fromObject(redisUtils.get("jdyx_alertLinkage_alertIn_"+i));
                // A missing or malformed alertIn_i entry skips this rule; the remaining rules are
                // still processed.
                if (CollectionUtils.isEmpty(strings) || strings.size() != 2){
                    continue ;
                }
                // 获取告警id
                QdDeviceAlertInEntity deviceAlertInEntity  = qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>().eq("device_id", deviceId).eq("warnno", strings.get(0)).eq("child_warnno", strings.get(1)));
                if (deviceAlertInEntity == null){
                    continue;
                }
                e.setAlertId(deviceAlertInEntity.getId());
            }else {
                // 输出告警
                String alertId = redisUtils.get("jdyx_alertLinkage_alertOut_"+i);
                // A missing alertOut_i value skips the rule, which happens when the source rule's
                // trigger was not found during the copy.
                if (alertId == null || alertId.trim().isEmpty()){
                    continue ;
                }
                // 获取告警id
                QdDeviceAlertOutEntity deviceAlertOutEntity  = qdDeviceAlertOutService.selectOne(new EntityWrapper<QdDeviceAlertOutEntity>().eq("device_id", deviceId).eq("type", 1).eq("warnno", alertId));
                if (deviceAlertOutEntity == null){
                    continue;
                }
                e.setAlertId(deviceAlertOutEntity.getId());

            }
            // Unlike a missing trigger key, which skips only that rule, a missing target key ends
            // the whole request with an error. Rules already inserted earlier in this loop remain.
            if (e.getLinkageType() == 1){
                // 输出继电器
                String pon = redisUtils.get("jdyx_alertLinkage_deviceOut_"+i);
                if (pon == null || pon.trim().isEmpty()){
                    return R.error("数据发生错误!");
                }
                // The cached pno must exist among the target device's relays; the next check skips
                // the rule otherwise.
                QdDeviceOutEntity deviceOutEntity = qdDeviceOutService.selectOne(new EntityWrapper<QdDeviceOutEntity>().eq("device_id", deviceId).eq("pno", pon));
                // An entry whose pno has no output on the target device is skipped.
                if (deviceOutEntity == null){
                    continue;
                }
                e.setLinkageId(deviceOutEntity.getId() + "");
            }else {
                // 输出告警
                String pon = redisUtils.get("jdyx_alertLinkage_linkageOut_"+i);
                // Alert-output targets are read from the linkageOut key, so they never clash with
                // an output-alert trigger cached at the same index.
                if (pon == null || pon.trim().isEmpty()){
                    return R.error("数据发生错误!");
                }
                // The target match uses type 2, which mirrors the import lookup for alert-output
                // targets.
                QdDeviceAlertOutEntity deviceAlertOutEntity = qdDeviceAlertOutService.selectOne(new EntityWrapper<QdDeviceAlertOutEntity>().eq("device_id", deviceId).eq("type", 2).eq("warnno", pon));
                if (deviceAlertOutEntity == null){
                    continue;
                }
                e.setLinkageId(deviceAlertOutEntity.getId().toString());
            }

            // 重置id 和 设备信息
            e.setId(null);
            e.setDeviceId(deviceEntity.getDeviceId());
            e.setSerialNumber(deviceEntity.getSerialNumber());
            e.setCreateTime(new Date());
            // Each rule is inserted as soon as it resolves, so a later error return leaves a
            // partial copy on the target device.
            qdDeviceAlertLinkageService.insert(e);
        }
        return R.ok();
    }

}
