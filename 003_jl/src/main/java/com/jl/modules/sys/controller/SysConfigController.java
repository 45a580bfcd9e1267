/*
 * Serves REST endpoints under /sys/config that read and write system settings through
 * SysConfigService. Most settings are single string values stored under fixed keys such as
 * SNMP_VERSION or OPEN_ACCESS. Read endpoints gather several keys into a map returned under "map",
 * and write endpoints set each key in turn and turn any exception into an error reply. The cloud
 * switch pairs a settings write with starting or shutting down the Netty client, and may first
 * send a login message over an open channel and read the answer back from Redis. Other endpoints
 * clear Redis key groups and end the session, report lifecycle dates, and replace the lifecycle
 * key only after ExpiredTask accepts it.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.annotation.IsAdmin;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.common.validator.ValidatorUtils;
import com.jl.modules.job.entity.ExpiredTaskEntity;
import com.jl.modules.job.task.ExpiredTask;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.netty.client.ClientUtils;
import com.jl.modules.netty.client.NettyClient;
import com.jl.modules.netty.client.NettyClientHandler;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.entity.SysConfigEntity;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.sys.shiro.ShiroUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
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
 * 系统参数配置操作接口
 */
@Api(tags = "系统参数接口")
@RestController
@RequestMapping(value = "/sys/config")
@AllArgsConstructor
@Slf4j
public class SysConfigController extends AbstractController {

    /**
     * Backs every stored-setting read and write; each endpoint below delegates to it rather than
     * touching storage directly.
     */
    private final SysConfigService sysConfigService;

    /**
     * Used to delete key groups by prefix and to set the short-lived flag after a lifecycle key
     * change.
     */
    private final RedisUtils redisUtils;

    /**
     * Started when the cloud switch is turned on and shut down when it is turned off.
     */
    private final NettyClient nettyClient;

    /**
     * Reads the login reply that the cloud channel leaves in Redis.
     */
    private final NettyUtils nettyUtils;

    /**
     * Turns a lifecycle key, or the current one when no key is given, into an ExpiredTaskEntity
     * with enable and expiry state.
     */
    private final ExpiredTask expiredTask;

    @Log(title = LogTitleType.SYS_CONFIG,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改系统配置", notes = "修改系统配置")
    @PostMapping(value = "/update")
    public R update(@RequestBody SysConfigEntity config){
        // Validation runs before the write, so an entity failing its constraints is never stored.
        ValidatorUtils.validateEntity(config);
        sysConfigService.update(config);
        return R.ok();
    }

    @Log(title = LogTitleType.SYS_CONFIG,actionType = LogActionType.CLOUD_LOGIN)
    @ApiOperation(value = "登录云服务", notes = "云服务开关配置")
    @PostMapping(value = "/updateCloudClient")
    public R updateCloudClient(@RequestBody SysConfigEntity config){
        // paramValue must hold a JSON object string; the switch and credentials are read from it,
        // and the same object is later stored again, possibly with fields added.
        JSONObject jsonObject = JSONObject.parseObject(config.getParamValue());
        String cloudClientType = jsonObject.getString("cloudClientType");
        String clientId = jsonObject.getString("clientId");
        String password = jsonObject.getString("password");

        // Only the exact string "2" turns the client off; any other value, including a missing
        // cloudClientType, takes the switch-on branch.
        if("2".equals(cloudClientType)){//关闭
            sysConfigService.update(config);
            // The setting is saved before shutdown, so the stored state reads "off" as soon as
            // this branch starts.
            nettyClient.shutdown();
        }else{//开启
            // Blank or whitespace-only credentials are refused before anything is stored or sent,
            // so a refused switch-on leaves the old setting and client state as they were.
            if(clientId == null || clientId.trim().isEmpty() || password == null || password.trim().isEmpty()){
                return R.error(I18nUtil.getMessage("cloud.11"));
            }

            // A login message is sent only when a channel context already exists; without one the
            // config is saved and the client started without it.
            if (NettyClientHandler.clientCtx != null){//进行身份验证
                // Code -1 marks the outgoing message, and the same -1 prefixes the Redis key read
                // below, so clientId "abc" looks up the key built from "-1:abc".
                jsonObject.put("code", -1);
                ClientUtils.clientSendData(NettyClientHandler.clientCtx, jsonObject.toString());
                String key = RedisKeys.getApiUserSelectDevice("-1" + ":" + clientId);
                // A null reply leaves config untouched, so the submitted value is stored exactly
                // as it arrived.
                String data = nettyUtils.getRedisClientLogin(key);
                if (data != null){
                    JSONObject json = JSONObject.parseObject(data);
                    // Only "msg" is copied from the reply, but the "code" field added above also
                    // stays in the JSON that gets stored.
                    jsonObject.put("msg", json.getString("msg"));
                    config.setParamValue(jsonObject.toString());
                }
            }

            // Saved before run() so the client starts after the new settings are in place.
            sysConfigService.update(config);
            nettyClient.run();
        }
        return R.ok();
    }

    @IsAdmin
    @ApiOperation(value = "获取数据库加密密钥", notes = "根据原密码获取数据库加密密钥")
    @GetMapping(value = "/getPublicKey/{password}")
    public R getPublicKey(@PathVariable("password") String password) throws Exception {
        // Admin only; the password from the URL path goes straight to the service, which returns
        // the key placed under "key".
        return R.ok().put("key",sysConfigService.getPublicKey(password));
    }

    @ApiOperation(value = "获取SNMP信息", notes = "获取SNMP信息")
    @GetMapping(value = "/snmpInfo")
    public R snmpInfo() {
        // The four keys are returned as version, community, name and pass, the same parameter
        // names updateSnmp reads back.
        String snmpVersion = sysConfigService.getValue("SNMP_VERSION");
        String community = sysConfigService.getValue("SNMP_COMMUNITY");
        String name = sysConfigService.getValue("SNMP_V3_NAME");
        String pass = sysConfigService.getValue("SNMP_V3_PASS");
        Map<String, Object> map = new HashMap<>();
        map.put("version", snmpVersion);
        map.put("community", community);
        map.put("name", name);
        map.put("pass", pass);
        return R.ok().put("map",map);
    }

    @Log(title = LogTitleType.SYS_CONFIG,actionType = LogActionType.SNMP_UPDATE)
    @ApiOperation(value = "更新网管交换机参数", notes = "更新网管交换机参数")
    @ApiImplicitParams({
            @ApiImplicitParam(name="version",value="SNMP版本 2:非网管交换机关闭snmp,0:v1,1:v2c,3:v3",required=true),
            @ApiImplicitParam(name="community",value="SNMP团体名",required=true),
            @ApiImplicitParam(name="name",value="用户名",required=true),
            @ApiImplicitParam(name="pass",value="密码",required=true),
    })
    @PostMapping(value = "/updateSnmp")
    public R updateSnmp(@RequestParam Map<String, String> map) {
        // Keys are written one at a time with no rollback, so an exception partway leaves the
        // earlier keys updated while the reply reports an error.
        try {
            // map.get gives null for a parameter that was not sent, and that null is passed on to
            // setValue as is.
            sysConfigService.setValue("SNMP_VERSION", map.get("version"));
            sysConfigService.setValue("SNMP_COMMUNITY", map.get("community"));
            sysConfigService.setValue("SNMP_V3_NAME", map.get("name"));
            sysConfigService.setValue("SNMP_V3_PASS", map.get("pass"));
        } catch (Exception e) {
            return R.error();
        }
        return R.ok();
    }

    @ApiOperation(value = "获取访问限制模式", notes = "获取访问限制模式")
    @GetMapping(value = "/getAccessData")
    public R getAccessData() {
        // Returned as openAccess and accessNameList, the names accessUpdate expects on the way
        // back in.
        String openAccess = sysConfigService.getValue("OPEN_ACCESS");
        String accessNameList = sysConfigService.getValue("ACCESS_NAME_LIST");
        Map<String, Object> map = new HashMap<>();
        map.put("openAccess", openAccess);
        map.put("accessNameList", accessNameList);
        return R.ok().put("map",map);
    }

    @Log(title = LogTitleType.SYS_CONFIG,actionType = LogActionType.BW_LIST_UPDATE)
    @ApiOperation(value = "更新黑白名单访问配置", notes = "更新黑白名单访问配置模式")
    @ApiImplicitParams({
            @ApiImplicitParam(name="openAccess",value="访问限制开关 1:开启, 2:关闭",required=true),
            @ApiImplicitParam(name="accessNameList",value="访问限制模式 1:黑名单,2:白名单",required=true),
    })
    @PostMapping(value = "/accessUpdate")
    public R accessUpdate(@RequestParam Map<String, String> map) {
        // Same pattern as the SNMP update: two separate writes, and a failure on the second still
        // leaves the first written.
        try {
            sysConfigService.setValue("OPEN_ACCESS", map.get("openAccess"));
            sysConfigService.setValue("ACCESS_NAME_LIST", map.get("accessNameList"));
        } catch (Exception e) {
            return R.error();
        }
        return R.ok();
    }

    /**
     * 获取告警参数阈值配置
     */
    @ApiOperation(value = "获取告警配置", notes = "获取告警参数阈值配置")
    @GetMapping(value = "/getAlarmData")
    public R getAlarmData() {
        // The three thresholds are returned as stored strings; no numeric parsing happens here.
        String deviceCount = sysConfigService.getValue("DEVICE_COUNT");
        String alertCount = sysConfigService.getValue("ALERT_COUNT");
        String offlineCount = sysConfigService.getValue("OFFLINE_COUNT");
        Map<String, Object> map = new HashMap<>();
        map.put("deviceCount", deviceCount);
        map.put("alertCount", alertCount);
        map.put("offlineCount", offlineCount);
        return R.ok().put("map",map);
    }

    /**
     * 更新告警参数阈值配置
     */
    @Log(title = LogTitleType.SYS_CONFIG,actionType = LogActionType.ALERT_UPDATE)
    @ApiOperation(value = "更新告警配置", notes = "更新告警参数阈值配置")
    @ApiImplicitParams({
            @ApiImplicitParam(name="deviceCount",value="最大设备数",required=true),
            @ApiImplicitParam(name="alertCount",value="最大告警数据储存数量",required=true),
            @ApiImplicitParam(name="offlineCount",value="数通设备离线阈值0-5",required=true),
    })
    @PostMapping(value = "/alarmConfigUpdate")
    public R alarmConfigUpdate(@RequestParam Map<String, String> map) {
        // Values are stored as the strings received; this method parses nothing and checks no
        // range.
        try {
            sysConfigService.setValue("DEVICE_COUNT", map.get("deviceCount"));
            sysConfigService.setValue("ALERT_COUNT", map.get("alertCount"));
            sysConfigService.setValue("OFFLINE_COUNT", map.get("offlineCount"));
        } catch (Exception e) {
            return R.error();
        }
        return R.ok();
    }

    /**
     * 获取JSON外链配置
     */
    @ApiOperation(value = "JSON外链配置", notes = "JSON数据上报地址配置")
    @GetMapping(value = "/getIntersectConfig")
    public R getIntersectConfig() {
        // The status uses an upper-case key while the URLs are stored under camel-case keys, and
        // the reply uses those same names.
        String interfaceStatus = sysConfigService.getValue("INTERFACE_STATUS");
        String sendBasicUrl = sysConfigService.getValue("sendBasicUrl");
        String sendStatusUrl = sysConfigService.getValue("sendStatusUrl");
        String sendDataUrl = sysConfigService.getValue("sendDataUrl");
        String sendWarnUrl = sysConfigService.getValue("sendWarnUrl");
        Map<String, Object> map = new HashMap<>();
        map.put("interfaceStatus", interfaceStatus);
        map.put("sendBasicUrl", sendBasicUrl);
        map.put("sendStatusUrl", sendStatusUrl);
        map.put("sendDataUrl", sendDataUrl);
        map.put("sendWarnUrl", sendWarnUrl);
        return R.ok().put("map",map);
    }

    @Log(title = LogTitleType.SYS_CONFIG,actionType = LogActionType.JSON_UPDATE)
    @ApiOperation(value = "更新JSON外链配置", notes = "更新JSON数据上报地址配置")
    @ApiImplicitParams({
            @ApiImplicitParam(name="interfaceStatus",value="HTTP上报状态1:开启,2:关闭",required=true),
            @ApiImplicitParam(name="sendBasicUrl",value="HTTP设备基础信息地址",required=true),
            @ApiImplicitParam(name="sendStatusUrl",value="HTTP设备状态信息地址",required=true),
            @ApiImplicitParam(name="sendWarnUrl",value="HTTP设备告警信息地址",required=true),
    })
    @PostMapping(value = "/intersectConfigUpdate")
    public R intersectConfigUpdate(@RequestParam Map<String, String> map) {
        // Writes the status and the basic, status and warn URL keys in that order; an exception
        // partway leaves the earlier ones written.
        try {
            sysConfigService.setValue("INTERFACE_STATUS", map.get("interfaceStatus"));
            sysConfigService.setValue("sendBasicUrl", map.get("sendBasicUrl"));
            sysConfigService.setValue("sendStatusUrl", map.get("sendStatusUrl"));
            sysConfigService.setValue("sendWarnUrl", map.get("sendWarnUrl"));
        } catch (Exception e) {
            return R.error();
        }
        return R.ok();
    }

    /**
     * 获取摄像头配置
     */
    @ApiOperation(value = "摄像头配置", notes = "摄像头配置")
    @GetMapping(value = "/getCameraConfig")
    public R getCameraConfig() {
        // Camera settings live in one row keyed CAMERA_CONFIG whose value is a JSON object; the
        // row id is added so the page can send it back as "id" on update.
        SysConfigEntity entity = sysConfigService.selectOne(new EntityWrapper<SysConfigEntity>()
                .eq("param_key", "CAMERA_CONFIG"));
        JSONObject jsonObject = JSONObject.parseObject(entity.getParamValue());
        jsonObject.put("id", entity.getId());
        return R.ok().put("map",jsonObject);
    }

    @Log(title = LogTitleType.SYS_CONFIG,actionType = LogActionType.JSON_UPDATE)
    @ApiOperation(value = "更新摄像头配置", notes = "更新摄像头配置")
    @ApiImplicitParams({
            @ApiImplicitParam(name="hkSdkStatus",value="海康SDK开/关 1:开启,2:关闭",required=true),
            @ApiImplicitParam(name="deviceCameraStatus",value="设备自带开箱拍照功能 1:有,2:没有",required=true),
    })
    @PostMapping(value = "/cameraConfigUpdate")
    public R cameraConfigUpdate(@RequestParam Map<String, String> map) {
        try {
            // The stored value is rebuilt from just these two fields, so the update replaces the
            // whole JSON held in the row.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("hkSdkStatus", map.get("hkSdkStatus"));
            jsonObject.put("deviceCameraStatus", map.get("deviceCameraStatus"));
            SysConfigEntity entity = new SysConfigEntity();
            // Long.valueOf throws NumberFormatException for a missing or non-numeric id, which the
            // catch turns into an error reply with nothing written.
            entity.setId(Long.valueOf(map.get("id")));
            entity.setParamValue(jsonObject.toString());
            sysConfigService.updateById(entity);
        } catch (Exception e) {
            return R.error();
        }
        return R.ok();
    }

    /**
     * 获取弹窗的配置
     */
    @ApiOperation(value = "获取弹窗的配置", notes = "获取弹窗的配置")
    @GetMapping(value = "/getPopupInfo")
    public R getPopupInfo() {
        return R.ok().put("popupInfo", sysConfigService.getPopupInfo());
    }

    /**
     * 保存弹窗配置
     */
    @Log(title = LogTitleType.SYS_CONFIG, actionType = LogActionType.POPUP_UPDATE)
    @ApiOperation(value = "更新弹窗的配置", notes = "更新弹窗的配置")
    @PostMapping(value = "/savePopupConfig")
    public R savePopupConfig(@RequestBody Map<String, String> map) {
        // The whole body map is handed to the service, which decides which entries are kept.
        sysConfigService.savePopupConfig(map);
        return R.ok();
    }

    @IsAdmin
    @GetMapping(value = "clearRedisData/{type}")
    public R clearRedisData(@PathVariable("type") Integer type) {
        // Guards against a null type before any comparison, so equals below never runs on null.
        if (type == null) {
            return R.error("参数为空");
        }
        try {
            // Type 1 clears the device and history prefixes, 2 clears sys, 3 clears all three; any
            // other value returns an error before Redis is touched or the session ends.
            if (type.equals(1)) {
                redisUtils.deleteKeysWithPrefix("device");
                redisUtils.deleteKeysWithPrefix("history");
            } else if (type.equals(2)) {
                redisUtils.deleteKeysWithPrefix("sys");
            } else if (!type.equals(3)) {
                return R.error("参数错误");
            } else {
                redisUtils.deleteKeysWithPrefix("device");
                redisUtils.deleteKeysWithPrefix("history");
                redisUtils.deleteKeysWithPrefix("sys");
            }
            // Logout runs only after the chosen prefixes were cleared without error, and the reply
            // points the caller to login.html.
            ShiroUtils.logout();
            return R.ok().put("url","login.html");
        } catch (Exception e) {
            log.error("清空缓存异常",e);
            return R.error();
        }
    }

    /**
     * 获取修改设备是否需要密码
     */
    @ApiOperation(value = "获取修改设备是否需要密码", notes = "获取修改设备是否需要密码")
    @GetMapping(value = "/getUdpUpdateDeviceType")
    public R getUdpUpdateDeviceType() {
        // The value is returned under updateIsPassword as stored, with no conversion.
        return R.ok().put("updateIsPassword",sysConfigService.getValue("UDP_UPDATE_DEVICE"));
    }

    @GetMapping(value = "/getExpiredTime")
    public R getExpiredTime() {
        // The no-argument call reports the lifecycle state currently in force.
        ExpiredTaskEntity expired = expiredTask.getExpiredTask();
        Map<String, Object> result = new HashMap<>();
        result.put("enable",expired.isEnable());
        // Dates are added only when the lifecycle is enabled; each is turned to text with every
        // "T" replaced by a space, so a value printed with a T between date and time reads with a
        // space instead.
        if(expired.isEnable()){
            result.put("bulid",expired.getBuildDate().toString().replaceAll("T"," "));
            result.put("end",expired.getEndDate().toString().replaceAll("T"," "));
        }
        return R.ok().put("expiredTime",result);
    }

    /**
     * 更新生命周期key
     */
    @IsAdmin
    @Log(title = LogTitleType.SYS_CONFIG, actionType = LogActionType.EXPIRED_UPDATE)
    @PostMapping(value = "/updateExpiredKey")
    public R updateExpiredKey(String key) {
        // A key is rejected when it cannot be turned into an entity (null), or when it is enabled
        // and already expired; a disabled key is accepted.
        ExpiredTaskEntity expired = expiredTask.getExpiredTask(key);
        if(expired == null || (expired.isEnable() && expired.isExpired())){
            return R.error(I18nUtil.getMessage("config.center.version.12"));
        }
        // The key is stored under SYS_LIFE_KEY only after passing the check above.
        sysConfigService.updateValueByKey("SYS_LIFE_KEY", key);
        // Sets "sys:config:expired" to "1" with a 240 expiry; the key starts with "sys", so
        // clearRedisData types 2 and 3 remove it as well.
        redisUtils.set("sys:config:expired", "1", 240L);
        return R.ok();
    }

}
