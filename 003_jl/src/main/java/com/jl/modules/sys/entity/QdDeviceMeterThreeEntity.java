package com.jl.modules.sys.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 多功能电表
 */
@Data
@TableName("qd_device_meter_three")
public class QdDeviceMeterThreeEntity implements Serializable {
	/**
	 * Every reading here is a String, unlike the Double readings of QdDeviceMeterEntity and
	 * QdDeviceMeterTwoEntity. Any arithmetic needs parsing first, and Double.parseDouble throws
	 * NumberFormatException on an empty or non-numeric value. Per-phase fields end in A, B or C,
	 * and the line-voltage deviations end in Ab, Bc and Ca. The status field is named state here,
	 * not status. zglys and zyggl are stored totals, not sums computed from the phase fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	@TableId
	private Long id;
	/**
	 * 设备ID
	 */
	private Long deviceId;
	/**
	 * 设备序列号
	 */
	private String serialNumber;
	/**
	 * 序号
	 */
	private Integer number;
	/**
	 * 状态
	 */
	private Integer state;
	/**
	 * A相电压
	 */
	private String dyA;
	/**
	 * B相电压
	 */
	private String dyB;
	/**
	 * C相电压
	 */
	private String dyC;
	/**
	 * A相电流
	 */
	private String dlA;
	/**
	 * B相电流
	 */
	private String dlB;
	/**
	 * C相电流
	 */
	private String dlC;
	/**
	 * A相电压偏差
	 */
	private String dypcA;
	/**
	 * B相电压偏差
	 */
	private String dypcB;
	/**
	 * C相电压偏差
	 */
	private String dypcC;
	/**
	 * AB线电压偏差
	 */
	private String dypcAb;
	/**
	 * BC线电压偏差
	 */
	private String dypcBc;
	/**
	 * CA线电压偏差
	 */
	private String dypcCa;
	/**
	 * A相电流偏差
	 */
	private String dlpcA;
	/**
	 * B相电流偏差
	 */
	private String dlpcB;
	/**
	 * C相电流偏差
	 */
	private String dlpcC;
	/**
	 * A相电压总谐波
	 */
	private String dyzxbA;
	/**
	 * B相电压总谐波
	 */
	private String dyzxbB;
	/**
	 * C相电压总谐波
	 */
	private String dyzxbC;
	/**
	 * A相电流总谐波
	 */
	private String dlzxbA;
	/**
	 * B相电流总谐波
	 */
	private String dlzxbB;
	/**
	 * C相电流总谐波
	 */
	private String dlzxbC;
	/**
	 * A相电压奇次谐波
	 */
	private String dyzjcxbA;
	/**
	 * B相电压奇次谐波
	 */
	private String dyzjcxbB;
	/**
	 * C相电压奇次谐波
	 */
	private String dyzjcxbC;
	/**
	 * A相电流奇次谐波
	 */
	private String dlzjcxbA;
	/**
	 * B相电流奇次谐波
	 */
	private String dlzjcxbB;
	/**
	 * C相电流奇次谐波
	 */
	private String dlzjcxbC;
	/**
	 * A相电压偶次谐波
	 */
	private String dyzocxbA;
	/**
	 * B相电压偶次谐波
	 */
	private String dyzocxbB;
	/**
	 * C相电压偶次谐波
	 */
	private String dyzocxbC;
	/**
	 * A相电流偶次谐波
	 */
	private String dlzocxbA;
	/**
	 * B相电流偶次谐波
	 */
	private String dlzocxbB;
	/**
	 * C相电流偶次谐波
	 */
	private String dlzocxbC;
	/**
	 * A相功率因数
	 */
	private String glysA;
	/**
	 * B相功率因数
	 */
	private String glysB;
	/**
	 * C相功率因数
	 */
	private String glysC;
	/**
	 * 总功率因数
	 */
	private String zglys;
	/**
	 * 频率
	 */
	private String frequency;
	/**
	 * 频率偏差
	 */
	private String frequencyDeviation;
	/**
	 * 电压不平衡度
	 */
	private String dybphd;
	/**
	 * 电流不平衡度
	 */
	private String dlbphd;
	/**
	 * A相有功功率
	 */
	private String ygglA;
	/**
	 * B相有功功率
	 */
	private String ygglB;
	/**
	 * C相有功功率
	 */
	private String ygglC;
	/**
	 * 总有功功率
	 */
	private String zyggl;
	/**
	 * A相电流K系数
	 */
	private String dsbA;
	/**
	 * B相电流K系数
	 */
	private String dsbB;
	/**
	 * C相电流K系数
	 */
	private String dsbC;
	/**
	 * A相电话谐波波形因数
	 */
	private String csbA;
	/**
	 * B相电话谐波波形因数
	 */
	private String csbB;
	/**
	 * C相电话谐波波形因数
	 */
	private String csbC;
	/**
	 * 正向有功电能
	 */
	private String powerFront;
	/**
	 * 反向有功电能
	 */
	private String powerOpposite;
	/**
	 * 创建时间
	 */
	private Date createTime;

}
