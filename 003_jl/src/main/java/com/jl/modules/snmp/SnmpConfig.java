/*
 * Holds OID strings for port reads and settings: interface-table columns for admin status,
 * operational status, name, speed and outbound octets, plus enterprise-subtree columns for PoE
 * support, enable state, status and power. The read OIDs have no leading dot and serve as walk
 * roots. The two SET prefixes begin and end with a dot so that a port index can be appended; for
 * example, OID_PORT_SET_ON_OFF + "3" gives ".1.3.6.1.2.1.2.2.1.7.3".
 */
package com.jl.modules.snmp;

public class SnmpConfig {

    // 端口开关状态OID
    public static final String OID_PORT_ON_OFF = "1.3.6.1.2.1.2.2.1.7";//端口状态
    // 端口当前状态OID
    public static final String OID_PORT_STATUS = "1.3.6.1.2.1.2.2.1.8";//端口瞬时状态
    // 端口名称OID
    public static final String OID_PORT_NAME = "1.3.6.1.2.1.2.2.1.2";//端口名称
    // 端口速率OID
    public static final String OID_PORT_SPEED = "1.3.6.1.2.1.2.2.1.5";//端口速率(b/s)
    // 端口出速率OID
    public static final String OID_PORT_OUT_OCTET = "1.3.6.1.2.1.2.2.1.10";//端口出速率(32位)

    //是否支持POE
    public static final String OID_PORT_IS_POE="1.3.6.1.4.1.12284.5.2.1.1.2";//是否支持POE(ethPSEPortIndex)
    //端口POE开关OID
    public static final String OID_PORT_POE_ON_OFF="1.3.6.1.4.1.12284.5.2.1.1.3";//端口POE状态的设置(ethPSEPortAdminEnable)/1.3.6.1.4.1.12284.5.2.1.1.3.1
    //POE状态
    public static final String OID_PORT_POE_STATUS ="1.3.6.1.4.1.12284.5.2.1.1.4";//端口POE状态
    //POE功率
    public static final String OID_PORT_POE_W ="1.3.6.1.4.1.12284.5.2.1.1.5";//端口POE功率

    //设置端口poe状态
    public static final String OID_PORT_POE_SET_ON_OFF=".1.3.6.1.4.1.12284.5.2.1.1.3.";//端口POE状态的设置(ethPSEPortAdminEnable)/1.3.6.1.4.1.12284.5.2.1.1.3.1
    //设置端口状态
    public static final String OID_PORT_SET_ON_OFF="."+OID_PORT_ON_OFF+".";//端口状态

}
