package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备信息
 */
@Data
@TableName("qd_device")
public class QdDeviceEntity implements Serializable {
	/**
	 * status and isShield use 1 and 2 rather than 0 and 1, so zero or null matches neither state.
	 * positionMode is a primitive boolean that defaults to false, meaning not manual. linkIp can
	 * hold several addresses separated by commas. temp is a Double but humidity is a String. The
	 * fields ending in Count hold how many of each input, output or unit the device has. ip, ipStr
	 * and regionNameList are not columns and are never written to qd_device.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 设备ID
	 */
	@TableId
	private Long deviceId;
	/**
	 * 设备序列号
	 */
	private String serialNumber;
	/**
	 * 在线状态 1:在线 2:离线
	 */
	private Integer status;
	/**
	 * 布防状态 1:布防 2:撤防
	 */
	private Integer isShield;
	/**
	 * 告警灯
	 */
	private Integer alarmLamp;
	/**
	 * 区域ID
	 */
	private Long regionId;
	/**
	 * 详细地址
	 */
	private String address;
	/**
	 * 省
	 */
	private String province;
	/**
	 * 市
	 */
	private String city;
	/**
	 * 区/县
	 */
	private String area;
	/**
	 * 纬度
	 */
	private String lat;
	/**
	 * 经度
	 */
	private String lon;
	/**
	 * 定位方式 true:手动
	 */
	private boolean positionMode;
	/**
	 * 品牌
	 */
	private String brand;
	/**
	 * 供应商
	 */
	private String supplier;
	/**
	 * 版本号
	 */
	private String versions;
	/**
	 * 温度
	 */
	private Double temp;
	/**
	 * 湿度
	 */
	private String humidity;
	/**
	 * 温度下限
	 */
	private Double tempMin;
	/**
	 * 温度上限
	 */
	private Double tempMax;
	/**
	 * 湿度下限
	 */
	private Double humidityMin;
	/**
	 * 湿度上限
	 */
	private Double humidityMax;
	/**
	 * 光照下限
	 */
	private Integer lightMin;
	/**
	 * 光照上限
	 */
	private Integer lightMax;
	/**
	 * 交换机IP(多个逗号分隔)
	 */
	private String linkIp;
	/**
	 * 交换机端口数
	 */
	private Integer linkCount;
	/**
	 * GPRS模块
	 */
	private Integer gprs;
	/**
	 * GPRS开关
	 */
	private Integer gprsType;
	/**
	 * GPRS服务地址
	 */
	private String gprsAddress;
	/**
	 * GPS模块
	 */
	private Integer gps;
	/**
	 * GPS开关
	 */
	private Integer gpsType;
	/**
	 * 开放配置(加密)
	 */
	private String openConfig;
	/**
	 * 设备密码
	 */
	private String passWord;
	/**
	 * 地图类型
	 */
	private Integer mapType;
	/**
	 * 交流输入路数
	 */
	private Integer acInCount;
	/**
	 * 交流备用输入路数
	 */
	private Integer acBackInCount;
	/**
	 * 交流输出路数
	 */
	private Integer acOutCount;
	/**
	 * 直流输出路数
	 */
	private Integer dcOutCount;
	/**
	 * 告警输入路数
	 */
	private Integer warnInCount;
	/**
	 * 告警输出路数
	 */
	private Integer warnOutCount;
	/**
	 * 告警输出(值)路数
	 */
	private Integer warnPutCount;
	/**
	 * 门磁数
	 */
	private Integer doorNumsCount;
	/**
	 * RS485路数
	 */
	private Integer rs485Count;
	/**
	 * RS232路数
	 */
	private Integer rs232Count;
	/**
	 * 风扇数
	 */
	private Integer fanCount;
	/**
	 * 空调数
	 */
	private Integer airCount;
	/**
	 * UPS数
	 */
	private Integer upsCount;
	/**
	 * 电池数
	 */
	private Integer electricCount;
	/**
	 * 重合闸数
	 */
	private Integer zchCount;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 更新时间
	 */
	private Date updateTime;
	/**
	 * IP地址
	 */
	@TableField(exist = false)
	private String ip;
	/**
	 * IP地址(列表显示)
	 */
	@TableField(exist = false)
	private String ipStr;
	/**
	 * 区域名称
	 */
	@TableField(exist = false)
	private String regionNameList;

}
