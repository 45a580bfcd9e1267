/*
 * Lists and edits the stored MAC records for each device port, and sends MAC query and bind/unbind
 * commands to the device. Reads and the plain update go straight to QdDeviceMacService and the
 * database. searchMac and setMac first load the device by id through QdDeviceService and refuse it
 * when it is missing or its status is null or 2. setMac then builds one hex string from all stored
 * MAC rows of the device and hands it, with the serial number, to nettySetMac.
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
import com.jl.modules.sys.entity.QdDeviceMacEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceMacService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备MAC接口
 *
 */
@Api(tags = "设备MAC接口")
@AllArgsConstructor
@RestController
@RequestMapping("/sys/qdDeviceMac")
public class QdDeviceMacController {

    private final QdDeviceMacService qdDeviceMacService;

    private final QdDeviceService qdDeviceService;

    @ApiOperation(value = "获取设备MAC列表", notes = "获取设备MAC分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceMacService.queryPage(dto);
        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取设备MAC信息", notes = "根据id获取设备MAC信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        // A missing id gives a success response with a null macInfo rather than an error.
        QdDeviceMacEntity qdDeviceMacEntity = qdDeviceMacService.selectById(id);

        return R.ok().put("macInfo", qdDeviceMacEntity);
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_MAC, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "更新MAC信息", notes = "更新MAC信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceMacEntity qdDeviceMacEntity) {
        // Writes only to the database; no command goes to the device and its online state is not
        // checked.
        if (qdDeviceMacService.updateById(qdDeviceMacEntity)) {
            return R.ok();
        }
        return R.error();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_MAC, actionType = LogActionType.QUERY)
    @ApiOperation(value = "查询MAC信息", notes = "根据设备id查询MAC信息")
    @GetMapping("/searchMac/{deviceId}")
    public R searchMac(@PathVariable("deviceId") String deviceId) {
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
        if (qdDeviceEntity == null) {
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        // 状态 2 表示设备离线
        if (qdDeviceEntity.getStatus() == null || qdDeviceEntity.getStatus() == 2) {
            return R.error(I18nUtil.getMessage("device.not.online"));
        }
        // Only the serial number is passed; the response carries no MAC data, only whether
        // nettySearchMac returned true.
        boolean flag = qdDeviceMacService.nettySearchMac(qdDeviceEntity.getSerialNumber());
        if (flag) {
            return R.ok();
        }
        return R.error();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_MAC, actionType = LogActionType.CONFIGURE)
    @ApiOperation(value = "设置MAC信息", notes = "设置MAC信息（1、绑定 2、解绑）")
    @GetMapping("/setMac/{deviceId}/{type}")
    public R setMac(@PathVariable("deviceId") String deviceId, @PathVariable("type") int type) {
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
        if (qdDeviceEntity == null) {
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        if (qdDeviceEntity.getStatus() == null || qdDeviceEntity.getStatus() == 2) {
            return R.error(I18nUtil.getMessage("device.not.online"));
        }
        // Rows are ordered by port so their entries appear in the payload in port order; with no
        // rows there is nothing to send, so an empty list is rejected as a parameter error.
        List<QdDeviceMacEntity> list = qdDeviceMacService.selectList(new EntityWrapper<QdDeviceMacEntity>()
                .eq("device_id",deviceId).orderBy("port"));
        if (list.isEmpty()) {
            return R.error(I18nUtil.getMessage("param.error"));
        }
        StringBuilder data = new StringBuilder();
        // The payload starts with a length field equal to list.size() * 12, written with width 2;
        // for example, three rows give 36.
        data.append(ConvertCode.intToHexString(list.size() * 12, 2));
        list.forEach(e-> {
            // Eight zeros stand in when the row has no IP address; otherwise each dot-separated
            // part is parsed as a decimal int and written with width 1, in order.
            String ipHex = "00000000";
            if (e.getIpAddress() != null && !"".equals(e.getIpAddress())) {
                StringBuilder sbd = new StringBuilder();
                String[] strings = e.getIpAddress().split("\\.");
                for (String s : strings) {
                    sbd.append(ConvertCode.intToHexString(Integer.parseInt(s), 1));
                }
                ipHex = sbd.toString();
            }
            // Each entry is the port, then the MAC with dashes removed, then the IP segment, then
            // a two-character flag.
            data.append(ConvertCode.intToHexString(e.getPort(), 1));
            // A MAC of "-" or all zeros is sent as twelve zero characters with flag 00 whatever
            // type was requested, so such a port is never bound.
            if (e.getMacAddress().equals("-") || e.getMacAddress().equals("00-00-00-00-00-00")) {
                data.append("000000000000");
                data.append(ipHex);
                data.append("00");
            } else {
                data.append(e.getMacAddress().replace("-", ""));
                data.append(ipHex);
                // Type 2 writes flag 00 and any other type, including 1, writes 01; for example, a
                // row with MAC AA-BB-CC-DD-EE-FF and type 1 contributes its port, AABBCCDDEEFF,
                // its IP segment and 01.
                if (type == 2) {
                    data.append("00");
                } else {
                    data.append("01");
                }
            }
        });
        boolean flag = qdDeviceMacService.nettySetMac(qdDeviceEntity.getSerialNumber(), data.toString());
        if (flag) {
            return R.ok();
        }
        return R.error();
    }


}
