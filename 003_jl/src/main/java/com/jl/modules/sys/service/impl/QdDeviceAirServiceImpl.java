/*
 * Decodes air-conditioner entries from a collector's hex frame and keeps the device's list in
 * Redis, loading it from the database by serial number when Redis has no key. On the first load
 * the entries are inserted. Later frames only overwrite the readings of stored entries with the
 * same number and rewrite the Redis list. The file also pages stored records by device id and
 * builds a settings frame that is sent over Netty.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceAirDao;
import com.jl.modules.sys.entity.QdDeviceAirEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdDeviceAirService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceAirService")
public class QdDeviceAirServiceImpl extends ServiceImpl<QdDeviceAirDao, QdDeviceAirEntity> implements QdDeviceAirService {

	@Autowired
	private NettyUtils nettyUtils;

	@Autowired
	private RedisUtils redisUtils;

	@Resource
	private QdDeviceAirDao qdDeviceAirDao;


	@Override
	public PageUtils queryPage(Map<String, Object> params) {
		// The device_id filter applies only when the deviceId parameter is non-blank.
		Page<QdDeviceAirEntity> page = this.selectPage(
				new Query(params).getPage(),
				new EntityWrapper().eq(StringUtils.isNotBlank((String)params.get("deviceId")),"device_id",params.get("deviceId"))
		);

		return new PageUtils(page);
	}

	@Override
	public void deviceAir(String data, QdDeviceEntity device) {
		int index = 12;
		int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
		index += 4;
		//解出采集器下挂空调数据
		List<QdDeviceAirEntity> airList = new ArrayList<>();
		// Each unit is 8 bytes (16 hex characters): number, power status, five temperatures and
		// status. A length field of 0x0010 therefore gives 32 characters and 2 units.
		int count = len/16;
		for(int i =0 ;i < count ;i++){
			QdDeviceAirEntity air = new QdDeviceAirEntity();
			air.setNumber(Integer.parseInt(data.substring(index, index + 2), 16));
			index += 2;
			air.setPowerStatus(Integer.parseInt(data.substring(index, index + 2), 16));
			index += 2;
			// Each temperature byte is read as signed through getTemp.
			air.setCoolingTemp(getTemp(Integer.parseInt(data.substring(index, index + 2), 16)));
			index += 2;
			air.setHeatingTemp(getTemp(Integer.parseInt(data.substring(index, index + 2), 16)));
			index += 2;
			air.setCurrentTemp(getTemp(Integer.parseInt(data.substring(index, index + 2), 16)));
			index += 2;
			air.setCoolingStopTemp(getTemp(Integer.parseInt(data.substring(index, index + 2), 16)));
			index += 2;
			air.setHeatingStopTemp(getTemp(Integer.parseInt(data.substring(index, index + 2), 16)));
			index += 2;
			//解出空调状态值
			air.setStatus(Integer.parseInt(data.substring(index, index + 2), 16));
			index += 2;
			airList.add(air);
		}

		List<QdDeviceAirEntity> list;
//		判断redis有无该数据
		if (!redisUtils.hasKey(RedisKeys.getDeviceAirListKey(device.getSerialNumber()))){
			list = qdDeviceAirDao.selectList(new EntityWrapper<QdDeviceAirEntity>().eq("serial_number",device.getSerialNumber()));
		}else {
			list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceAirListKey(device.getSerialNumber())), QdDeviceAirEntity.class);
		}
		// With nothing stored, all decoded units are stamped with serial number, device and time,
		// then inserted and cached.
		if(CollectionUtils.isEmpty(list)){
			//表示找不到空调
			Date date = new Date();
			for(QdDeviceAirEntity air : airList) {
				air.setSerialNumber(device.getSerialNumber());
				air.setDeviceId(device.getDeviceId());
				air.setCreateTime(date);
			}
			if(!airList.isEmpty()) {
				qdDeviceAirDao.insertList(airList);
				redisUtils.set(RedisKeys.getDeviceAirListKey(device.getSerialNumber()),airList);
			}

		}else{
			// Units are matched by number. In this branch, decoded units without a match are
			// dropped, and changes reach only Redis.
			for(QdDeviceAirEntity currentAir : airList) {
				for(QdDeviceAirEntity saveAir : list){
					if(saveAir.getNumber().equals(currentAir.getNumber())){
						saveAir.setCoolingTemp(currentAir.getCoolingTemp());
						saveAir.setHeatingTemp(currentAir.getHeatingTemp());
						saveAir.setCurrentTemp(currentAir.getCurrentTemp());
						saveAir.setCoolingStopTemp(currentAir.getCoolingStopTemp());
						saveAir.setHeatingStopTemp(currentAir.getHeatingStopTemp());
						saveAir.setPowerStatus(currentAir.getPowerStatus());
						saveAir.setStatus(currentAir.getStatus());
						break;
					}
				}
			}
			redisUtils.set(RedisKeys.getDeviceAirListKey(device.getSerialNumber()),list);
		}

	}

	/**
	 * Values above 128 are treated as negative two's-complement bytes, e.g. 246 becomes -10, while
	 * 128 itself stays 128.
	 */
	public static String getTemp(int temp) {
		return temp >128 ? String.valueOf(-256+temp) : String.valueOf(temp);
	}
	@Override
	public boolean nettySendDeviceAirSet(QdDeviceAirEntity air) {
		// The body mirrors the decoded layout: number, power status, five temperatures truncated
		// to integers, then status.
		StringBuilder data = new StringBuilder("FEA0000700000010");
		StringBuilder body = new StringBuilder();
		body.append(ConvertCode.decimal2fitHex(air.getNumber()))
				.append(ConvertCode.decimal2fitHex(air.getPowerStatus()))
				.append(ConvertCode.decimalToHex((int)Double.parseDouble(air.getCoolingTemp()),1))
				.append(ConvertCode.decimalToHex((int)Double.parseDouble(air.getHeatingTemp()),1))
				.append(ConvertCode.decimalToHex((int)Double.parseDouble(air.getCurrentTemp()),1))
				.append(ConvertCode.decimalToHex((int)Double.parseDouble(air.getCoolingStopTemp()),1))
				.append(ConvertCode.decimalToHex((int)Double.parseDouble(air.getHeatingStopTemp()),1))
				.append(ConvertCode.decimal2fitHex(air.getStatus()));
		// The frame holds two 8-byte slots; unit 1 fills the first and any other number fills the
		// second, with the unused slot zero-filled.
		if (air.getNumber().equals(1)){
			data.append(body).append("0000000000000000");
		}else {
			data.append("0000000000000000").append(body);
		}
		// The result is whatever sendCommandAndCheck reports for this frame, serial number and
		// "A0".
		return nettyUtils.sendCommandAndCheck(data.toString(),air.getSerialNumber(),"A0");

	}
}
