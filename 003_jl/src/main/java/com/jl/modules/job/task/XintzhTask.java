/*
 * Pushes device reports for cabinet devices to external HTTP endpoints on fixed schedules: a
 * basic-info report every minute, and a status report and a related-detail report every five
 * minutes. Each sender loads all devices, keeps only those whose serial number is a key in
 * config/deviceNo.json under the working directory, and builds one entry per kept device from its
 * component tables (AC, output, zch, pbx, camera, door, fan). The entries go under content, next
 * to the header and signature built by messageData, and the result is posted as JSON through
 * CommonUtil. The static interfaceStatus flag is refreshed only by the one-minute task, and it
 * gates all three senders.
 */
package com.jl.modules.job.task;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.ConfigConstant;
import com.jl.common.utils.DateUtils;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdDevicePbxEntity;
import com.jl.modules.sys.entity.QdDeviceZchEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceDoorService;
import com.jl.modules.sys.service.QdDeviceFanService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDevicePbxService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdDeviceZchService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.CommonUtil;
import com.jl.modules.utils.JsonFileUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Component("xintzhTask")
@Transactional
@EnableAsync
public class XintzhTask {
    private Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    private SysConfigService sysConfigService;
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private QdDeviceAcService qdDeviceAcService;
    @Autowired
    private QdDeviceOutService qdDeviceOutService;
    @Autowired
    private QdDeviceZchService qdDeviceZchService;
    @Autowired
    private QdDevicePbxService qdDevicePbxService;
    @Autowired
    private QdDeviceCameraService qdDeviceCameraService;
    @Autowired
    private QdDeviceDoorService qdDeviceDoorService;
    @Autowired
    private QdDeviceFanService qdDeviceFanService;
    @Autowired
    private QdAlertService qdAlertService;

    /**
     * Holds the last INTERFACE_STATUS config value. Only sendPostDeviceInfo writes it, and the
     * status and data senders only read it, so those two send nothing until the one-minute task
     * has run and found "1". Being public and static, it is one value shared by every instance and
     * visible to other classes.
     */
    public static String interfaceStatus=null;

    /*设备基础信息*/
    @Scheduled(fixedRate = 60 * 1000)
    public void sendPostDeviceInfo() throws  Exception{
        // Reloaded on every run, so changing INTERFACE_STATUS to anything other than "1" stops all
        // three reports from their next run on, because the other two senders check this field.
        interfaceStatus=sysConfigService.getValue("INTERFACE_STATUS");
            if(interfaceStatus!=null && "1".equals(interfaceStatus)){
        String sendBasicUrl=sysConfigService.getValue("sendBasicUrl");
       // A missing URL ends the run without sending, but interfaceStatus has already been updated
       // by then.
       if(sendBasicUrl==null){return;}
        List<QdDeviceEntity> deviceList = qdDeviceService.selectList(new EntityWrapper<QdDeviceEntity>());
              List<String> devNo=new ArrayList<>();
        //获取项目路径
        String fileName=System.getProperty("user.dir").replace("%20", " ")+"/config/deviceNo.json";
        //读取deviceNo.json
        JSONObject json=JsonFileUtil.getJSONFile(fileName);
        // Without the mapping file no device can be matched, so nothing is sent for this run.
        if(json==null){return;}
        List<Map<String,Object>> maps=new ArrayList<>();
        for(int i=0;i<deviceList.size();i++){
            // deviceNo.json maps a device serial number to an external device number. A device
            // whose serial is not a key gets null here and is left out of the report entirely,
            // including the header devNo list.
            Object deviceNO = json.get(deviceList.get(i).getSerialNumber());
            if (deviceNO != null) {
                // The same numbers, in device query order, feed both the header devNo list (and so
                // the signature) and the content devNo list.
                devNo.add(deviceNO.toString());
                Map<String, Object> m = new HashMap<>();
                m.put("devNo", deviceNO);
                m.put("serialNo", deviceList.get(i).getSerialNumber());
                // Device type, supplier id and supplier name are the same constants for every
                // entry.
                m.put("devType", "054");
                m.put("supplierId", "0049");
                m.put("supplierName", "示例供应商");
                // expands starts as every field declared on the device entity, copied by
                // reflection, and the component summaries below are then put on top of it. A
                // declared field with the same name as one of these keys is replaced.
                Map<String, Object> m1 = Obj2Map(deviceList.get(i));
                m1.put("ac", getAcList(deviceList.get(i)));//获取ac
                m1.put("output", getOutputList(deviceList.get(i)));//获取出线
                m1.put("zch", getZchList(deviceList.get(i)));//获取zch
                m1.put("switch",getSwitchList(deviceList.get(i)));//获取程控交换机
                m1.put("camera",getCameraList(deviceList.get(i)));//获取储能柜的摄像头
                m1.put("door",getDoorList(deviceList.get(i)));//门禁
                m1.put("fan",getFanList(deviceList.get(i))); //风机
                m.put("expands",m1);
                maps.add(m);
            }

        }
        Map<String,Object> map=new HashMap<>();
        //设备列表
        map.put("devList",maps);
        map.put("devNo",devNo);
        // msgType 21 with msgId 02 marks the basic-info report, while the status sender uses 22/02
        // and the data sender uses 23/11.
        JSONObject jsonObject =messageData("21","02",devNo,"054","up","V1.0");
        //交互主体
        jsonObject.put("content",map);
        //报文含门禁密码，不写入日志
        log.info("设备基础信息url POST请求: url=" + sendBasicUrl);
        // The response is only logged. Whatever it contains, nothing here is retried or changed.
        String result = CommonUtil.httpSendPostToJson(sendBasicUrl, jsonObject.toString());
        log.info("result-------------"+result);
    }else {
                return;
            }
    }
     /*设备状态信息*/
    @Scheduled(fixedRate = 5 * 60 * 1000)
   public void sendPostDeviceStatus(){
        // Unlike the one-minute task, this one does not reload INTERFACE_STATUS and relies on the
        // value the one-minute task left in the static field.
        if(interfaceStatus!=null && "1".equals(interfaceStatus)){
        String sendStatusUrl=sysConfigService.getValue("sendStatusUrl");
            if(sendStatusUrl==null){return;}
            List<QdDeviceEntity> deviceList = qdDeviceService.selectList(new EntityWrapper<QdDeviceEntity>());
            List<String> devNo=new ArrayList<>();
            //获取项目路径
            String fileName=System.getProperty("user.dir").replace("%20", " ")+"/config/deviceNo.json";
            //读取deviceNo.json
            JSONObject json=JsonFileUtil.getJSONFile(fileName);
            if(json==null){return;}
            List<Map<String,Object>> maps=new ArrayList<>();
            for(int i=0;i<deviceList.size();i++){
                Object deviceNO = json.get(deviceList.get(i).getSerialNumber());
                if (deviceNO != null) {
                    devNo.add(deviceNO.toString());
                    Map<String, Object> m = new HashMap<>();
                    m.put("devNo", deviceNO);
                    m.put("devType", "054");
                    // loginTime is the device record's creation time, formatted to seconds.
                    m.put("loginTime", DateUtils.format(deviceList.get(i).getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
                    // Loads the device's alerts with status 1. Only whether this list is empty
                    // matters below.
                    List<QdAlertEntity> list = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>().eq("device_id",deviceList.get(i).getDeviceId()).eq("status",1));
                    //设备状态为1且有告警时置为3
                    int status = deviceList.get(i).getStatus();
                    m.put("devStatus", status);
                    // For example, a device with status 1 and two open alerts is reported as 3,
                    // while a device with status 0 and open alerts stays 0, because only status 1
                    // is raised.
                    if (status == 1 && !CollectionUtils.isEmpty(list)) {
                        m.put("devStatus", 3);
                    }
                    // netStatus always carries the raw device status, even when devStatus was
                    // raised to 3.
                    m.put("netStatus", deviceList.get(i).getStatus());
                    m.put("timeStamp", DateUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
                    // Unlike the basic-info report, expands here holds only comma-joined status
                    // strings, one per component kind. Each string is empty when the device has no
                    // rows of that kind.
                    Map<String, Object> m1 = new HashMap<>();
                    m1.put("acStatus",getAcStatus(deviceList.get(i))); //设置 acStatus
                    m1.put("outputStatus",getOutputStatus(deviceList.get(i)));
                    m1.put("zchStatus",getZchStatus(deviceList.get(i)));
                    m1.put("switchStatus",getSwitchStatus(deviceList.get(i)));
                    m1.put("cameraStatus",getCameraStatus(deviceList.get(i)));
                    m1.put("doorStatus",getDoorStatus(deviceList.get(i)));
                    m1.put("fanStatus",getFanStatus(deviceList.get(i)));
                    m.put("expands", m1);
                    maps.add(m);
                }
            }
            Map<String,Object> map=new HashMap<>();
            //设备列表
            map.put("devList",maps);
            JSONObject jsonObject =messageData("22","02",devNo,"054","up","V1.0");
            //交互主体
            jsonObject.put("content",map);
            // This sender logs the full payload together with the URL.
            log.info("设备状态信息url POST请求参数: url=" + sendStatusUrl + ";Data = " + jsonObject.toString());
            String result = CommonUtil.httpSendPostToJson(sendStatusUrl, jsonObject.toString());
            log.info("result:"+result);
    }else {
            return;
        }
  }

    /*设备关联信息*/
    @Scheduled(fixedRate = 5 * 60 * 1000)
    public void sendPostDeviceData(){
        if(interfaceStatus!=null && "1".equals(interfaceStatus)){
        String sendDataUrl=sysConfigService.getValue("sendDataUrl");
            if(sendDataUrl==null){return;}
        String fileName=System.getProperty("user.dir").replace("%20", " ")+"/config/deviceNo.json";
        //读取deviceNo.json
        JSONObject json=JsonFileUtil.getJSONFile(fileName);
        // The mapping file is checked before any device query, so a missing file costs no database
        // reads.
        if(json==null){return;}
        List<QdDeviceEntity> deviceList = qdDeviceService.selectList(new EntityWrapper<QdDeviceEntity>());
        List<String> devNo=new ArrayList<>();
        List<Map<String,Object>> maps=new ArrayList<>();
        for(int i=0;i<deviceList.size();i++){
            Object deviceNO = json.get(deviceList.get(i).getSerialNumber());
            if (deviceNO != null) {
                devNo.add(deviceNO.toString());
                Map<String, Object> m = new HashMap<>();
                m.put("devNo", deviceNO);
                m.put("devType", "054");
                m.put("timeStamp", DateUtils.format(new Date(),"yyyy-MM-dd HH:mm:ss"));
                Map<String, Object> infoMap = new HashMap<>();
                infoMap.put("deviceId", deviceList.get(i).getDeviceId());
                infoMap.put("serialNumber", deviceList.get(i).getSerialNumber());
                // cabinet carries the whole device entity, which the JSON serializer expands.
                // input, reclose, door and fan hold one row each through selectOne, while output
                // and interchanger hold every matching row.
                infoMap.put("cabinet", deviceList.get(i));
                infoMap.put("input", qdDeviceAcService.selectOne(new EntityWrapper<QdDeviceAcEntity>().eq("device_id", deviceList.get(i).getDeviceId())));
                infoMap.put("output", qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>().eq("device_id", deviceList.get(i).getDeviceId())));
                infoMap.put("reclose", qdDeviceZchService.selectOne(new EntityWrapper<QdDeviceZchEntity>().eq("device_id", deviceList.get(i).getDeviceId())));
                infoMap.put("interchanger", qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>().eq("device_id", deviceList.get(i).getDeviceId())));
                infoMap.put("door", qdDeviceDoorService.selectOne(new EntityWrapper<QdDeviceDoorEntity>().eq("device_id", deviceList.get(i).getDeviceId())));
                infoMap.put("fan", qdDeviceFanService.selectOne(new EntityWrapper<QdDeviceFanEntity>().eq("device_id", deviceList.get(i).getDeviceId())));
                m.put("expands", infoMap);
                maps.add(m);
            }
        }
        Map<String,Object> map=new HashMap<>();
        //设备列表
        map.put("devList",maps);
        map.put("devNo",devNo);
        // msgType 23 with msgId 11 identifies the related-detail report.
        JSONObject jsonObject =messageData("23","11",devNo,"054","up","V1.0");
        //交互主体
        jsonObject.put("content",map);
        //报文含设备密码，不写入日志
        log.info("设备关联详情信息 POST请求: url=" + sendDataUrl);
        String result = CommonUtil.httpSendPostToJson(sendDataUrl, jsonObject.toString());
        log.info("result-------------"+result);
    }else {
            return;
        }
  }

  //组装报文公共字段
    public static JSONObject messageData(String msgType,String msgId,List devNo,String devType,String direct,String msgVer) {
        // Builds the header shared by all three reports. The callers add content afterwards, so
        // content is not part of the signed text.
        JSONObject jsonObject =new JSONObject();
        Long timeStamp = new Date().getTime();
        // The signed text is the millisecond timestamp followed directly by the device numbers
        // joined with no separator. For example, devNo [A1, B2] gives the timestamp digits then
        // A1B2, and an empty list gives the timestamp alone. The same timestamp value is sent as
        // text in timeStamp.
        String md5= ConfigConstant. getSign(timeStamp+StringUtils.join(devNo.toArray()));
        jsonObject.put("msgType",msgType);
        jsonObject.put("msgId",msgId);
        jsonObject.put("msgVer",msgVer);
        jsonObject.put("devNo",devNo);
        jsonObject.put("devType",devType);
        jsonObject.put("timeStamp",timeStamp.toString());
        jsonObject.put("direct",direct);
        jsonObject.put("md5",md5);
        return jsonObject;
    }

    //将装置对象转化成Map
    public Map<String, Object> Obj2Map(Object obj) throws Exception {
        // Copies only fields declared on the object's own runtime class, not inherited ones.
        // Private and static fields declared there are included, and values are stored as they
        // are, nulls included.
        Map<String, Object> map = new HashMap<String, Object>();
        //获取对象对应类中的所有属性域
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field field : fields){
            // Without setAccessible, reading a private field would throw IllegalAccessException,
            // which this method passes on to its caller.
            field.setAccessible(true);
            map.put(field.getName(),field.get(obj));
        }
        return map;
    }

    //获取切换开关的状态
    public String getAcStatus(QdDeviceEntity deviceEntity){
        // Each AC row with status 1 becomes "1" and any other value becomes "2", joined by commas
        // in query order, so statuses [1,0,1] give "1,2,1". No rows gives an empty string.
        List<QdDeviceAcEntity> deviceAcList = qdDeviceAcService.selectList(new EntityWrapper<QdDeviceAcEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceAcList)){return "";}
        String[] acStatus = new String[deviceAcList.size()];
        for(int i=0;i<deviceAcList.size();i++){
            if(deviceAcList.get(i).getStatus()==1){
                acStatus[i]="1";
            }else {
                acStatus[i]="2";
            }
        }
        return StringUtils.join(acStatus,',') ;
    }
    //获取通用接口的状态
    public String getOutputStatus(QdDeviceEntity deviceEntity){
        // Same scheme as getAcStatus, but it reads each output row's state field instead of a
        // status field, so [1,1,0] gives "1,1,2".
        List<QdDeviceOutEntity> deviceOutList = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceOutList)){return "";}
        String[] outStatus = new String[deviceOutList.size()];
        for(int i=0;i<deviceOutList.size();i++){
            if(deviceOutList.get(i).getState()==1){
                outStatus[i]="1";
            }else {
                outStatus[i]="2";
            }
        }
        return StringUtils.join(outStatus,',') ;
    }
    //获取重合闸的状态
    public String getZchStatus(QdDeviceEntity deviceEntity){
        // Here the mapping is reversed: status 1 yields "2" and any other value yields "1", so
        // [1,0] gives "2,1".
        List<QdDeviceZchEntity> deviceZchList = qdDeviceZchService.selectList(new EntityWrapper<QdDeviceZchEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceZchList)){return "";}
        String[] zchStatus = new String[deviceZchList.size()];
        for(int i=0;i<deviceZchList.size();i++){
            if(deviceZchList.get(i).getStatus()==1){
                zchStatus[i]="2";
            }else {
                zchStatus[i]="1";
            }
        }
        return StringUtils.join(zchStatus,',') ;
    }
    //获取程控交换机的状态
    public String getSwitchStatus(QdDeviceEntity deviceEntity){
        // The value comes from each pbx row's linkStatus: 1 gives "1" and anything else gives "2".
        List<QdDevicePbxEntity> devicePbxList = qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(devicePbxList)){return "";}
        String[] pbxStatus = new String[devicePbxList.size()];
        for(int i=0;i<devicePbxList.size();i++){
            if(devicePbxList.get(i).getLinkStatus()==1){
                pbxStatus[i]="1";
            }else {
                pbxStatus[i]="2";
            }
        }
        return StringUtils.join(pbxStatus,',') ;
    }
    //获取摄像头的状态
    public String getCameraStatus(QdDeviceEntity deviceEntity){
        // The value depends only on whether a camera URL is set: null gives "1", and any non-null
        // value, even an empty string, gives "2". So rows with [null, "x"] give "1,2".
        List<QdDeviceCameraEntity> deviceCameraList = qdDeviceCameraService.selectList(new EntityWrapper<QdDeviceCameraEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceCameraList)){return "";}
        String[] cameraStatus = new String[deviceCameraList.size()];
        for(int i=0;i<deviceCameraList.size();i++){
            if(deviceCameraList.get(i).getCameraUrl()==null){
                cameraStatus[i]="1";
            }else {
                cameraStatus[i]="2";
            }
        }
        return StringUtils.join(cameraStatus,',') ;
    }
    //获取门禁的状态
    public String getDoorStatus(QdDeviceEntity deviceEntity){
        // Each door's switchs value is passed through as text rather than mapped to 1 or 2, so
        // values [0,1] give "0,1".
        List<QdDeviceDoorEntity> deviceDoorList = qdDeviceDoorService.selectList(new EntityWrapper<QdDeviceDoorEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceDoorList)){return "";}
        String[] doorStatus = new String[deviceDoorList.size()];
        for(int i=0;i<deviceDoorList.size();i++){
            doorStatus[i] = deviceDoorList.get(i).getSwitchs().toString();
        }
        return StringUtils.join(doorStatus,',') ;
   }

   //获取风机的状态
    public String getFanStatus(QdDeviceEntity deviceEntity){
        // Fan rows are queried the same way as in the other status getters, and an empty result
        // gives an empty string.
        List<QdDeviceFanEntity> deviceFanList = qdDeviceFanService.selectList(new EntityWrapper<QdDeviceFanEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceFanList)){return "";}
        String[] fanStatus = new String[deviceFanList.size()];
        for(int i=0;i<deviceFanList.size();i++){
            // Only a switch value of 3 counts as "1"; every other value, e.g. [3,1,null], gives
            // "1,2,2".
            if(Integer.valueOf(3).equals(deviceFanList.get(i).getSwitchs())){
                fanStatus[i]="1";
            }else {
                fanStatus[i]="2";
            }
        }
        return StringUtils.join(fanStatus,',') ;
    }

  //获取切换开关的集合
    public List<Map<String,Object>> getAcList(QdDeviceEntity deviceEntity){
        // Like every list getter below, this returns an empty list when the device has no rows.
        // Otherwise it returns a one-element list whose single map holds the comma-joined row ids,
        // so ids 5 and 7 give "5,7".
        List<QdDeviceAcEntity> deviceAcList = qdDeviceAcService.selectList(new EntityWrapper<QdDeviceAcEntity>().eq("device_id",deviceEntity.getDeviceId()));
           if(CollectionUtils.isEmpty(deviceAcList)){return new ArrayList<>();}
           List<Map<String,Object>> acArray=new ArrayList<>();
          Long[] acIds = new Long[deviceAcList.size()];
          for(int i=0;i<deviceAcList.size();i++){
              acIds[i]=deviceAcList.get(i).getId();
          }
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.join(acIds,','));
        // The counts come from the device entity, not from the number of AC rows found.
        map.put("acInCount",deviceEntity.getAcInCount());
        map.put("acBackInCount",deviceEntity.getAcInCount());
        map.put("acOutCount",deviceEntity.getAcOutCount());
        acArray.add(map);
        return acArray;
    }

   //获取通用接口集合
    public List<Map<String,Object>> getOutputList(QdDeviceEntity deviceEntity){
        // Output entries report only the joined ids and no counts.
        List<QdDeviceOutEntity> deviceOutList = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceOutList)){return new ArrayList<>();}
        List<Map<String,Object>> outArray=new ArrayList<>();
        Long[] outIds = new Long[deviceOutList.size()];
        for(int i=0;i<deviceOutList.size();i++){
            outIds[i]=deviceOutList.get(i).getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.join(outIds,','));
        outArray.add(map);
        return outArray;
    }

//获取重合闸集合
    public List<Object> getZchList(QdDeviceEntity deviceEntity){
        // Same shape as getAcList: one map with the joined ids, plus zchCount taken from the
        // device entity.
        List<QdDeviceZchEntity> deviceZchList = qdDeviceZchService.selectList(new EntityWrapper<QdDeviceZchEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceZchList)){return new ArrayList<>();}
        List<Object> zchArray=new ArrayList<>();
        Long[] acIds = new Long[deviceZchList.size()];
        for(int i=0;i<deviceZchList.size();i++){
            acIds[i]=deviceZchList.get(i).getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.join(acIds,','));
        map.put("zchCount",deviceEntity.getZchCount());
        zchArray.add(map);
        return  zchArray;
    }
//获取程控交换机集合
    public  List<Map<String,Object>> getSwitchList(QdDeviceEntity deviceEntity){
        // The ids are collected into an array named acIds, but here they are pbx row ids.
        List<QdDevicePbxEntity> devicePbxList = qdDevicePbxService.selectList(new EntityWrapper<QdDevicePbxEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(devicePbxList)){return new ArrayList<>();}
        List<Map<String,Object>> pbxArray=new ArrayList<>();
        Long[] acIds = new Long[devicePbxList.size()];
        for(int i=0;i<devicePbxList.size();i++){
            acIds[i]=devicePbxList.get(i).getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.join(acIds,','));
        map.put("linkCount", deviceEntity.getLinkCount());
        // pbxName is always the constant "switch", and a null linkIp is sent as an empty string so
        // the key is always present.
        map.put("pbxName","switch");
        map.put("linkIp", deviceEntity.getLinkIp()==null?"":deviceEntity.getLinkIp());
        pbxArray.add(map);
       return pbxArray;
    }
  //获取储能装置的摄像头集合
   public   List<Map<String,Object>> getCameraList(QdDeviceEntity deviceEntity){
       // Camera entries report only the joined camera row ids.
       List<QdDeviceCameraEntity> deviceCameraList = qdDeviceCameraService.selectList(new EntityWrapper<QdDeviceCameraEntity>().eq("device_id",deviceEntity.getDeviceId()));
       if(CollectionUtils.isEmpty(deviceCameraList)){return new ArrayList<>();}
       List<Map<String,Object>> cameraArray=new ArrayList<>();
       Long[] acIds = new Long[deviceCameraList.size()];
       for(int i=0;i<deviceCameraList.size();i++){
           acIds[i]=deviceCameraList.get(i).getId();
       }
       Map<String, Object> map = new HashMap<>();
       map.put("id", StringUtils.join(acIds,','));
       cameraArray.add(map);
       return cameraArray;
    }
   //获取门禁集合
     public List<Map<String,Object>> getDoorList(QdDeviceEntity deviceEntity){
         List<QdDeviceDoorEntity> deviceDoorList = qdDeviceDoorService.selectList(new EntityWrapper<QdDeviceDoorEntity>().eq("device_id",deviceEntity.getDeviceId()));
         if(CollectionUtils.isEmpty(deviceDoorList)){return new ArrayList<>();}
         List<Map<String,Object>> doorArray=new ArrayList<>();
         Long[] acIds = new Long[deviceDoorList.size()];
         for(int i=0;i<deviceDoorList.size();i++){
             acIds[i]=deviceDoorList.get(i).getId();
         }
         Map<String, Object> map = new HashMap<>();
         map.put("id", StringUtils.join(acIds,','));
         // doorNumsCount and passWord are read from the device entity, not from the door rows, so
         // they are the same whatever doors were found.
         map.put("doorNumsCount",deviceEntity.getDoorNumsCount());
         map.put("passWord",deviceEntity.getPassWord());
         doorArray.add(map);
         return doorArray;
     }

   //获取风机集合
    public List<Map<String,Object>> getFanList(QdDeviceEntity deviceEntity){
        // The local names use door wording, but the rows are fan rows. fanCount comes from the
        // device entity.
        List<QdDeviceFanEntity> deviceDoorList = qdDeviceFanService.selectList(new EntityWrapper<QdDeviceFanEntity>().eq("device_id",deviceEntity.getDeviceId()));
        if(CollectionUtils.isEmpty(deviceDoorList)){return new ArrayList<>();}
        List<Map<String,Object>> doorArray=new ArrayList<>();
        Long[] acIds = new Long[deviceDoorList.size()];
        for(int i=0;i<deviceDoorList.size();i++){
            acIds[i]=deviceDoorList.get(i).getId();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", StringUtils.join(acIds,','));
        map.put("fanCount",deviceEntity.getFanCount());
        doorArray.add(map);
        return doorArray;
    }
}
