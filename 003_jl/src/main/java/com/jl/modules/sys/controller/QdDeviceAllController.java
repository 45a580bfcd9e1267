/*
 * REST endpoints under sys/qddeviceall for devices found by search, held as QdDeviceAllEntity
 * rows. The search endpoints only hand an IP to QdDeviceAllService. The list, info and delete
 * endpoints read or remove the stored rows. The add endpoints copy a found row into a new
 * QdDeviceEntity plus a QdDeviceIpEntity, but only when its serial number is not yet registered.
 * The update and password endpoints push changes through the service and then call
 * NettyUtils.getRedisCode with a code. The UDP_UPDATE_DEVICE config value decides whether a
 * password is required and whether that refresh call is made.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.entity.QdDeviceAllEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.service.QdDeviceAllService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.SysConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "搜机接口")
@RestController
@RequestMapping("sys/qddeviceall")
@EnableAsync
public class QdDeviceAllController {

    private static final Logger log = LoggerFactory.getLogger(QdDeviceAllController.class);
    @Autowired
    private QdDeviceAllService qdDeviceAllService;
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private QdDeviceIpService qdDeviceIpService;
    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private NettyUtils nettyUtils;

    /**
     * @param selectDeviceIp 设备所在局域网的IP，如 192.168.99.1
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.SEARCH_DEVICE)
    @ApiOperation(value = "搜索设备", notes = "搜索设备")
    @GetMapping("/selectDeviceAll/{selectDeviceIp}")
    public R selectDeviceAll(@PathVariable("selectDeviceIp") String selectDeviceIp) throws DecoderException {
        //搜索设备
        qdDeviceAllService.searchDevice(selectDeviceIp);
        // No search results are returned here; success only means searchDevice returned without
        // throwing.
        return R.ok();
    }

    /**
     * @param selectDeviceIp 设备所在局域网的IP，如 192.168.99.1
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.SEARCH_DEVICE)
    @ApiOperation(value = "搜索IPv6设备", notes = "搜索IPv6设备")
    @GetMapping("/selectDeviceIpv6All/{selectDeviceIp}")
    public R selectDeviceIpv6All(@PathVariable("selectDeviceIp") String selectDeviceIp) throws DecoderException {
        //搜索设备
        qdDeviceAllService.searchDeviceIpv6(selectDeviceIp);
        // Same as the IPv4 search, but delegates to searchDeviceIpv6, so found devices are not in
        // this response either.
        return R.ok();
    }

    /**
     * 所有设备分页列表
     */
    @ApiOperation(value = "获取搜到的所有设备列表", notes = "获取搜到的所有设备分页列表数据")
    @GetMapping("/list")
    @RequiresPermissions("sys:qddeviceall:list")
    public R list(@RequestParam Map<String, Object> params) {
        // The whole query-string map goes to queryPage, so paging and filter keys are read there,
        // not here.
        PageUtils page = qdDeviceAllService.queryPage(params);
        return R.ok().put("page", page);
    }
    /**
     * 所有设备分页列表
     */
    @PostMapping("/queryList")
    public R queryList(@RequestBody Map<String, Object> params) {
        // Same query as list, but it takes the parameters as a JSON body and carries no
        // RequiresPermissions check.
        PageUtils page = qdDeviceAllService.queryPage(params);
        return R.ok().put("page", page);
    }


    /**
     * 信息
     */
    @ApiOperation(value = "获取搜到的单个设备信息", notes = "根据设备id获取搜到的单个设备信息")
    @GetMapping("/info/{deviceId}")
    @RequiresPermissions("sys:qddeviceall:info")
    public R info(@PathVariable("deviceId") Long deviceId) {
        // An unknown id is not an error here; the response then holds null under qdDeviceAll.
        QdDeviceAllEntity qdDeviceAll = qdDeviceAllService.selectById(deviceId);
        return R.ok().put("qdDeviceAll", qdDeviceAll);
    }


    /**
     * 多个设备信息
     */
    @ApiOperation(value = "获取搜到的多个设备信息", notes = "根据设备id获取搜到的多个设备信息")
    @GetMapping("/infos/{deviceIds}")
    @RequiresPermissions("sys:qddeviceall:info")
    public R infos(@PathVariable("deviceIds") String deviceIds) {
        // Ids are split on commas and passed on as strings, so "3,7" looks up "3" and "7"; a
        // trailing comma adds no empty id because String.split drops trailing empty parts.
        List<QdDeviceAllEntity> qdDevices = qdDeviceAllService.selectBatchIds(Arrays.asList(deviceIds.split(",")));
        return R.ok().put("qdDevices", qdDevices);
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.INSERT)
    @ApiOperation(value = "批量添加搜索设备", notes = "根据id批量添加搜索设备")
    @PostMapping("/addDeviceAllList")
    @Transactional
    public R addDeviceAllList(@RequestBody Long[] deviceIds) {
        // Ids are handled in array order. An unknown id ends the call with an error, but as a
        // normal return, so rows already inserted for earlier ids in this transaction are still
        // committed. Ids whose serial number already exists in QdDeviceEntity are skipped
        // silently.
        for (Long id : deviceIds) {
            QdDeviceAllEntity deviceAllEntity = qdDeviceAllService.selectById(id);
            if (deviceAllEntity == null) return R.error(I18nUtil.getMessage("add.failed"));
            // Registration is keyed on serial number, not on the found row's id, so two found rows
            // with the same serial number yield one device.
            QdDeviceEntity deviceEntity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>().eq("serial_number", deviceAllEntity.getSerialNumber()));
            if (deviceEntity == null) {
                QdDeviceEntity entity = new QdDeviceEntity();
                entity.setSerialNumber(deviceAllEntity.getSerialNumber());
                // These defaults (status, isShield, password, mapType) are repeated in
                // addDeviceAll; change both together so devices added singly and in batch match.
                entity.setStatus(2);
                entity.setIsShield(1);
                entity.setPassWord("8888");
                entity.setCreateTime(new Date());
                entity.setUpdateTime(new Date());
                entity.setMapType(1);
                qdDeviceService.insert(entity);
                //更新已添加列表状态
                deviceAllEntity.setIsSave(2);
                qdDeviceAllService.updateById(deviceAllEntity);
                // 添加设备IP关联信息
                QdDeviceIpEntity deviceIpEntity = new QdDeviceIpEntity();
                deviceIpEntity.setSerialNumber(deviceAllEntity.getSerialNumber());
                // The device id is read from entity after qdDeviceService.insert, which is where
                // the newly inserted device's key is available; reading it earlier would link the
                // IP row to no device.
                deviceIpEntity.setDeviceId(entity.getDeviceId());
                // The found device's client IP and port become the IP row's ip and port; the
                // server address and port are copied as they are.
                deviceIpEntity.setIp(deviceAllEntity.getClientIp());
                deviceIpEntity.setNetmask(deviceAllEntity.getNetmask());
                deviceIpEntity.setBroadcast(deviceAllEntity.getBroadcast());
                deviceIpEntity.setPort(deviceAllEntity.getClientPort());
                deviceIpEntity.setServerIp(deviceAllEntity.getServerIp());
                deviceIpEntity.setServerPort(deviceAllEntity.getServerPort());
                qdDeviceIpService.insert(deviceIpEntity);
            }
        }
        return R.ok();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.INSERT)
    @ApiOperation(value = "添加搜索设备", notes = "根据id添加搜索设备")
    @GetMapping("/addDeviceAll/{deviceId}")
    @Transactional
    public R addDeviceAll(@PathVariable("deviceId") Long deviceId) {
        QdDeviceAllEntity deviceAllEntity = qdDeviceAllService.selectById(deviceId);
        if (deviceAllEntity == null) return R.error(I18nUtil.getMessage("add.failed"));
        QdDeviceEntity deviceEntity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>().eq("serial_number", deviceAllEntity.getSerialNumber()));
        // An already registered serial number returns success without setting isSave or adding an
        // IP row, matching the skip in addDeviceAllList.
        if (deviceEntity != null) return R.ok();
        QdDeviceEntity entity = new QdDeviceEntity();
        entity.setSerialNumber(deviceAllEntity.getSerialNumber());
        entity.setStatus(2);
        entity.setIsShield(1);
        entity.setPassWord("8888");
        entity.setCreateTime(new Date());
        entity.setUpdateTime(new Date());
        entity.setMapType(1);
        qdDeviceService.insert(entity);
        //更新已添加列表状态
        deviceAllEntity.setIsSave(2);
        qdDeviceAllService.updateById(deviceAllEntity);
        // 添加设备IP关联信息
        QdDeviceIpEntity deviceIpEntity = new QdDeviceIpEntity();
        deviceIpEntity.setSerialNumber(deviceAllEntity.getSerialNumber());
        deviceIpEntity.setDeviceId(entity.getDeviceId());
        deviceIpEntity.setIp(deviceAllEntity.getClientIp());
        deviceIpEntity.setNetmask(deviceAllEntity.getNetmask());
        deviceIpEntity.setBroadcast(deviceAllEntity.getBroadcast());
        deviceIpEntity.setPort(deviceAllEntity.getClientPort());
        deviceIpEntity.setServerIp(deviceAllEntity.getServerIp());
        deviceIpEntity.setServerPort(deviceAllEntity.getServerPort());
        qdDeviceIpService.insert(deviceIpEntity);
        return R.ok();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改搜索设备", notes = "修改搜索设备")
    @PostMapping("/update")
    @RequiresPermissions("sys:qddeviceall:update")
    public R update(@RequestBody QdDeviceAllEntity qdDeviceAll) throws IOException, InterruptedException {
        //获取是否需要验证密码
        String type = sysConfigService.getValue("UDP_UPDATE_DEVICE");
        //需要密码就验证密码不为空
        if ("1".equals(type) && (qdDeviceAll.getPassWord() == null || qdDeviceAll.getPassWord().trim().isEmpty())) {
            // The password is trimmed before the check, so one made only of spaces counts as
            // missing.
            return R.error(I18nUtil.getMessage("validate.error.2"));
        }
        // Type 1 records go through updateDevice and type 2 through updateDeviceIPv6; any other
        // type falls through to the final error.
        if (qdDeviceAll.getType() == 1) {
            if (qdDeviceAllService.updateDevice(qdDeviceAll, type)) {
                if ("1".equals(type)) {
                    try {
                        //刷新设备
                        nettyUtils.getRedisCode(qdDeviceAll.getSerialNumber(), "91");
                        return R.ok();
                    } catch (RRException e) {
                        return R.error();
                    }
                }
                return R.ok();
            }
        } else if (qdDeviceAll.getType() == 2) {
            if (qdDeviceAllService.updateDeviceIPv6(qdDeviceAll, type)) {
                if ("1".equals(type)) {
                    try {
                        //刷新设备
                        nettyUtils.getRedisCode(qdDeviceAll.getSerialNumber(), "91");
                        return R.ok();
                    } catch (RRException e) {
                        return R.error();
                    }
                }
                return R.ok();
            }
        }


        // Reached when the type is neither 1 nor 2, or when the service update returned false.
        return R.error();
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改搜索设备", notes = "修改搜索设备")
    @PostMapping("/updateBatch")
    @RequiresPermissions("sys:qddeviceall:update")
    public R updateBatch(@RequestBody List<QdDeviceAllEntity> list) {
        //获取是否需要验证密码
        String type = sysConfigService.getValue("UDP_UPDATE_DEVICE");
        // Unlike update, every entry goes through updateDevice whatever its type. The boolean
        // result is ignored, there is no blank-password check and no refresh call, and each device
        // is followed by a 200 ms pause. A checked exception is rethrown unchecked, which stops
        // the loop with earlier devices already updated.
        list.forEach(qdDeviceAll -> {
            try {
                qdDeviceAllService.updateDevice(qdDeviceAll, type);
                Thread.sleep(200);
            } catch (IOException | InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return R.ok();
    }


    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.PASSWORD_UPDATE)
    @ApiOperation(value = "修改设备密码", notes = "修改设备UPD密码")
    @PostMapping("/updateDevicePassword")
    public R updateDevicePassword(@RequestParam Map<String, String> map) {
        // The record is fetched before the passwords are checked. If no row matches newPasswordId,
        // that only shows up once validation passes and the serial number is read.
        QdDeviceAllEntity entity = qdDeviceAllService.selectById(map.get("newPasswordId"));
        String password = map.get("devicePassword"); //原密码
        if (password == null || password.trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("validate.error.2"));
        }
        String newPassword = map.get("newDevicePassword"); //新密码
        if (newPassword == null || newPassword.trim().isEmpty()) {
            return R.error(I18nUtil.getMessage("new.pwd.not.blank"));
        }
        // Both the old and the new password go to the service, which decides whether the change
        // succeeds; only on true is the device refreshed.
        if (qdDeviceAllService.updateDevicePassword(entity.getSerialNumber(), password, newPassword)) {
            //刷新设备
            nettyUtils.getRedisCode(entity.getSerialNumber(), "9A");
            return R.ok();
        }
        return R.error();
    }

    /**
     * 删除
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除搜索设备信息", notes = "根据id批量删除搜索设备信息")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] deviceIds) {
        // Ids are deleted in one batch; ids that do not exist are not reported.
        qdDeviceAllService.deleteBatchIds(Arrays.asList(deviceIds));
        return R.ok();
    }

    /**
     * 删除指定类型的所有搜索设备
     */
    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_SEARCH, actionType = LogActionType.CLEAR)
    @ApiOperation(value = "删除搜索设备信息", notes = "根据id批量删除搜索设备信息")
    @GetMapping("/delAll/{type}")
    public R deleteAll(@PathVariable("type") Integer type) {
        // Removes every found-device row whose type column equals the path value. For example,
        // delAll/2 clears all type 2 rows, the same type values update branches on.
        qdDeviceAllService.delete(new EntityWrapper<QdDeviceAllEntity>().eq("type", type));
        return R.ok();
    }

}
