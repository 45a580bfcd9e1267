/*
 * Serves REST endpoints for a device's protocol-port isolation and physical-port isolation, and
 * keeps per-link rows in the quarantine table in step with commands sent to the device. Each write
 * endpoint first resolves the device to get its serial number. It then hands a command string to a
 * service netty method, and only when that call returns true does it update the stored rows. The
 * list endpoint creates the rows on first use: eight links, each with a type 1 row (updated by
 * setAgreement) and a type 2 row (updated by setQuarantine), which are later looked up by
 * device_id, link and type. The query endpoints only trigger a device query and report the boolean
 * result of that call.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDevicePbxQuarantineEntity;
import com.jl.modules.sys.service.QdDevicePbxQuarantineService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 设备端口隔离表 前端控制器
 * </p>
 *
 */
@Api(tags="协议端口隔离接口")
@AllArgsConstructor
@RestController
@RequestMapping("sys/qddevicepbxquarantine")
@Slf4j
public class QdDevicePbxQuarantineController {

    /**
     * Injected through the Lombok-generated constructor. The quarantine service stores the link
     * rows and sends agreement commands, the pbx service sends physical-isolation commands, and
     * the device service resolves the serial number used to address the device.
     */
    private final QdDevicePbxQuarantineService qdDevicePbxQuarantineService;
    private final QdDevicePbxService qdDevicePbxService;
    private final QdDeviceService qdDeviceService;

    /**
     * 列表
     */
    @ApiOperation(value = "获取协议端口列表", notes = "根据设备id获取协议端口分页列表数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "deviceId", value = "设备id", required = true)
    })
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params){
        // Looks for existing rows of the device, and an empty result triggers seeding of the
        // default set below, so once a device has rows they are not seeded again.
        List<QdDevicePbxQuarantineEntity> qdDevicePbxQuarantineEntities = qdDevicePbxQuarantineService.selectList(new EntityWrapper<QdDevicePbxQuarantineEntity>().eq("device_id",params.get("deviceId")));
        if (qdDevicePbxQuarantineEntities.isEmpty()) {
            // deviceId arrives as a query-string value, so it is cast to String before parsing;
            // the loaded device supplies the id and serial number copied into every seeded row.
            Long deviceId = Long.parseLong((String) params.get("deviceId"));
            QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
            // Creates links 1 to 8 with two rows per link, 16 inserts in all, all with status 0
            // and link info "-", the same placeholder setAgreement writes when no port is given.
            for (int i = 0; i < 8; i++) {
                QdDevicePbxQuarantineEntity q = new QdDevicePbxQuarantineEntity();
                q.setDeviceId(qdDeviceEntity.getDeviceId());
                q.setSerialNumber(qdDeviceEntity.getSerialNumber());
                q.setLink(i +1);
                q.setLinkInfo("-");
                q.setStatus(0);
                q.setType(1);
                q.setCreateTime(new Date());
                qdDevicePbxQuarantineService.insert(q);
                QdDevicePbxQuarantineEntity q1 = new QdDevicePbxQuarantineEntity();
                q1.setDeviceId(qdDeviceEntity.getDeviceId());
                q1.setSerialNumber(qdDeviceEntity.getSerialNumber());
                q1.setLink(i + 1);
                q1.setLinkInfo("-");
                q1.setStatus(0);
                q1.setType(2);
                q1.setCreateTime(new Date());
                qdDevicePbxQuarantineService.insert(q1);
            }
        }
        // Paging runs after any seeding and receives the raw request params, including any paging
        // keys sent alongside deviceId.
        PageUtils page = qdDevicePbxQuarantineService.queryPage(params);
        return R.ok().put("page", page);
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取协议端口信息", notes = "根据id获取协议端口信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
		// No existence check is made here; whatever selectById returns is put into the response as
		// is.
		QdDevicePbxQuarantineEntity qdDevicePbxQuarantineEntity = qdDevicePbxQuarantineService.selectById(id);
        return R.ok().put("qdDevicePbxQuarantineEntity", qdDevicePbxQuarantineEntity);
    }

    /**
     * 下发协议端口隔离
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_PBX_AGREEMENT, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "下发协议端口隔离", notes = "下发协议端口隔离")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "type",value = "操作类型：0、通过 1、过滤", required = true),
            @ApiImplicitParam(name = "deviceId",value = "设备id", required = true),
            @ApiImplicitParam(name = "selectPortList",value = "选择端口，用,分隔", required = true),
            @ApiImplicitParam(name = "port1",value = "协议端口1", required = true),
            @ApiImplicitParam(name = "port2",value = "协议端口2", required = true),
            @ApiImplicitParam(name = "port3Low",value = "协议端口3起始值", required = true),
            @ApiImplicitParam(name = "port3High",value = "协议端口3结束值", required = true),
            @ApiImplicitParam(name = "port4Low",value = "协议端口4起始值", required = true),
            @ApiImplicitParam(name = "port4High",value = "协议端口4结束值", required = true),
            @ApiImplicitParam(name = "port5Low",value = "协议端口5起始值", required = true),
            @ApiImplicitParam(name = "port5High",value = "协议端口5结束值", required = true)
    })
    @PostMapping("/setAgreement")
    public R setAgreement(@RequestBody Map<String, String> param){
        // type is the operation code (0 pass, 1 filter per the API doc), used both for the first
        // frame byte and, after success, for the status stored on each link row.
        String type = param.get("type");
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(param.get("deviceId"));
        StringBuilder sbd = new StringBuilder();
        // The frame starts with "0" followed by the type parsed as hex, e.g. type "1" gives "01",
        // so type must be a single hex digit to keep this prefix two characters.
        sbd.append("0").append(Integer.parseInt(type,16));
        //8口是否工作
        StringBuilder binStr = new StringBuilder("00000000");
        // Builds the port mask: each selected link n sets character n-1, while "0" means no link
        // selected and leaves the mask all zeros. Values 1 to 8 map onto the eight mask
        // characters.
        if(!("0".equals(param.get("selectPortList"))) ){
            String[] array = param.get("selectPortList").split(",");
            for (String string : array) {
                binStr.replace(Integer.parseInt(string) - 1, Integer.parseInt(string),"1");
            }
        }
        // Reversing puts link 1 in the least significant bit before the binary parse: selecting
        // "1,3" sets "10100000", reversed "00000101", which is 5, written by ConvertCode with
        // width 1.
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(binStr.reverse().toString(), 2),1));
        // Eight port values follow, each with width 2 and an empty field sent as 0. For the three
        // ranges the high value is appended before the low value, so the order of these appends is
        // the frame layout.
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port1").isEmpty()?"0":param.get("port1")),2));
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port2").isEmpty()?"0":param.get("port2")),2));
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port3High").isEmpty()?"0":param.get("port3High")),2));
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port3Low").isEmpty()?"0":param.get("port3Low")),2));
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port4High").isEmpty()?"0":param.get("port4High")),2));
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port4Low").isEmpty()?"0":param.get("port4Low")),2));
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port5High").isEmpty()?"0":param.get("port5High")),2));
        sbd.append(ConvertCode.intToHexString(Integer.parseInt(param.get("port5Low").isEmpty()?"0":param.get("port5Low")),2));
        // Local rows change only if the device command returns true; otherwise the request ends in
        // an error with nothing stored.
        if(qdDevicePbxQuarantineService.nettySetAgreement(qdDeviceEntity.getSerialNumber(),sbd.toString())){
            String[] linkArray = param.get("selectPortList").split(",");
            for (int i = 0; i< linkArray.length;i++){
                // Each selected link updates its type 1 row. With selectPortList "0" the lookup
                // uses link 0, which list never seeds, so no row changes. Status is the type
                // parsed as decimal, which matches the hex parse above for 0 and 1.
                QdDevicePbxQuarantineEntity q = qdDevicePbxQuarantineService.selectOne(new EntityWrapper<QdDevicePbxQuarantineEntity>().eq("device_id", param.get("deviceId")).eq("type", 1).eq("link",linkArray[i]));
                if (q != null){
                    q.setStatus(Integer.parseInt(type));
                    List<String> l = new ArrayList<>();
                    // The link info text lists only single ports that are neither empty nor "0".
                    if(!("".equals(param.get("port1")))){
                        if(!("0".equals(param.get("port1")))){
                            l.add(param.get("port1"));
                        }
                    }
                    if(!("".equals(param.get("port2")))){
                        if(!("0".equals(param.get("port2")))){
                            l.add(param.get("port2"));
                        }
                    }

                    // A range is listed as low-high only when its high end is non-empty and not
                    // "0".
                    if(!("".equals(param.get("port3High")))){
                        if(!("0".equals(param.get("port3High")))){
                            l.add(param.get("port3Low") +"-" + param.get("port3High"));
                        }
                    }
                    if(!("".equals(param.get("port4High")))){
                        if(!("0".equals(param.get("port4High")))){
                            l.add(param.get("port4Low") +"-" + param.get("port4High"));
                        }
                    }
                    if(!("".equals(param.get("port5High")))){
                        if(!("0".equals(param.get("port5High")))){
                            l.add(param.get("port5Low") +"-" + param.get("port5High"));
                        }
                    }
                    if (l.isEmpty()){
                        q.setLinkInfo("-");
                    }else {
                        // List.toString gives "[a, b]", and cutting the brackets stores e.g. "80,
                        // 443, 1000-2000"; with no ports the placeholder "-" is stored instead.
                        q.setLinkInfo(l.toString().substring(1,l.toString().length()-1));
                    }
                    qdDevicePbxQuarantineService.updateById(q);
                }
            }
            return R.ok();
        }
        return R.error();
    }

    /**
     * 取消协议端口隔离
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_PBX_AGREEMENT, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "取消协议端口隔离", notes = "取消协议端口隔离")
    @GetMapping("/cancelAgreement/{deviceId}")
    public R cancelAgreement(@PathVariable("deviceId") String deviceId){
        // A missing device ends the request before any command is sent, with
        // "device.not.initialized" as the error text.
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
        if(qdDeviceEntity == null){
            return R.error("device.not.initialized");
        }
        // A fixed payload of 36 zeros is sent instead of a frame built from request fields.
        String data = "000000000000000000000000000000000000";
        if(qdDevicePbxQuarantineService.nettySetAgreement(qdDeviceEntity.getSerialNumber(),data)){
            // The stored rows for the device are reset by cancelAgreementBydeviceId only after the
            // device accepts the cancel command.
            qdDevicePbxQuarantineService.cancelAgreementBydeviceId(deviceId) ;
            return R.ok();
        }
        return R.error();
    }



    /**
     * 查询协议端口
     */
    @ApiOperation(value = "查询协议端口数据", notes = "根据设备id查询协议端口数据")
    @GetMapping("/query/{deviceId}")
    public R query(@PathVariable("deviceId") String deviceId){

        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
        if(qdDeviceEntity == null){
            return R.error();
        }
        // The response carries only success or failure; no port data is returned from this
        // endpoint.
        if(qdDevicePbxQuarantineService.nettyQueryAgreement(qdDeviceEntity.getSerialNumber())){
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("search.failed"));
    }

    /**
     * 设置隔离模式
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_PBX_AGREEMENT, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "设置物理端口隔离模式", notes = "设置物理端口隔离模式")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "deviceId",value = "设备id", required = true),
            @ApiImplicitParam(name = "data",value = "隔离数据", required = true),
            @ApiImplicitParam(name = "inputData",value = "插入数据", required = true),
    })
    @PostMapping("/setQuarantine")
    public R setQuarantine(@RequestBody Map<String,Object> params){
        // The device is found by its device_id column through selectOne, not by primary key as in
        // the other endpoints.
        QdDeviceEntity devicePbxEntity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>().eq("device_id", params.get("deviceId")));
        if(devicePbxEntity == null){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        // data is passed to the device unchanged; only after success is it read again locally.
        if(qdDevicePbxService.nettySetQuarantine(devicePbxEntity.getSerialNumber(),params.get("data").toString())){
            // The second character of data selects the local update, so data needs at least two
            // characters.
            String mode = params.get("data").toString().substring(1, 2);
            String portData = params.get("inputData").toString();
            if(mode.equals("0")){//无隔离
                qdDevicePbxQuarantineService.noQuarantena(String.valueOf(devicePbxEntity.getDeviceId()));
            }else if(mode.equals("1")){//下行隔离
                qdDevicePbxQuarantineService.downQuarantena(String.valueOf(devicePbxEntity.getDeviceId()));
            }else if(mode.equals("2")){
                qdDevicePbxQuarantineService.noQuarantena(String.valueOf(devicePbxEntity.getDeviceId()));
                String[] portArray = portData.split(",");
                for (int j = 0; j < portArray.length; j ++){
                    QdDevicePbxQuarantineEntity q = qdDevicePbxQuarantineService.selectOne(new EntityWrapper<QdDevicePbxQuarantineEntity>().eq("device_id", params.get("deviceId").toString()).eq("link",portArray[j]).eq("type", 2));
                    if(q != null){
                        q.setLinkInfo("2");
                        q.setStatus(2);
                        qdDevicePbxQuarantineService.updateById(q);
                    }
                }
            }
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("all.error"));
    }
    /**
     * 查询物理端口隔离
     */
    @ApiOperation(value = "查询物理端口隔离", notes = "根据设备id查询物理端口隔离")
    @GetMapping("/queryQuarantine/{deviceId}")
    public R queryQuarantine(@PathVariable("deviceId") String deviceId){

        QdDeviceEntity device = qdDeviceService.selectById(deviceId);
        if(device == null){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        // Sends the physical-isolation query through the pbx service rather than the quarantine
        // service, and reports failure with the all.error message.
        if(qdDevicePbxService.nettyQueryQuarantine(device.getSerialNumber())){
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("all.error"));
    }


}
