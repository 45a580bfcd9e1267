/*
 * At startup, and only when the CAMERA_CONFIG setting has hkSdkStatus equal to 1, initializes the
 * native camera SDK on a background thread. It then logs in to each stored camera and arms alarm
 * upload so that alarms reach HcNetCallBack. The SDK handle and the callback are static and shared
 * by all the static methods, so initSdk must have run before deviceRegister, setupAlarmChan,
 * captureJPEGPicture or logout is used. Successful logins are kept in a static map from camera IP
 * to login handle. logout removes the handle and cleans up the SDK once the map is empty.
 */
package com.jl.modules.netSDK;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.netSDK.Common.HCNetSDK;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.SysConfigEntity;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.SysConfigService;
import com.sun.jna.Pointer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.stereotype.Component;

/*
 * 加载海康SDK到内存，并自动初始化
 */
@Component
public class HcNetInit implements CommandLineRunner {
    @Autowired
    private QdDeviceCameraService qdDeviceCameraService;
    @Autowired
    private SysConfigService sysConfigService;
    /**
     * Set by initSdk. The other static methods dereference it and throw NullPointerException if
     * they run first.
     */
    static HCNetSDK hCNetSDK=null;
    static HcNetCallBack hcNetCallBack;
    private static Logger log= LoggerFactory.getLogger(HcNetInit.class);
    /**
     * Keys are camera IPs and values are Integer login handles; logging in again with the same IP
     * replaces the old handle.
     */
    private static Map<String,Object> map= new ConcurrentHashMap<>();
    @Override
    public void run(String... args) {
        // A CAMERA_CONFIG row must exist, since entity is dereferenced. A missing hkSdkStatus key
        // becomes the string "null" through concatenation and so disables the SDK.
        SysConfigEntity entity=sysConfigService.selectOne(new EntityWrapper().eq("param_key","CAMERA_CONFIG"));
        JSONObject jsonObject=JSONObject.parseObject(entity.getParamValue());
        String hkSdkStatus=jsonObject.get("hkSdkStatus")+"";
        if (!"1".equals(hkSdkStatus)){
            return;
        }
        System.out.println(2);
        // Logins are synchronous, so they run on a separate thread and run returns without waiting
        // for every camera.
        new Thread() {
            @Override
            public void run() {
                // initSdk returns 1 on failure and 0 on success. Any nonzero value stops this
                // thread before any camera is logged in or armed, and nothing retries.
                if (initSdk() != 0)
                    return;
                hCNetSDK.NET_DVR_SetLogToFile(3, "..\\sdkLog\\", false);//日志
                List<QdDeviceCameraEntity> list=qdDeviceCameraService.selectList(new EntityWrapper());
                for (QdDeviceCameraEntity e : list){//设备初始化并登录
                    // Port 8000 is used for every camera.
                    int logId=deviceRegister(e.getIp(),e.getUserName(),e.getPassWord(),8000);
                    // A failed login for one camera is skipped, so the remaining cameras are
                    // still logged in and armed.
                    if (logId<0){
                        continue;
                    }
                    setupAlarmChan(logId,e.getIp());
                }
                log.info("-----------服务启动成功-----------");
            }
        }.start();
    }
    /**
     * 初始化
     * @return
     */
    public static int initSdk(){
         // Repeated calls reuse the existing instance and only run NET_DVR_Init again.
         if (hCNetSDK==null)
            hCNetSDK = HCNetSDK.INSTANCE;

         if (!hCNetSDK.NET_DVR_Init()) {
             log.info("-----------SDK初始化失败-----------");
             hCNetSDK.NET_DVR_SetConnectTime(2000, 1);
             hCNetSDK.NET_DVR_SetReconnect(100000, true);
             return 1;
         }
         log.info("-----------SDK初始化成功-----------");
         return 0;
    }

    /**
     * 设备登录
     * @param ip
     * @param name
     * @param password
     * @param port
     * @return
     */
    public static int  deviceRegister(String ip,String name,String password,Integer port){
        // When the SDK's last error code is 3, initSdk runs again before the login; its result is
        // not checked.
        if (hCNetSDK.NET_DVR_GetLastError() == 3) {
            //初始化DLL
            initSdk();
        }
        HCNetSDK.NET_DVR_USER_LOGIN_INFO m_strLoginInfo = new HCNetSDK.NET_DVR_USER_LOGIN_INFO();
        HCNetSDK.NET_DVR_DEVICEINFO_V40 m_strDeviceInfo = new HCNetSDK.NET_DVR_DEVICEINFO_V40();
        String m_sDeviceIP = ip;
        //将字符 串格式的IP地址转换为字节数组
        m_strLoginInfo.sDeviceAddress = new byte[129];
        System.arraycopy(m_sDeviceIP.getBytes(), 0, m_strLoginInfo.sDeviceAddress, 0, m_sDeviceIP.length());
        String m_sUsername = name;//设备用户名
        m_strLoginInfo.sUserName = new byte[64];
        System.arraycopy(m_sUsername.getBytes(), 0, m_strLoginInfo.sUserName, 0, m_sUsername.length());

        String m_sPassword = password;//设备密码
        m_strLoginInfo.sPassword = new byte[64];
        System.arraycopy(m_sPassword.getBytes(), 0, m_strLoginInfo.sPassword, 0, m_sPassword.length());
        m_strLoginInfo.wPort = port.shortValue();
        m_strLoginInfo.bUseAsynLogin = false; // 是否异步登录：0- 否，1- 是
        // write() copies the Java field values into the struct's native memory before the SDK
        // reads it.
        m_strLoginInfo.write();
        //注册
        int lUserID = hCNetSDK.NET_DVR_Login_V40(m_strLoginInfo, m_strDeviceInfo);
        //登录失败可获取错误码
        if (lUserID == -1) {
            log.info("-----------[{}] :注册失败，错误号:[{}]-----------"+ip+",code:"+hCNetSDK.NET_DVR_GetLastError());
            return -1;
        }
        log.info("-----------[{}] :注册成功-----------,"+ip);
        map.put(ip,lUserID);
        return lUserID;

    }
    /**
     * 设置告警回调函数
     * @param userId 注册成功的句柄
     */
    public static int setupAlarmChan(int userId,String ip) {
        // 布防上传的报警信息通过回调函数实时返回给用户，
        //设置接口：NET_DVR_SetDVRMessageCallBack_V31，
        // 若报警回调返回中文，则在初始化SDK后、调用其他SDK接口之前，
        // 调用接口NET_DVR_SetLogToFile或NET_DVR_SetSDKLocalCfg(enumType 为 NET_SDK_LOCAL_CFG_TYPE_LOG)设置UTF-8版本的SDK，其他接口的配置参考当前设置
        Pointer pUser = null;
        // One callback object serves all cameras, and it is registered again for each camera
        // armed. pUser is null, so the callback gets no per-registration data.
        if (hcNetCallBack==null){
            hcNetCallBack=new HcNetCallBack();
        }
        if (!hCNetSDK.NET_DVR_SetDVRMessageCallBack_V31(hcNetCallBack, pUser)) {
            System.out.println("-----------设置回调函数失败![{}]-----------code:"+hCNetSDK.NET_DVR_GetLastError());
        }
        HCNetSDK.NET_DVR_LOCAL_GENERAL_CFG struNET_DVR_LOCAL_GENERAL_CFG = new HCNetSDK.NET_DVR_LOCAL_GENERAL_CFG();
        struNET_DVR_LOCAL_GENERAL_CFG.byAlarmJsonPictureSeparate = 1;   //将JSON数据和图片数据分离上传

        struNET_DVR_LOCAL_GENERAL_CFG.write();
        Pointer pStrNET_DVR_LOCAL_GENERAL_CFG = struNET_DVR_LOCAL_GENERAL_CFG.getPointer();
        hCNetSDK.NET_DVR_SetSDKLocalCfg(17, pStrNET_DVR_LOCAL_GENERAL_CFG);//通用参数配置（JSON报警&PCNVR接入）

        HCNetSDK.NET_DVR_SETUPALARM_PARAM m_strAlarmInfo = new HCNetSDK.NET_DVR_SETUPALARM_PARAM();
        // dwSize carries the struct's own byte size, and it is set before write() so that the
        // native copy includes it.
        m_strAlarmInfo.dwSize = m_strAlarmInfo.size();
        m_strAlarmInfo.byLevel = 0;
        m_strAlarmInfo.byAlarmInfoType = 1;
        m_strAlarmInfo.byDeployType = 1;//布防类型 智能交通布防优先级：0-普通布防（优先级低，在中心组16个通道之内），1-实时布防（优先级高，占用单独的布防通道）
        m_strAlarmInfo.write();
        // Returns the arming handle, or -1 on failure. run ignores this result, so a camera that
        // fails to arm stays logged in but reports no alarms.
        int lAlarmHandle = hCNetSDK.NET_DVR_SetupAlarmChan_V41(userId, m_strAlarmInfo);
        if (lAlarmHandle == -1) {
            log.info("-----------[{}] :布防失败，错误码[{}]-----------"+ip+",code:"+hCNetSDK.NET_DVR_GetLastError());
            return lAlarmHandle;
        }
        log.info("-----------[{}] :布防成功-----------"+ip);

        return lAlarmHandle;
    }

    /**
     * 抓拍图片
     * @param logId
     * @param m_lPort
     */

    public static void captureJPEGPicture(int logId,int m_lPort){
        HCNetSDK.NET_DVR_JPEGPARA jpegpara = new HCNetSDK.NET_DVR_JPEGPARA();
        jpegpara.wPicSize = 4;
        jpegpara.wPicQuality = 1;
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        String newName = sf.format(new Date());
        // The upload/pic directory under the working directory is created if it is missing. File
        // names are the current time to the second, so two captures in the same second target the
        // same path.
        new File(System.getProperty("user.dir"), "upload/pic").mkdirs();
        boolean bFlag = hCNetSDK.NET_DVR_CaptureJPEGPicture(logId, m_lPort, jpegpara,
                System.getProperty("user.dir") + "//upload//pic//" + newName + ".jpg");
        if (!bFlag) {
            log.info("抓图失败："+hCNetSDK.NET_DVR_GetLastError());
            return;
        }
        log.info("抓拍成功");
    }

    /**
     * 撤防
     * @param lUserID
     */
    public static void logout(Integer lUserID){
//        释放资源
        if (lUserID.intValue()>-1&&hCNetSDK.NET_DVR_CloseAlarmChan(lUserID)){
            log.info("撤防成功");
        }
        if (lUserID.intValue()>-1&&hCNetSDK.NET_DVR_StopListen_V30(lUserID)){
            log.info("停止监听成功");
        }
        hCNetSDK.NET_DVR_Logout(lUserID);
        // Removes the first entry whose value equals lUserID, which drops only the IP logged in
        // with that handle. Once no camera remains, NET_DVR_Cleanup releases the SDK, and initSdk
        // must run again before further use.
        map.values().remove(lUserID);
        if (map.isEmpty()) {
            hCNetSDK.NET_DVR_Cleanup();
        }
    }

    /**
     * Returns the live shared map, not a copy, so changes made by callers affect the emptiness
     * check in logout.
     */
    public static Map<String, Object> getMap() {
        return map;
    }
}
