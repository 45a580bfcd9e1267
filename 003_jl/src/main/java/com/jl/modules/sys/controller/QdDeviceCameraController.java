/*
 * Serves the REST endpoints for camera records: paged listing, lookup by id, create, update, batch
 * delete, binding and unbinding terminals, online statistics and a photo command. Create and
 * update go through the same gate in the same order: required fields, then a ping to the camera's
 * IP, then, only when the CAMERA_CONFIG system setting has hkSdkStatus "1", a login through
 * HcNetInit and an alarm-channel setup. Only after all of that passes is the row written. Delete
 * uses the session handles HcNetInit keeps in a map keyed by IP, so SDK state and database rows
 * are linked through the camera's IP. Binding builds a camera row from a terminal and a device and
 * stamps the terminal with that device; unbinding clears both.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.job.task.CameraTask;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.netSDK.HcNetInit;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdTerminalEntity;
import com.jl.modules.sys.entity.SysConfigEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdTerminalService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.Ping;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备摄像机接口
 */
@Api(tags = "设备摄像机接口")
@RestController
@RequestMapping("sys/qdDeviceCamera")
public class QdDeviceCameraController {
    @Autowired
    private QdDeviceCameraService qdDeviceCameraService;
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private QdTerminalService qdTerminalService;

    /**
     * 列表
     */
    @ApiOperation(value = "获取摄像机列表", notes = "获取摄像机分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto) {
        PageUtils page = qdDeviceCameraService.queryPage(dto);
        return R.ok().put("page", page);
    }

    /**
     * 信息
     */
    @ApiOperation(value = "获取摄像机信息", notes = "根据id获取摄像机信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id) {
        QdDeviceCameraEntity qdDeviceCamera = qdDeviceCameraService.selectById(id);
        return R.ok().put("qdDeviceCamera", qdDeviceCamera);
    }

    /**
     * 保存
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_CAMERA,
            actionType = LogActionType.INSERT
    )
    @ApiOperation(value = "新增摄像机信息", notes = "新增摄像机信息")
    @PostMapping("/save")
    public R save(@RequestBody QdDeviceCameraEntity qdDeviceCamera) {
        // IP is checked before name, so a request missing both gets only the IP message.
        // Whitespace-only input counts as empty.
        if (qdDeviceCamera.getIp() == null || qdDeviceCamera.getIp().trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("camera.address.enter"));
        }
        if (qdDeviceCamera.getCameraName() == null || qdDeviceCamera.getCameraName().trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("camera.name.enter"));
        }
        // Reachability is checked before any SDK call or database write, so an unreachable IP ends
        // the request with nothing stored.
        if (!Ping.ping(qdDeviceCamera.getIp(), 1, 500)) {
            return R.error(I18nUtil.getMessage("camera.impassability"));
        }
        // The camera config is read again on every call, so a change to hkSdkStatus takes effect
        // on the next request without a restart.
        SysConfigEntity entity = sysConfigService.selectOne(new EntityWrapper().eq("param_key", "CAMERA_CONFIG"));
        JSONObject jsonObject = JSONObject.parseObject(entity.getParamValue());
        // Appending "" turns a missing key into the text "null", which fails the "1" test. A
        // stored number 1 and a stored string "1" both become "1" and switch the SDK branch on.
        String hkSdkStatus = jsonObject.get("hkSdkStatus") + "";
        if (hkSdkStatus != null && "1".equals(hkSdkStatus)) {
            //海康注册信息
            if (qdDeviceCamera.getUserName() == null || qdDeviceCamera.getUserName().trim().isEmpty()) {
                return R.error(I18nUtil.getMessage("camera.username.enter"));
            }
            if (qdDeviceCamera.getPassWord() == null || qdDeviceCamera.getPassWord().trim().isEmpty()) {
                return R.error(I18nUtil.getMessage("camera.password.enter"));
            }
            // A negative handle from the SDK login is reported as a credential error, and the
            // camera is not saved.
            int logId = HcNetInit.deviceRegister(qdDeviceCamera.getIp(), qdDeviceCamera.getUserName(), qdDeviceCamera.getPassWord(), 8000);
            if (logId < 0) {
                return R.error(I18nUtil.getMessage("camera.password.correct"));
            }
            //海康监听
            int alertId = HcNetInit.setupAlarmChan(logId, qdDeviceCamera.getIp());
            if (alertId < 0) {
                return R.error(I18nUtil.getMessage("camera.procedure"));
            }
        }
        // When a device id is given, the camera takes that device's serial number. If no device
        // has that id, the serial sent by the client is kept.
        if (qdDeviceCamera != null && qdDeviceCamera.getDeviceId() != null) {
            QdDeviceEntity deviceEntity = qdDeviceService.selectById(qdDeviceCamera.getDeviceId());
            if (deviceEntity != null) {
                qdDeviceCamera.setSerialNumber(deviceEntity.getSerialNumber());
            }
        }
        // The insert happens only after every check above has passed.
        qdDeviceCameraService.insert(qdDeviceCamera);
        return R.ok();
    }

    /**
     * 修改
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_CAMERA,
            actionType = LogActionType.UPDATE
    )
    @ApiOperation(value = "修改摄像机信息", notes = "修改摄像机信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceCameraEntity qdDeviceCamera) {
        // Update applies the same checks in the same order as save. Unlike save, it does not
        // refresh the serial number from the device.
        if (qdDeviceCamera.getIp() == null || qdDeviceCamera.getIp().trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("camera.address.enter"));
        }
        if (qdDeviceCamera.getCameraName() == null || qdDeviceCamera.getCameraName().trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("camera.name.enter"));
        }
        if (!Ping.ping(qdDeviceCamera.getIp(), 1, 500)) {
            return R.error(I18nUtil.getMessage("camera.impassability"));
        }
        SysConfigEntity entity = sysConfigService.selectOne(new EntityWrapper().eq("param_key", "CAMERA_CONFIG"));
        JSONObject jsonObject = JSONObject.parseObject(entity.getParamValue());
        String hkSdkStatus = jsonObject.get("hkSdkStatus") + "";
        if (hkSdkStatus != null && "1".equals(hkSdkStatus)) {
            //海康注册信息
            if (qdDeviceCamera.getUserName() == null || qdDeviceCamera.getUserName().trim().isEmpty()) {
                return R.error(I18nUtil.getMessage("camera.username.enter"));
            }
            if (qdDeviceCamera.getPassWord() == null || qdDeviceCamera.getPassWord().trim().isEmpty()) {
                return R.error(I18nUtil.getMessage("camera.password.enter"));
            }

            int logId = HcNetInit.deviceRegister(qdDeviceCamera.getIp(), qdDeviceCamera.getUserName(), qdDeviceCamera.getPassWord(), 8000);
            if (logId < 0) {
                return R.error(I18nUtil.getMessage("camera.password.correct"));
            }
            //海康监听
            int alertId = HcNetInit.setupAlarmChan(logId, qdDeviceCamera.getIp());
            if (alertId < 0) {
                return R.error(I18nUtil.getMessage("camera.procedure"));
            }
        }
        // updateAllColumnById writes every column from the request body, so any field the client
        // leaves out is stored as null.
        qdDeviceCameraService.updateAllColumnById(qdDeviceCamera);
        return R.ok();
    }

    /**
     * 删除
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_CAMERA,
            actionType = LogActionType.DELETE
    )
    @ApiOperation(value = "删除摄像机信息", notes = "根据id批量删除摄像机信息")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids) {
        // SDK logout is attempted only when the config switch is on. The rows are deleted either
        // way.
        SysConfigEntity sysConfigEntity = sysConfigService.selectOne(new EntityWrapper().eq("param_key", "CAMERA_CONFIG"));
        JSONObject jsonObject = JSONObject.parseObject(sysConfigEntity.getParamValue());
        String hkSdkStatus = jsonObject.get("hkSdkStatus") + "";
        if (hkSdkStatus != null && "1".equals(hkSdkStatus)) {
            for (Long id : ids) {
                // An id with no matching row has nothing to log out and is skipped.
                QdDeviceCameraEntity entity = qdDeviceCameraService.selectById(id);
                // Only cameras with a stored password get a logout attempt. Rows created by
                // bangTerminal have no credentials and are skipped.
                if (entity != null && entity.getPassWord() != null) {
                    try {
                        // The session handle is looked up by IP. If the map has no entry, the text
                        // "null" makes parseInt throw; the catch prints a message and the loop
                        // moves on to the next id.
                        Integer logId = Integer.parseInt(HcNetInit.getMap().get(entity.getIp()) + "");
                        if (logId != null) {
                            HcNetInit.logout(logId);
                        }
                    } catch (Exception e) {
                        System.out.println("海康SDK注销失败!");
                    }
                }
            }
        }
        // The batch delete runs whether or not any logout succeeded.
        qdDeviceCameraService.deleteBatchIds(Arrays.asList(ids));
        return R.ok();
    }

    /**
     * 绑定终端
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_CAMERA,
            actionType = LogActionType.BIND
    )
    @ApiOperation(value = "摄像头绑定终端", notes = "摄像头绑定终端（id:终端Id;deviceId:设备id）")
    @GetMapping("/bangTerminal/{id}/{deviceId}")
    public R bangTerminal(@PathVariable("id") Long id, @PathVariable("deviceId") int deviceId) {
        // Both the device and the terminal must exist. A missing one returns an error without a
        // message.
        QdDeviceEntity entity = qdDeviceService.selectById(deviceId);
        if (entity == null) {
            return R.error();
        }
        QdTerminalEntity terminalEntity = qdTerminalService.selectById(id);
        if (terminalEntity == null) {
            return R.error();
        }
        // A terminal that already has a device id is refused, so it cannot be bound to a second
        // device.
        if (terminalEntity.getDeviceId() != null) {
            return R.error(I18nUtil.getMessage("terminal.unbound"));
        }
        // The new camera takes its IP and name from the terminal and its device id and serial from
        // the device. It gets no ping or SDK registration.
        QdDeviceCameraEntity cameraEntity = new QdDeviceCameraEntity();
        cameraEntity.setDeviceId(entity.getDeviceId());
        cameraEntity.setSerialNumber(entity.getSerialNumber());
        cameraEntity.setIp(terminalEntity.getIpAddress());
        cameraEntity.setCameraName(terminalEntity.getName());
        cameraEntity.setCreateTime(new Date());
        qdDeviceCameraService.insert(cameraEntity);

        // The terminal is updated after the camera insert, as a separate write. It records the
        // same device id and serial as the camera.
        terminalEntity.setDeviceId(entity.getDeviceId());
        terminalEntity.setSerialNumber(entity.getSerialNumber());
        qdTerminalService.updateById(terminalEntity);
        return R.ok();
    }

    /**
     * 解绑终端
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_CAMERA,
            actionType = LogActionType.UNBIND
    )
    @ApiOperation(value = "摄像头解除绑定终端", notes = "摄像头解除绑定终端（id:终端Id;deviceId:设备id）")
    @GetMapping("/secureTerminal/{id}/{deviceId}")
    public R secureTerminal(@PathVariable("id") Long id, @PathVariable("deviceId") int deviceId) {
        QdDeviceEntity entity = qdDeviceService.selectById(deviceId);
        if (entity == null) {
            return R.error();
        }
        QdTerminalEntity terminalEntity = qdTerminalService.selectById(id);
        if (terminalEntity == null) {
            return R.error();
        }
        // updateAllColumnById is used so that the cleared device id and serial are written as
        // nulls.
        terminalEntity.setSerialNumber(null);
        terminalEntity.setDeviceId(null);
        qdTerminalService.updateAllColumnById(terminalEntity);
        // Camera rows are matched on the same device id and IP pair that bangTerminal stored. This
        // runs even if the terminal was not bound to this device.
        qdDeviceCameraService.delete(new EntityWrapper().eq("device_id", entity.getDeviceId()).eq("ip", terminalEntity.getIpAddress()));
        return R.ok();
    }

    /**
     * 统计摄像机在线情况
     */
    @ApiOperation(value = "统计摄像机在线率", notes = "统计摄像机在线率")
    @PostMapping("/getCameraStatistics")
    public R getCameraStatistics() {
        // Returns whatever statistics object CameraTask holds at the time of the call; nothing is
        // computed here.
        return R.ok().put("json", CameraTask.getJsonObject());
    }

    /**
     * 摄像头下发拍照指令
     */
    @Log(
            moduleType = LogModuleType.DEVICE,
            title = LogTitleType.DEVICE_CAMERA,
            actionType = LogActionType.PHOTOGRAPH
    )
    @ApiOperation(value = "摄像机下发拍照指令", notes = "摄像机下发拍照指令")
    @GetMapping("/photograph/{deviceId}")
    public R photograph(@PathVariable("deviceId") String deviceId) {
        // The command is addressed by the device's serial number. The boolean from nettyPhotograph
        // maps directly to ok or error.
        QdDeviceEntity device = qdDeviceService.selectById(deviceId);
        if (qdDeviceCameraService.nettyPhotograph(device.getSerialNumber())) {
            return R.ok();
        } else {
            return R.error();
        }
    }
}
