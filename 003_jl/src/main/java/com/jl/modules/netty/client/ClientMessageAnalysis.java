/*
 * Handles JSON requests that arrive on a Netty channel from a cloud client or app, and answers
 * each one by writing JSON back through ClientUtils.clientSendData. Most query handlers read a
 * device serial from the request, resolve the device, put its deviceId back into the same
 * JSONObject, run a paged service query and echo the enriched request back. The set handlers call
 * a netty* service method and report the outcome as a numeric type field plus a localized message.
 * addRedisKey records device responses in Redis, heartbeat and clientConnection rewrite the
 * CLOUD_CLIENT_NAME config row, and the remaining handlers list, show, grab and summarize work
 * orders.
 */
package com.jl.modules.netty.client;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.MD5;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.entity.QdAboutEntity;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdRegionEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.entity.SysConfigEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdAboutService;
import com.jl.modules.sys.service.QdAccountService;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceDoorService;
import com.jl.modules.sys.service.QdDeviceFanService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdRegionService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.GetAlarmI18nData;

import io.netty.channel.ChannelHandlerContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Component;

/**
 * 客户端消息分析
 */
@AllArgsConstructor
@Component
@Slf4j
public class ClientMessageAnalysis {

    /**
     * All collaborators are final and come through the Lombok-generated constructor, so Spring
     * injects them; the class keeps no per-request state, and each handler works only on the ctx
     * and JSONObject passed to it.
     */
    private final RedisUtils redisUtils;
    private final QdAccountService qdAccountService;
    private final QdDeviceService qdDeviceService;
    private final QdDeviceDoorService qdDeviceDoorService;
    private final QdDeviceFanService qdDeviceFanService;
    private final QdDeviceIpService qdDeviceIpService;
    private final QdRegionService qdRegionService;
    private final QdDeviceAcService qdDeviceAcService;
    private final QdDeviceAlertInService qdDeviceAlertInService;
    private final QdDeviceAlertOutService qdDeviceAlertOutService;
    private final QdDeviceOutService qdDeviceOutService;
    private final QdAlertService qdAlertService;
    private final SysConfigService sysConfigService;
    private final NettyUtils nettyUtils;
    private final QdAboutService qdAboutService;
    private final QdWorkOrderService qdWorkOrderService;
    private final GetAlarmI18nData getAlarmI18nData;

    /**
     * 将响应内容存入reids
     *
     * @param ctx    客户端连接
     * @param code   指令代码
     * @param status 响应状态
     */
    public void addRedisKey(ChannelHandlerContext ctx, String data, int status, String code) {
        // The channel id string is the key under which the device's MAC number was stored in
        // Redis; when no mapping exists the response is dropped without logging.
        String macno = redisUtils.get(RedisKeys.getDeviceMacNoByClientId(ctx.pipeline().channel().id().toString()));
        if (macno == null || macno.trim().isEmpty()) {
            return;
        }
        log.info("【设备号：{}】【指令编号：{}】【状态：{}】响应上报内容：{}", macno, code, status, data);
        // data is read as a hex string: the single character at index 9 is parsed base 16, and
        // only the value 7 continues. data must be at least 10 characters long, or substring
        // throws StringIndexOutOfBoundsException.
        if (7 == Integer.parseInt(data.substring(9, 10), 16)) {
            // Characters 4 and 5 equal to "00" mark a report that is skipped even when the index-9
            // check passed.
            if("00".equals(data.substring(4, 6))){
                //代表该程序暂时不需要的上报
                return;
            }
            // The key joins MAC and command code, e.g. macno "M1" and code "21" give "M1:21",
            // which holds the status; a later response for the same pair overwrites it.
            redisUtils.set(macno + ":" + code, status);
        }
    }

    /**
     * 将api登陆后的数据存入reids
     *
     * @param ctx        客户端连接
     * @param jsonObject 数据对象
     */
    public void updateClientPassWord(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // The key is built from "-1:" plus the clientId, e.g. clientId "c9" gives
        // getApiUserSelectDevice("-1:c9"), and the whole incoming object is stored under it.
        String key = RedisKeys.getApiUserSelectDevice("-1" + ":" + jsonObject.getString("clientId"));
        redisUtils.set(key, jsonObject);
    }

    /**
     * 心跳连接
     *
     * @param ctx
     * @param jsonObject
     */
    public void heartbeat(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // Assumes the CLOUD_CLIENT_NAME row exists; if selectOne returns null, the next line
        // throws NullPointerException.
        SysConfigEntity configEntity = sysConfigService.selectOne(new EntityWrapper<SysConfigEntity>()
                .eq("param_key", "CLOUD_CLIENT_NAME"));
        JSONObject jsonConfig = JSONObject.parseObject(configEntity.getParamValue());
        // cloudClientType is copied from the stored config into the incoming object, so it
        // survives the overwrite below.
        jsonObject.put("cloudClientType", jsonConfig.get("cloudClientType"));
        jsonConfig.put("msg", jsonObject.get("msg"));
        // The stored value becomes the incoming object as a whole, so any other keys of the old
        // config besides cloudClientType are replaced.
        configEntity.setParamValue(jsonObject.toString());
        sysConfigService.update(configEntity);
    }

    /**
     * 客户端连接
     *
     * @param ctx
     * @param jsonObject
     */
    public void clientConnection(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // Performs the same config rewrite as heartbeat, keeping only cloudClientType from the
        // stored value.
        SysConfigEntity configEntity = sysConfigService.selectOne(new EntityWrapper<SysConfigEntity>()
                .eq("param_key", "CLOUD_CLIENT_NAME"));
        JSONObject jsonConfig = JSONObject.parseObject(configEntity.getParamValue());
        jsonObject.put("cloudClientType", jsonConfig.get("cloudClientType"));
        jsonConfig.put("msg", jsonObject.get("msg"));
        configEntity.setParamValue(jsonObject.toString());
        sysConfigService.update(configEntity);
    }

    /**
     * 登陆
     *
     * @param ctx
     * @param jsonObject
     */
    public void login(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // get(...).toString() throws NullPointerException when account, clientId or password is
        // missing, and in that case no reply is sent.
        String account = jsonObject.get("account").toString();
        String clientId = jsonObject.get("clientId").toString();
        JSONObject accountJson = new JSONObject();
        String password = jsonObject.get("password").toString();
        QdAccountEntity accountEntity = qdAccountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", account));
        // The reply starts out as a failure (dataCode 0, message app.cloud.1, no entity) and is
        // switched to success only when the credentials match.
        accountJson.put("code", 2);
        accountJson.put("dataCode", 0);
        accountJson.put("clientId", clientId);
        accountJson.put("msg", I18nUtil.getMessage("app.cloud.1"));
        accountJson.put("account", account);
        accountJson.put("password", password);
        accountJson.put("accountEntity", null);
        // The stored password is compared with the MD5Encode digest of the submitted plaintext; an
        // unknown account or a mismatch leaves the failure reply unchanged.
        if (accountEntity != null && accountEntity.getPassword().equals(MD5.MD5Encode(password))) {
            accountJson.put("dataCode", 1);
            accountJson.put("msg", I18nUtil.getMessage("app.cloud.2"));
            accountJson.put("accountEntity", accountEntity);
        }
        ClientUtils.clientSendData(ctx, accountJson.toString());
    }

    /**
     * 将设备信息，报警情况信息传给客户端
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceInfo(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.get("deviceNo").toString();
        // An unknown serial leaves deviceInfo null and adds no alertCount, but a reply is still
        // sent.
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        JSONObject entityJson = null;
        if (deviceEntity != null) {
            // openConfig is blanked before serialization, so its content never reaches the client.
            deviceEntity.setOpenConfig("");
            QdDeviceIpEntity ipEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number", deviceEntity.getSerialNumber()));
            if (ipEntity != null) {
                // Builds "ip:port", e.g. ip "h" and port 502 give "h:502".
                deviceEntity.setIpStr(ipEntity.getIp() + ":" + ipEntity.getPort());
            }
            if (deviceEntity.getRegionId() != null) {
                QdRegionEntity regionEntity = qdRegionService.selectById(deviceEntity.getRegionId());
                if (regionEntity != null) {
                    deviceEntity.setRegionNameList(regionEntity.getRegionName());
                }
            }
            List<QdDeviceAcEntity> acList = qdDeviceAcService.selectList(new EntityWrapper<QdDeviceAcEntity>().eq("serial_number", deviceEntity.getSerialNumber()));
            // The conversion runs after ipStr and regionNameList are set so both are included; the
            // AC input list is attached only to the JSON copy, under inPut.
            entityJson = (JSONObject) JSONObject.toJSON(deviceEntity);
            entityJson.put("inPut", acList);
            // Counts alert-in and alert-out rows with state 1 and alert rows with status 1 for
            // this serial; the counts go onto the request object as alertCount, not inside
            // deviceInfo.
            int alertIn = qdDeviceAlertInService.selectCount(new EntityWrapper().eq("serial_number", deviceEntity.getSerialNumber()).eq("state", 1));
            int alertOut = qdDeviceAlertOutService.selectCount(new EntityWrapper().eq("serial_number", deviceEntity.getSerialNumber()).eq("state", 1));
            int alertList = qdAlertService.selectCount(new EntityWrapper().eq("device_sn", deviceEntity.getSerialNumber()).eq("status", 1));
            Map<String, Object> map = new HashMap<>();
            map.put("alertIn", alertIn);
            map.put("alertOut", alertOut);
            map.put("alertList", alertList);
            jsonObject.put("alertCount", map);
        }
        jsonObject.put("deviceInfo", entityJson);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 返回设备列表
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceList(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // The whole request object serves as the query parameters, so paging and filter keys come
        // straight from the client.
        PageUtils pageUtils = qdDeviceService.queryPage(jsonObject);
        // The cast assumes queryPage fills the page with QdDeviceEntity items; openConfig is then
        // blanked on each one before sending.
        List<QdDeviceEntity> list = (List<QdDeviceEntity>) pageUtils.getList();
        for (QdDeviceEntity entity : list) {
            entity.setOpenConfig("");
        }
        pageUtils.setList(list);
        jsonObject.put("deviceList", pageUtils);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * app发送消息查询所选设备的门磁状态
     *
     * @param ctx
     * @param jsonObject 消息对象
     */
    public void deviceDoor(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        // The device is used without a null check, so an unknown deviceNo throws
        // NullPointerException at the next line and no reply is sent; fan, alert, output, input
        // and alert-event queries follow the same pattern.
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        // deviceId is written into the request as a string so that the CommonDeviceDTO built from
        // the request carries it.
        jsonObject.put("deviceId", deviceEntity.getDeviceId().toString());
        PageUtils doorPage = qdDeviceDoorService.queryPage(new CommonDeviceDTO(jsonObject));
        jsonObject.put("deviceDoor", doorPage);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 开关门
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceDoorSet(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        // setno and status are parsed from strings; a missing or non-numeric value throws
        // NumberFormatException before any reply.
        Integer setno = Integer.parseInt(jsonObject.getString("setno"));
        Integer status = Integer.parseInt(jsonObject.getString("status"));
        try {
            // true gives setDoorType 1, false gives 2, and an RRException also gives 2 but with
            // message app.cloud.5; other exceptions propagate and no reply is sent.
            if (qdDeviceDoorService.nettySetDoor(deviceNo, setno, status)) {
                jsonObject.put("setDoorType", 1);
                jsonObject.put("msg", I18nUtil.getMessage("app.cloud.3"));
            } else {
                jsonObject.put("setDoorType", 2);
                jsonObject.put("msg", I18nUtil.getMessage("app.cloud.4"));
            }
        } catch (RRException e) {
            jsonObject.put("setDoorType", 2);
            jsonObject.put("msg", I18nUtil.getMessage("app.cloud.5"));
        }
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 返回设备FAN数据
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceFan(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        jsonObject.put("deviceId", deviceEntity.getDeviceId().toString());
        PageUtils doorPage = qdDeviceFanService.queryPage(new CommonDeviceDTO(jsonObject));
        jsonObject.put("deviceFan", doorPage);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 开关风扇
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceFanSet(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        String status = jsonObject.getString("status");
        Integer setno = Integer.parseInt(jsonObject.getString("setno"));
        try {
            // status stays a string for the device command; only after success is it parsed to
            // update the matching fan row by serial and setno.
            if (qdDeviceFanService.nettyUpdateFanSwitch(deviceNo, status, setno)) {
                QdDeviceFanEntity fanEntity = qdDeviceFanService.selectOne(new EntityWrapper<QdDeviceFanEntity>()
                        .eq("serial_number", deviceNo).eq("setno", setno));
                if (fanEntity != null) {
                    fanEntity.setStatus(Integer.valueOf(status));
                    qdDeviceFanService.updateById(fanEntity);
                }
                jsonObject.put("setFanType", 1);
                jsonObject.put("msg", I18nUtil.getMessage("app.cloud.3"));
            } else {
                jsonObject.put("setFanType", 2);
                jsonObject.put("msg", I18nUtil.getMessage("app.cloud.4"));
            }
        } catch (RRException e) {
            // Unlike the door handler, an RRException here reports type 3, separate from the plain
            // failure 2.
            jsonObject.put("setFanType", 3);
            jsonObject.put("msg", I18nUtil.getMessage("app.cloud.5"));
        }
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 获取输入报警
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceAlertIn(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        jsonObject.put("deviceId", deviceEntity.getDeviceId().toString());
        PageUtils alertIn = qdDeviceAlertInService.queryPage(new CommonDeviceDTO(jsonObject));
        jsonObject.put("alertIn", alertIn);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 获取输出报警
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceAlertOut(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        jsonObject.put("deviceId", deviceEntity.getDeviceId().toString());
        PageUtils alertOut = qdDeviceAlertOutService.queryPage(new CommonDeviceDTO(jsonObject));
        jsonObject.put("alertOut", alertOut);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 获取输出设备
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceOutPut(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        jsonObject.put("deviceId", deviceEntity.getDeviceId().toString());
        PageUtils outPut = qdDeviceOutService.queryPage(new CommonDeviceDTO(jsonObject));
        jsonObject.put("outPut", outPut);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 获取输入状态接口
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceInPut(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        jsonObject.put("deviceId", deviceEntity.getDeviceId().toString());
        PageUtils inPut = qdDeviceAcService.queryPage(new CommonDeviceDTO(jsonObject));
        jsonObject.put("inPut", inPut);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 开关输出
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceOutPutSet(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String deviceNo = jsonObject.getString("deviceNo");
        Integer status = Integer.parseInt(jsonObject.getString("status"));
        Integer pno = Integer.parseInt(jsonObject.getString("pno"));
        String outType = jsonObject.getString("type");
        // For type "2" the point number is shifted past the device's AC outputs, e.g. pno 1 with
        // acOutCount 4 becomes 5; other types use pno as given.
        if ("2".equals(outType)) {
            QdDeviceEntity device = qdDeviceService.getDeviceBySN(deviceNo);
            if (device == null) {
                // An unknown device returns without any reply to the client.
                return;
            }
            pno = pno + device.getAcOutCount();
        }

        try {
            if (qdDeviceOutService.nettyUpdateDeviceOutStatus(deviceNo, pno, status)) {
                QdDeviceOutEntity outEntity = qdDeviceOutService.selectOne(new EntityWrapper<QdDeviceOutEntity>()
                        .eq("serial_number", deviceNo).eq("pno", pno));
                if (outEntity != null) {
                    // The stored status is 2 only when 2 was requested; any other value is stored
                    // as 1, e.g. status 0 is saved as 1.
                    outEntity.setStatus(1);
                    if (status == 2) {
                        outEntity.setStatus(2);
                    }
                    qdDeviceOutService.updateById(outEntity);
                }
                jsonObject.put("setOutPutType", 1);
                jsonObject.put("msg", I18nUtil.getMessage("app.cloud.3"));
            } else {
                jsonObject.put("setOutPutType", 2);
                jsonObject.put("msg", I18nUtil.getMessage("app.cloud.4"));
            }
        } catch (RRException e) {
            jsonObject.put("setOutPutType", 3);
            jsonObject.put("msg", I18nUtil.getMessage("app.cloud.5"));
        }
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 设备报警事件
     *
     * @param ctx
     * @param jsonObject
     */
    public void deviceAlert(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // This handler reads the serial from "deviceSn" rather than "deviceNo".
        String deviceNo = jsonObject.getString("deviceSn");
        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceNo);
        jsonObject.put("deviceId", deviceEntity.getDeviceId().toString());
        // The raw request object is passed to queryPage, not a CommonDeviceDTO as in the other
        // device queries.
        PageUtils alert = qdAlertService.queryPage(jsonObject);
        jsonObject.put("alert", alert);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 关于
     *
     * @param ctx
     * @param jsonObject
     */
    public void aboutInfo(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // Always reads the record with id "1"; if it is absent, no reply is sent at all.
        QdAboutEntity about = qdAboutService.selectById("1");
        if (about != null) {
            jsonObject.put("about", about);
            ClientUtils.clientSendData(ctx, jsonObject.toString());
        }
    }

    /**
     * 工单列表
     *
     * @param ctx
     * @param jsonObject
     */
    public void orderList(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String orderType = jsonObject.getString("orderTypes");
        // A comma list such as "1,3" is replaced in the request by the integer list [1, 3] before
        // querying; a non-numeric element throws NumberFormatException, and an absent or blank
        // value leaves the field as it is.
        if (orderType != null && !orderType.trim().isEmpty()) {
            String[] orderTypes = jsonObject.getString("orderTypes").split(",");
            Integer[] arr = Arrays.stream(orderTypes).map(Integer::valueOf).toArray(Integer[]::new);
            List<Integer> list = Arrays.asList(arr);
            jsonObject.put("orderTypes", list);
        }
        PageUtils orderList = qdWorkOrderService.queryPage(jsonObject);
        jsonObject.put("orderList", orderList);
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 工单详情
     *
     * @param ctx
     * @param jsonObject
     */
    public void orderInfo(ChannelHandlerContext ctx, JSONObject jsonObject) {
        String orderNo = jsonObject.getString("orderNo");
        QdWorkOrderEntity workOrder = qdWorkOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("order_no", orderNo));
        if (workOrder != null) {
            Map<String, String> map1 = new HashMap<>();
            // The IP is looked up by device_id; a missing IP row becomes "" in the reply.
            QdDeviceIpEntity qdDeviceIpEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("device_id", workOrder.getDeviceId()));
            String ip = qdDeviceIpEntity == null ? null : qdDeviceIpEntity.getIp();
            // The device is dereferenced below without a null check, so a work order whose device
            // is missing throws NullPointerException.
            QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(workOrder.getDeviceId());
            String tel = "";
            // Phone and account name are filled only for assigned orders; the account returned for
            // that id is used without a null check.
            if (workOrder.getAccountId() != null) {
                QdAccountEntity account = qdAccountService.selectById(workOrder.getAccountId());
                tel = account.getPhone();
                workOrder.setAccountName(account.getName());
            }
            // Null values are turned into "" so deviceInfo always has all five keys.
            map1.put("ip", ip == null ? "" : ip);
            map1.put("address", qdDeviceEntity.getAddress() == null ? "" : qdDeviceEntity.getAddress());
            map1.put("lon", qdDeviceEntity.getLon() == null ? "" : qdDeviceEntity.getLon());
            map1.put("lat", qdDeviceEntity.getLat() == null ? "" : qdDeviceEntity.getLat());
            map1.put("tel", tel == null ? "" : tel);
            workOrder.setCreateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(workOrder.getCreateTime()));
            // The finish time is formatted only when present; createTime is formatted
            // unconditionally and must not be null.
            if (workOrder.getFinishTime() != null && !workOrder.getFinishTime().equals("")) {
                workOrder.setFinishTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(workOrder.getFinishTime()));
            }
            JSONObject json = new JSONObject();
            // The order is wrapped in a one-element list because formWorkOrder takes a list;
            // list.get(0) is the same entity after that call.
            List<QdWorkOrderEntity> list = Collections.singletonList(workOrder);
            getAlarmI18nData.formWorkOrder(list);
            json.put("orderInfo", list.get(0));
            json.put("deviceInfo", map1);
            jsonObject.put("orderDetail", json);
            // WriteMapNullValue keeps null fields in the output, so the client sees every key;
            // when no order matches, no reply is sent.
            ClientUtils.clientSendData(ctx, JSONObject.toJSONString(jsonObject, SerializerFeature.WriteMapNullValue));
        }
    }

    /**
     * 抢单
     *
     * @param ctx
     * @param jsonObject
     */
    public void collectWorkOrder(ChannelHandlerContext ctx, JSONObject jsonObject) {
        QdWorkOrderEntity workOrder = qdWorkOrderService.selectOne(new EntityWrapper<QdWorkOrderEntity>().eq("order_no", jsonObject.getString("orderNo")));
        // The reply starts as failure grabbing.failed1 with collectOrderType 2, and only a
        // successful collectOrder changes it.
        jsonObject.put("msg", I18nUtil.getMessage("grabbing.failed1"));
        jsonObject.put("collectOrderType", 2);
        // Only an unassigned type-2 order with status 1 can be grabbed; anything else answers with
        // grabbing.failed2 at once.
        if (workOrder == null || workOrder.getOrderType() != 2 || workOrder.getAccountId() != null || workOrder.getStatus() != 1) {
            jsonObject.put("msg", I18nUtil.getMessage("grabbing.failed2"));
            jsonObject.put("collectOrderType", 2);
            ClientUtils.clientSendData(ctx, jsonObject.toString());
            return;
        }
        // An unknown accountId, or collectOrder returning false, leaves the failed1 reply in
        // place.
        QdAccountEntity account = qdAccountService.selectById(jsonObject.getString("accountId"));
        if (account != null) {
            // The account id is set on the entity before collectOrder so that the service call
            // carries the new assignee.
            workOrder.setAccountId(account.getId());
            if (qdWorkOrderService.collectOrder(workOrder)) {
                jsonObject.put("msg", I18nUtil.getMessage("grabbing.successful"));
                jsonObject.put("collectOrderType", 1);
            }
        }
        ClientUtils.clientSendData(ctx, jsonObject.toString());
    }

    /**
     * 定单首页
     *
     * @param ctx
     * @param jsonObject
     */
    public void orderIndex(ChannelHandlerContext ctx, JSONObject jsonObject) {
        // No matching account means no reply.
        QdAccountEntity account = qdAccountService.selectById(jsonObject.getString("accountId"));
        if (account != null) {
            int untreated = 0;
            int complete = 0;
            // Counts the pool of grabbable orders, those of type 2 with status 1 and no account.
            int notAccount = qdWorkOrderService.selectCount(new EntityWrapper<QdWorkOrderEntity>().eq("order_type", 2).eq("status", 1).isNull("account_id"));
            // The account's own orders come back in create_time order, and the loop below relies
            // on that order to choose which three to show.
            List<QdWorkOrderEntity> list = qdWorkOrderService.selectList(new EntityWrapper<QdWorkOrderEntity>().eq("account_id", account.getId()).orderBy("create_time"));
            List<QdWorkOrderEntity> order = new ArrayList<>();
            for (QdWorkOrderEntity e : list) {
                // Status 1 counts as untreated and the first three such orders are kept; any other
                // status counts as complete. For statuses [1,2,1,1,1] this gives untreated 4,
                // complete 1, and the first three status-1 orders.
                if (e.getStatus() == 1) {
                    untreated++;
                    if (order.size() < 3) {
                        order.add(e);
                    }
                } else {
                    complete++;
                }
            }
            // Only the at most three selected orders are passed to formWorkOrder before they are
            // serialized.
            getAlarmI18nData.formWorkOrder(order);
            JSONObject json = new JSONObject();
            json.put("untreated", untreated);
            json.put("complete", complete);
            json.put("noAccount", notAccount);
            json.put("order", order);
            jsonObject.put("orderIndex", json);
            ClientUtils.clientSendData(ctx, JSONObject.toJSONString(jsonObject, SerializerFeature.WriteMapNullValue));
        }
    }
}
