/*
 * REST endpoints for the monitoring records read through QdDeviceHjjcService: a paged list, a
 * lookup by id, and setHj, which changes an alert value on the device itself. setHj loads the
 * record and finds the device's IP entry by serial number through QdDeviceIpService. It then
 * builds a hex command string from the record's typeId and the requested value and sends it with
 * nettySetHj. The new alert value is stored only after that send succeeds.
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
import com.jl.modules.sys.entity.QdDeviceHjjcEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceHjjcService;
import com.jl.modules.sys.service.QdDeviceIpService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "设备环境监测接口")
@RestController
@RequestMapping("/sys/qddevicehjjc")
@AllArgsConstructor
public class QdDeviceHjjcController {
    private final QdDeviceHjjcService qdDeviceHjjcService;
    private final QdDeviceIpService qdDeviceIpService;

    @ApiOperation(value = "获取环境监测列表", notes = "获取环境监测分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){
        PageUtils page = qdDeviceHjjcService.queryPage(dto);
        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取环境监测信息", notes = "根据id获取环境监测信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        QdDeviceHjjcEntity qdDeviceHjjc = qdDeviceHjjcService.selectById(id);
        return R.ok().put("qdDeviceHjjc", qdDeviceHjjc);
    }

    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_HJJC,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改环境监测告警值", notes = "修改环境监测告警值")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "环境监测id",required = true),
            @ApiImplicitParam(name = "value",value = "告警值",required = true)
    })
    @PostMapping("/setHj")
    public R setHj(@RequestBody Map<String,Object> params){
        // The id arrives as an untyped map value, so it is turned into a string before the lookup.
        QdDeviceHjjcEntity qdDeviceHjjcEntity = qdDeviceHjjcService.selectById(params.get("id") + "");
        // Matches IP rows on the serial_number column. With no row, the request ends with the
        // not-initialized message and no command is built or sent.
        List<QdDeviceIpEntity> list = qdDeviceIpService.selectList(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number",qdDeviceHjjcEntity.getSerialNumber()));
        if (CollectionUtils.isEmpty(list)){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        Integer typeId = qdDeviceHjjcEntity.getTypeId();
        StringBuilder sbd = new StringBuilder();
        // The typeId picks a fixed eight-character command prefix. Types 1 to 3 share the stem
        // 000607 and types 4 to 7 share 000608, each differing only in the last two digits. A
        // typeId outside 1 to 7 matches no case and appends nothing.
        switch (typeId){
            case 1:
                sbd.append("00060701");
                break;
            case 2:
                sbd.append("00060702");
                break;
            case 3:
                sbd.append("00060703");
                break;
            case 4:
                sbd.append("00060801");
                break;
            case 5:
                sbd.append("00060802");
                break;
            case 6:
                sbd.append("00060803");
                break;
            case 7:
                sbd.append("00060804");
                break;
        }
        try {
            // The value must be a string holding an integer. Any exception from the cast or from
            // parseInt ends the request with the integer-input message before anything is sent.
            // The number is then converted by ConvertCode.intToHexString with the argument 2.
            sbd.append(ConvertCode.intToHexString(Integer.parseInt((String) params.get("value")),2));
        }catch (Exception e){
            return R.error(I18nUtil.getMessage("please.enter.an.integer"));
        }
        // A fixed suffix closes the command, so the full string is the prefix, then the converted
        // value, then 0000.
        sbd.append("0000");
        // Only the first IP row found is used as the target address.
        if (qdDeviceHjjcService.nettySetHj(qdDeviceHjjcEntity.getSerialNumber(),list.get(0).getIp(),sbd.toString())){
            // The alert value is stored as the raw request string, not in its hex form.
            qdDeviceHjjcEntity.setAlertValue((String)params.get("value"));
            qdDeviceHjjcService.updateById(qdDeviceHjjcEntity);
            return R.ok();
        }else {
            return R.error();
        }
    }
}
