/*
 * Serves a device detail page and JSON endpoints under /showDetail that look up device data by
 * serial number and return it wrapped in R, or return an error message when nothing is found. The
 * read endpoints each query one service through a MyBatis-Plus EntityWrapper filtered on
 * serial_number (device_sn for alerts). The command endpoints (openDoor, restartDevice, setOut,
 * setPbx) first look up the accountId path value as an account row and stop with an error if none
 * exists. They then call a service method whose boolean result decides whether the new state is
 * written to the database or, for doors, to the Redis door-list cache. The statistics endpoint
 * counts work orders per alert name as a name/value array.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdDevicePbxEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdAccountService;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceDoorService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.GetAlarmI18nData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/showDetail")
public class ShowDetailController {
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private QdDeviceIpService qdDeviceIpService;
    @Autowired
    private QdDeviceOutService qdDeviceOutService;
    @Autowired
    private QdDeviceAcService qdDeviceAcService;
    @Autowired
    private QdDevicePbxService qdDevicePbxService;
    @Autowired
    private QdAlertService qdAlertService;
    @Autowired
    private QdDeviceDoorService qdDeviceDoorService;
    @Autowired
    private QdWorkOrderService qdWorkOrderService;
    @Autowired
    private QdAccountService qdAccountService;
    /**
     * Used only by openDoor, which reads the cached door list for a serial number as JSON and
     * writes the changed list back under the same key.
     */
    @Autowired
    private RedisUtils redisUtils;
    /**
     * Called on the alert and work-order lists just before they are returned or grouped, so
     * whatever it changes on those entries is what the client sees.
     */
    @Autowired
    private GetAlarmI18nData getAlarmI18nData;

    private Logger log = LoggerFactory.getLogger(getClass());

    /**
     * 详情页面
     */
    @RequestMapping("/init/{serialNumber}")
    public String init(@PathVariable("serialNumber") String serialNumber) {

        ModelMap model = new ModelMap();
        model.addAttribute("serialNumber",serialNumber);
        // The returned string is resolved as a view name, because the class is a plain @Controller
        // and this method has no @ResponseBody.
        return "showDetail";
    }

    /**
     * 设备信息
     */
    @RequestMapping("/info/{serialNumber}")
    @ResponseBody
    public R showInfo(@PathVariable("serialNumber") String serialNumber) {
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectOne(new EntityWrapper<QdDeviceEntity>().eq("serial_number",serialNumber));
        // A missing row yields the localized message under key device.not.initialized instead of a
        // success with an empty payload; the door and IP lookups below follow the same pattern.
        if (qdDeviceEntity == null){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        return R.ok().put("qdDevice",qdDeviceEntity);
    }

    /**
     * 设备门禁
     */
    @RequestMapping("/door/{serialNumber}")
    @ResponseBody
    public R showDoor(@PathVariable("serialNumber") String serialNumber) {
        QdDeviceDoorEntity qdDeviceDoorEntity = qdDeviceDoorService.selectOne(new EntityWrapper<QdDeviceDoorEntity>().eq("serial_number",serialNumber));
        if (qdDeviceDoorEntity == null){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        return R.ok().put("qdDeviceDoor",qdDeviceDoorEntity);
    }

    /**
     * 设备ip地址
     */
    @RequestMapping("/ip/{serialNumber}")
    @ResponseBody
    public R showIp(@PathVariable("serialNumber") String serialNumber) {
        QdDeviceIpEntity qdDeviceIpEntity = qdDeviceIpService.selectOne(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number",serialNumber));
        if (qdDeviceIpEntity == null){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        return R.ok().put("qdDeviceIp",qdDeviceIpEntity);
    }

    /**
     * 设备输出列表
     */
    @RequestMapping("/out/{serialNumber}")
    @ResponseBody
    public R showOut(@PathVariable("serialNumber") String serialNumber) {
        // Returns every output row for the serial number, with no explicit ordering, so the client
        // gets the rows in whatever order the database yields.
        List<QdDeviceOutEntity> qdDeviceOutList = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>().eq("serial_number",serialNumber));
        if (qdDeviceOutList == null){
            return R.error(I18nUtil.getMessage("device.not.initialized"));
        }
        return R.ok().put("qdDeviceOutList",qdDeviceOutList);
    }
    /**
     * 设备AC列表
     */
    @RequestMapping("/ac/{serialNumber}")
    @ResponseBody
    public R showAc(@PathVariable("serialNumber") String serialNumber) {
        List<QdDeviceAcEntity> qdDeviceAcList = qdDeviceAcService.selectList(new EntityWrapper<QdDeviceAcEntity>().eq("serial_number",serialNumber));
        if (qdDeviceAcList == null){
            return R.error("未找到输入输出数据！");
        }
        return R.ok().put("qdDeviceAcList",qdDeviceAcList);
    }

    /**
     * 交换机列表
     */
    @RequestMapping("/pbx/{serialNumber}")
    @ResponseBody
    public R showPbx(@PathVariable("serialNumber") String serialNumber) {
        List<QdDevicePbxEntity> qdDevicePbxList = qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>().eq("serial_number",serialNumber));
        if (qdDevicePbxList == null){
            return R.error("未找到交换机数据！");
        }
        return R.ok().put("qdDevicePbxList",qdDevicePbxList);
    }

    /**
     * 设备告警，按创建时间排序取前10条
     */
    @RequestMapping("/alert/{serialNumber}")
    @ResponseBody
    public R showAlert(@PathVariable("serialNumber") String serialNumber) {
        // Sorts on create_time with the wrapper's default direction, and last() appends "limit 10"
        // verbatim to the SQL, so at most 10 rows come back and the clause relies on a database
        // that accepts LIMIT.
        List<QdAlertEntity> qdAlertList = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>().eq("device_sn",serialNumber).orderBy("create_time").last("limit 10"));
        getAlarmI18nData.formAlert(qdAlertList);
        return R.ok().put("qdAlertList",qdAlertList);
    }

    /**
     * 按告警名称统计工单数量
     */
    @GetMapping("/statistics/{accountId}/{type}")
    @ResponseBody
    public R showAlert(@PathVariable("accountId") String accountId,@PathVariable("type") String type) {
        List<QdWorkOrderEntity> list = new ArrayList<>();
        // Type "1" selects orders with status 1; type "2" merges status 2 and status 3 orders into
        // one list; any other type leaves the list empty and ends in the error below.
        if ("1".equals(type)){
            list.addAll(qdWorkOrderService.selectList(new EntityWrapper<QdWorkOrderEntity>().eq("account_id",accountId).eq("status",type)));
        }else if("2".equals(type)){
            list = qdWorkOrderService.selectList(new EntityWrapper<QdWorkOrderEntity>().eq("account_id",accountId).eq("status","2"));
            list.addAll(qdWorkOrderService.selectList(new EntityWrapper<QdWorkOrderEntity>().eq("account_id",accountId).eq("status","3")));
        }
        if (list.isEmpty()){
            return R.error("未查到工单！");
        }
        // Localization runs before grouping, so the grouping key is the alert name as it stands
        // after formWorkOrder.
        getAlarmI18nData.formWorkOrder(list);
        // Example: three orders with alert names A, A and B give {A=2, B=1}, which becomes data
        // [{name:A,value:"2"},{name:B,value:"1"}] with count 3. The counts are sent as strings,
        // and entry order follows the HashMap, so it is not fixed.
        Map<String, Long> collect = list.stream().collect(Collectors.groupingBy(QdWorkOrderEntity::getAlertName, Collectors.counting()));
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, Long> entry:collect.entrySet()){
            Map<String,String> map1 = new HashMap<>();
            map1.put("name",entry.getKey());
            map1.put("value",entry.getValue().toString());
            jsonArray.add(map1);
        }
        JSONObject json = new JSONObject();
        json.put("data",jsonArray);
        json.put("count",list.size());

        // The payload is serialized to a string here, so orderList reaches the client as a JSON
        // string that must be parsed again, not as a nested object.
        return R.ok().put("orderList",json.toJSONString());
    }

    @GetMapping("/openDoor/{accountId}/{sn}/{type}")
    @ResponseBody
    public R openDoor(@PathVariable("sn") String sn, @PathVariable("type") String status,@PathVariable("accountId") String accountId){
        // The account only has to exist; it is not compared with the device or door in any way.
        QdAccountEntity qdAccountEntity = qdAccountService.selectById(accountId);
        if (qdAccountEntity == null) return R.error("无权限操作！");
        QdDeviceDoorEntity deviceDoorEntity = qdDeviceDoorService.selectOne(new EntityWrapper<QdDeviceDoorEntity>().eq("serial_number",sn));

        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(sn);
        // A null status or status 2 is treated as offline, and no command is sent in that case.
        if (deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2) return R.error("设备不在线!");
        // The type path value is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException. The command is sent before any state change, so a failed send
        // leaves both the entity and the cache untouched.
        if (!qdDeviceDoorService.nettySetDoor(deviceDoorEntity.getSerialNumber(),deviceDoorEntity.getSetno(), Integer.valueOf(status))){
            return R.error(I18nUtil.getMessage("all.error"));
        }
        // Only the in-memory entity is changed; this method writes no database update, and the new
        // switch value is persisted solely through the cache below.
        deviceDoorEntity.setSwitchs(Integer.valueOf(status));
        ///更新缓存
        List<QdDeviceDoorEntity> deviceDoorList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceDoorListKey(deviceDoorEntity.getSerialNumber())),QdDeviceDoorEntity.class);

        // Cached entries are matched by id, compared as int values rather than as Long objects,
        // and only the matching entry's switch value is replaced.
        for (QdDeviceDoorEntity entity : deviceDoorList) {
            if (entity.getId().intValue() == deviceDoorEntity.getId().intValue()){
                entity.setSwitchs(deviceDoorEntity.getSwitchs());
            }
        }
        // The whole list is written back under the same key, so the other doors' cached entries
        // keep their previous values.
        redisUtils.set(RedisKeys.getDeviceDoorListKey(deviceDoorEntity.getSerialNumber()),deviceDoorList);

        return R.ok("操作成功！");
    }

    @GetMapping("/restartDevice/{accountId}/{deviceSn}/{type}")
    @ResponseBody
    public R restartDevice(@PathVariable("deviceSn") String deviceSn,@PathVariable("type") Integer type,@PathVariable("accountId") String accountId){
        QdAccountEntity qdAccountEntity = qdAccountService.selectById(accountId);
        if (qdAccountEntity == null) return R.error("无权限操作！");

        QdDeviceEntity deviceEntity = qdDeviceService.getDeviceBySN(deviceSn);

        // Having at least one IP row for the device is the sign that it has been initialized;
        // without one the restart is refused before the online check.
        List<QdDeviceIpEntity> list = qdDeviceIpService.selectList(new EntityWrapper<QdDeviceIpEntity>().eq("serial_number",deviceEntity.getSerialNumber()));
        if (CollectionUtils.isEmpty(list)){
            return R.error("设备未初始化稍后再试!");
        }

        if (deviceEntity.getStatus() == null || deviceEntity.getStatus() == 2) return R.error("设备不在线!");
        // The type path value is passed unchanged to restartDeviceApp.
        qdDeviceService.restartDeviceApp(deviceSn,type);
        return R.error(I18nUtil.getMessage("all.error"));
    }

    @GetMapping("/deviceList")
    @ResponseBody
    public R deviceList(@RequestParam Map<String, Object> params){
        // All query-string parameters are handed to queryPage as one map; paging and filtering
        // depend on how that service reads them.
        PageUtils page = qdDeviceService.queryPage(params);
        return R.ok().put("page", page);

    }

    /**
     * 修改门灯状态
     * @param id
     * @param status
     * @return
     */
    @GetMapping("/setOut/{accountId}/{id}/{status}")
    @ResponseBody
    public R setOut(@PathVariable("accountId") String accountId, @PathVariable("id") Long id, @PathVariable("status") int status){
        QdAccountEntity qdAccountEntity = qdAccountService.selectById(accountId);
        if (qdAccountEntity == null) return R.error("无权限操作！");
        QdDeviceOutEntity deviceOutEntity = qdDeviceOutService.selectById(id);
        // The output is addressed by its serial number and pno taken from the stored row, not by
        // the request id.
        if (qdDeviceOutService.nettyUpdateDeviceOutStatus(deviceOutEntity.getSerialNumber(), deviceOutEntity.getPno(), status)){
            // Stored status is 1 unless the requested status is exactly 2. For example, a request
            // with status 0 or 1 stores 1, and a request with status 2 stores 2.
            deviceOutEntity.setStatus(1);
            if (status == 2){
                deviceOutEntity.setStatus(2);
            }
            // The row is updated only after the device command reports success, so a failed
            // command leaves the stored status unchanged.
            qdDeviceOutService.updateById(deviceOutEntity);
            return R.ok();
        }
        return R.error("操作失败！");
    }

    /**
     * 设置交换机状态
     * @param id
     * @param type
     * @return
     */
    @GetMapping(value = "/setPbx/{accountId}/{id}/{type}")
    @ResponseBody
    public R setPbx(@PathVariable("accountId") String accountId, @PathVariable("id") Long id,@PathVariable("type") int type){
        QdAccountEntity qdAccountEntity = qdAccountService.selectById(accountId);
        if (qdAccountEntity == null) return R.error("无权限操作！");
        QdDevicePbxEntity devicePbxEntity = qdDevicePbxService.selectById(id);
        // The switch is addressed by the row's serial number and link value. As in setOut, a type
        // of 2 stores status 2, and any other type stores 1.
        if (qdDevicePbxService.nettyUpdateStatus(devicePbxEntity.getSerialNumber(), devicePbxEntity.getLink(), type)) {
            devicePbxEntity.setStatus(1);
            if (type == 2){
                devicePbxEntity.setStatus(2);
            }
            // Unlike setOut, this also stamps updateTime before the row is saved.
            devicePbxEntity.setUpdateTime(new Date());
            qdDevicePbxService.updateById(devicePbxEntity);
            return R.ok();
        }
        return R.error("操作失败！");

    }
}
