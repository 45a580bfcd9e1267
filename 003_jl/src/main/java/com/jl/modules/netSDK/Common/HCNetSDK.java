package com.jl.modules.netSDK.Common;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * JNA binding of the camera network SDK: only the functions and structure fields this program
 * uses. The native library (HCNetSDK on Windows, libhcnetsdk on Linux, found through
 * jna.library.path) is loaded on first use of INSTANCE.
 */
public interface HCNetSDK extends Library {

    /**
     * The library name differs by platform. If loading fails, this first use throws and later uses
     * of the interface fail too.
     */
    HCNetSDK INSTANCE = Native.load(Platform.isWindows() ? "HCNetSDK" : "hcnetsdk", HCNetSDK.class);

    boolean NET_DVR_Init();

    boolean NET_DVR_Cleanup();

    boolean NET_DVR_SetConnectTime(int dwWaitTime, int dwTryTimes);

    boolean NET_DVR_SetReconnect(int dwInterval, boolean bEnableRecon);

    boolean NET_DVR_SetLogToFile(int nLogLevel, String strLogDir, boolean bAutoDel);

    int NET_DVR_GetLastError();

    int NET_DVR_Login_V40(NET_DVR_USER_LOGIN_INFO pLoginInfo, NET_DVR_DEVICEINFO_V40 lpDeviceInfo);

    boolean NET_DVR_Logout(int lUserID);

    boolean NET_DVR_SetDVRMessageCallBack_V31(FMSGCallBack_V31 fMessageCallBack, Pointer pUser);

    boolean NET_DVR_SetSDKLocalCfg(int enumType, Pointer lpInBuff);

    int NET_DVR_SetupAlarmChan_V41(int lUserID, NET_DVR_SETUPALARM_PARAM lpSetupParam);

    boolean NET_DVR_CloseAlarmChan(int lAlarmHandle);

    boolean NET_DVR_StopListen_V30(int lListenHandle);

    boolean NET_DVR_CaptureJPEGPicture(int lUserID, int lChannel, NET_DVR_JPEGPARA lpJpegPara, String sPicFileName);

    /** Login parameters. */
    @Structure.FieldOrder({"sDeviceAddress", "wPort", "sUserName", "sPassword", "bUseAsynLogin"})
    class NET_DVR_USER_LOGIN_INFO extends Structure {
        // Field order and array sizes must match the native layout; JNA lays fields out in the
        // FieldOrder list.
        public byte[] sDeviceAddress = new byte[129];
        public short wPort;
        public byte[] sUserName = new byte[64];
        public byte[] sPassword = new byte[64];
        // JNA maps a Java boolean field to a 4-byte int by default, so the native field size must
        // agree.
        public boolean bUseAsynLogin;
    }

    /** Device information filled by the login; nothing of it is read here. */
    @Structure.FieldOrder({"byRes"})
    class NET_DVR_DEVICEINFO_V40 extends Structure {
        // The native call fills this buffer, so it must be no smaller than what the library
        // writes.
        public byte[] byRes = new byte[256];
    }

    /** General local settings (NET_SDK_LOCAL_CFG_TYPE 17). */
    @Structure.FieldOrder({"byAlarmJsonPictureSeparate"})
    class NET_DVR_LOCAL_GENERAL_CFG extends Structure {
        public byte byAlarmJsonPictureSeparate;
    }

    /** Arming parameters. */
    @Structure.FieldOrder({"dwSize", "byLevel", "byAlarmInfoType", "byDeployType"})
    class NET_DVR_SETUPALARM_PARAM extends Structure {
        public int dwSize;
        public byte byLevel;
        public byte byAlarmInfoType;
        public byte byDeployType;
    }

    /** Snapshot size and quality. */
    @Structure.FieldOrder({"wPicSize", "wPicQuality"})
    class NET_DVR_JPEGPARA extends Structure {
        // A Java short matches a 16-bit native field; values above 32767 read back negative in
        // Java.
        public short wPicSize;
        public short wPicQuality;
    }

    /** The device that raised an alarm. */
    @Structure.FieldOrder({"sDeviceIP"})
    class NET_DVR_ALARMER extends Structure {
        public byte[] sDeviceIP = new byte[128];
    }

    /** Alarm body of COMM_ALARM_V30 (16384): 3 motion detection, 6 video tampering. */
    @Structure.FieldOrder({"dwAlarmType"})
    class NET_DVR_ALARMINFO_V30 extends Structure {
        public int dwAlarmType;
    }

    /** Alarm message callback. */
    interface FMSGCallBack_V31 extends Callback {
        /**
         * Invoked on a native thread. The callback object must stay strongly referenced, or JNA
         * may free it while it is still registered.
         */
        boolean invoke(int lCommand, NET_DVR_ALARMER pAlarmer, Pointer pAlarmInfo, int dwBufLen, Pointer pUser);
    }
}
