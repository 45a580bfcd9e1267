/*
 * Holds the hex-string command codes for device traffic as public constants, plus two UDP
 * broadcast addresses (IPv4 and IPv6). The hex values are in the form NettyUtils.sendCommand
 * takes: it turns such a string into bytes, appends a CRC and writes the result to a device
 * channel. The constants are plain strings, and comparing them with equals is case sensitive. Most
 * codes are upper case, but several of the UDP reply codes (UDP_SUCCESS_CODE, UDP_DEVICE_SN_14 and
 * others) are lower case, so a comparison has to match that case or normalise it first. EXPORTFILE
 * and LEADFILE carry the same value, so a received code cannot tell them apart. Codes differ in
 * length, from six bytes (SET_MAC, CIRCUIT_BREAKER_SET) up to the longer search and UDP codes.
 */
package com.jl.modules.netty.utils;

/**
 * @description netty指令代码
 */
public class NettyCode {

    /** 下载诊断工具数据 */
    public final static String diagnosticToolsData = "4A4C5F544350";

    /** 设防布防指令 */
    public final static String DEFENCE = "FE400007000000010";

    /** 恢复出厂设置 */
    public final static String RESTOREFACTORY = "FE10000700000000";

    /** 重启 */
    public final static String RESTART = "FE13000700000000";

    /** 修改服务器IP port */
    public final static String UPDATE_SERVER_IP = "FE16000700000006";

    /** 修改云盒的IP端口 */
    public final static String UPDATEDEVICEIP = "FE1700070000000E";

    /** 修改IPV6 modbus-udp的IP port 修改服务器IPV6 modbus-tcp的IP  */
    public final static String UPDATE_SERVER_IPV6 = "FE19000700060032";

    /** 不定长温湿度开关指令 */
    public final static String ALERTINSWITCH = "FE41000700000003";

    /** 电表发送执行时间 可多模块电表 */
    public final static String DEVICEALERTINTEMPORVOL = "FE42000700000006";

    /** 设备单独电表发送时间 */
    public final static String DEVICE_METER_TWO_VOL = "FE4200070000000E";

    /** 不定长开关指令 */
    public final static String ALERTOUTINSWITCH = "FE44000700000002";

    /** 不定长开关指令 */
    public final static String ALERTOUTOUTSWITCH = "FE4A000700000002";

    /** 不定长告警阈值 */
    public final static String ALERTOUTINWARNSET = "FE45000700000002";


    /** 不定长告警阈值 */
    public final static String ALERTOUTOUTWARNSET = "FE47000700000002";

    /** 报警灯模式 */
    public final static String LINKTYPE = "FE30000700000002";

    /** 风扇开关 */
    public final static String FANSWITCH = "FEE1000700000002";
    /**
     * Same digits as FANSWITCH except for the third four-digit group, which is 0001 here and 0000
     * there. A one-character slip therefore selects the other command. It has no description
     * comment of its own.
     */
    public final static String WIND_SWITCH = "FEE1000700010002";

    /** 风扇速度 */
    public final static String FANSPEED = "FEE3000700000002";

    /** 不定长路输出 */
    public final static String OUTIOSET = "FEE2000700000002";

    /** 输出安全状态设置 */
    public final static String OUTSETSET = "FEEB000700000002";

    /** 触点开关控制 ******/
    public final static String ZCHIOSET = "FEA4000700000002";

    /** 不定长开关输出(所有) */
    public final static String OUTIOSETALL = "FEE4000700000001";

    /** 不定长用电 */
    public final static String OUTELECMAX = "FEE5000700000003";

    /** 流量卡配置 */
    public final static String SETGPRS = "FE6200070000000200";

    /** gps 开关 */
    public final static String SETGPS = "FE6500070000000200";

    /** 同步门锁状态 */
    public final static String SETDOOR = "FE70000700000002";

    /** 储存门锁密码 */
    public final static String SETDOORPASSWORD = "FE7300070000000501";

    /** 读取数据 */
    public final static String EXPORTFILE = "FEF1000700FFFF00";

    /** 保存数据 */
    public final static String LEADFILE = "FEF1000700FFFF00";


    /** 设置平台地址 */
    public final static String GPRSSETADDRESS = "FE6300070000000701";

    /** 设置白名单 */
    public final static String SET_DEVICE_AIR = "FEA0000700000010";

    /** 设置光功率值 */
    public final static String OPTICAL_POWER = "FE3200070000000A";

    /** 设置一体机声光告警 */
    public final static String ALARM_LAMP = "FE4F000700000002";

    /** 扫描PBX网关的MAC地址  */
    public final static String SEARCH_MAC = "FE35000700000000";

    /** 扫描ag网关的MAC地址 */
    public final static String SEARCH_MAC_IP = "FE33000700000000";

    /** 设置PBX网关的MAC地址 */
    public final static String SET_MAC = "FE3500070000";

    /** 设置ag网关的MAC地址 */
    public final static String SET_MAC_IP = "FE3300070000";

    /**  设置PBX网关参数  */
    public final static String SET_PBX_GL = "FE37000700000009";

    /** 查询PBX网关参数 */
    public final static String QUERY_PBX_GL = "FE37000700000000";

    /** 设置交换机端口和地址 */
    public final static String SET_SWITCH_PORT = "FE34000700000012";

    /** 查询交换机端口和地址 */
    public final static String QUERY_SWITCH_PORT = "FE34000700000000";

    /** 设置红外告警 */
    public final static String SET_HJ_ALERT = "FE4200070000";

    /** 搜索摄像头 */
    public final static String SEARCH_IPC = "FE9300070000000255AA";

    /** 摄像头绑定 */
    public final static String SAVE_SN = "FE95000700000010";

    /** 摄像机拍照 */
    public final static String PHOTOGRAPH = "FE96000700000000";

    /** 设置电费电价 */
    public final static String SET_RATE = "FE60000700000010";

    /** 查询用电量 */
    public final static String QUERY_RATE = "FE61000700000001";

    /** 空气开关 */
    public final static String CIRCUIT_BREAKER = "FEA8000700000002";

    /**  空气开关状态下发  */
    public final static String CIRCUIT_BREAKER_SET = "FEA800070002";

    /** 空气开关上传信息  */
    public final static String CIRCUIT_BREAKER_INFO = "FEA8000700030002";

    /** 空气开关地址录入 */
    public final static String CIRCUIT_BREAKER_ADDRESS = "FEA8000700010002";

    /** 定时告警 */
    public final static String ALERT_IN_TIME_JOB = "FE4D00070000000101";

    /** 搜索设备IP */
    public final static String UDP_UPDATE_INFO = "FE910007000000";

    /** 搜索设备ps */
    public final static String UDP_UPDATE_INFO_PS = "FE910007000100";

    /** 搜索设备IPV6 */
    public final static String UDP_UPDATE_IPV6_INFO = "FE910007000600";

    /** 回复搜索设备ps*/
    public final static String UDP_UPDATE_INFO_PS_RE = "fe9100000701";

    /** udp修改成功code   */
    public final static String UDP_SUCCESS_CODE = "fe9000000700";

    /** udpipv6成功code   */
    public final static String UDP_IPV6_SUCCESS_CODE = "FE9000000706";

    /** 搜索设备通讯协议 */
    public final static String UDP_SELECT_DEVICE = "fe90000700000002aa55d1a8";

    /** UDP搜索设备IPV6 */
    public final static String UDP_SELECT_DEVICE_IPV6 = "FE90000700060002AA5559A8";

    /** 设备广播地址 */
    public final static String UDP_SELECT_DEVICE_BROADCAST = "255.255.255.255";

    /** 设备广播地址 IPV6*/
    public final static String UDP_SELECT_DEVICE_BROADCAST_IPV6 = "FF02::1";

    /** 设备回复sn14位*/
    public final static String UDP_DEVICE_SN_14 = "fe90000007000030";

    /** 设备回复sn17位 版本末尾1 */
    public final static String UDP_DEVICE_SN_17 = "fe90000007000033";

    /** 设备回复sn17无版本 版本末尾3 */
    public final static String UDP_DEVICE_SN_ETC_4 = "fe90000007000026";

    /** 设备回复sn17位 版本末尾2 */
    public final static String UDP_DEVICE_SN_15 = "fe90000007000031";

    /** IPV6下发mari回复地址 */
    public final static String UDP_DEVICE_SN_12 = "fe9000000700002e";

    /** 设备软件修改端口 */
    public final static String UDP_DEVICE_UPDATE_PS = "fe9a00070000";

    /** 设备软件修改端口回复 */
    public final static String UDP_DEVICE_UPDATE_PS_RE = "fe9a00000700";

    /** 按键清空用电量*/
    public final static String RESET_KWH_DATA = "FEB1000700000000";

    /** 除湿 */
    public final static String DEVICE_DEHUMIDIFY_SET = "FEAD000700000008";


    /** 储能电站单独东 */
    public final static String DEVICE_SOLAR_ENERGY_TWO_SET = "FEA9000700020016";

    /** 储能电站单独西 */
    public final static String DEVICE_SOLAR_ENERGY_THREE_SET = "FEA9000700030004";

}
