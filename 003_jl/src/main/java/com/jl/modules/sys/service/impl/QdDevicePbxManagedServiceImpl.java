/*
 * Serves a page of switch port records for one device. The records come from a Redis-cached JSON
 * list when it has entries, and from the database otherwise. In both paths each record on the page
 * gets the state of its matching SWITCH_LINK_DOWN alert, looked up by device id and link.
 * formatByte turns the raw cached speed into a rate string.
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
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdDevicePbxManagedDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDevicePbxManagedEntity;
import com.jl.modules.sys.service.QdDeviceAlertInService;
import com.jl.modules.sys.service.QdDevicePbxManagedService;
import com.jl.modules.utils.AlarmType;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 
 *         交换机接口表
 */
@Service("qdDevicePbxManagedService")
public class QdDevicePbxManagedServiceImpl
		extends ServiceImpl<QdDevicePbxManagedDao, QdDevicePbxManagedEntity> implements QdDevicePbxManagedService {

	@Autowired
	private QdDeviceAlertInService qdDeviceAlertInService;

	@Autowired
	private QdDeviceDao qdDeviceDao;
	
	@Autowired
    private RedisUtils redisUtils;

	@Override
	public PageUtils queryPage(Map<String, Object> params) {
		
		// params must hold a deviceId naming an existing device, because that device's serial
		// number builds the Redis key.
		QdDeviceEntity entity = qdDeviceDao.selectById(params.get("deviceId").toString());
		Query<QdDevicePbxManagedEntity> query = new Query<QdDevicePbxManagedEntity>(params);
		List<QdDevicePbxManagedEntity> redisList = JSONObject.parseArray(redisUtils.get(RedisKeys.getManagedSwitchListKey(entity.getSerialNumber())), QdDevicePbxManagedEntity.class);
		// A missing or empty cache falls back to the table, filtered by device id when it is
		// non-blank and ordered by link. Speeds from this path are returned unformatted.
		if(CollectionUtils.isEmpty(redisList)){
			Page<QdDevicePbxManagedEntity> p = this.selectPage(new Query<QdDevicePbxManagedEntity>(params).getPage(),
					new EntityWrapper<QdDevicePbxManagedEntity>()
							.eq(StringUtils.isNotBlank((String) params.get("deviceId")), "device_id", params.get("deviceId"))
							.orderBy("link"));
			for (QdDevicePbxManagedEntity record : p.getRecords()) {
				QdDeviceAlertInEntity qdDeviceAlertInEntity = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
						.eq("device_id",params.get("deviceId"))
						.eq("warnno",AlarmType.SWITCH_LINK_DOWN.getWarnno())
						.eq("child_warnno", record.getLink()));
				// A record with no matching alert keeps its alarm status unset.
				if (qdDeviceAlertInEntity == null) {
					continue;
				}
				record.setAlarmStatus(qdDeviceAlertInEntity.getState());
			}
			return new PageUtils(p);
		}else{
			// The cached list is paged in memory, and the total given to PageUtils is the size of
			// the whole cached list, not of the page.
			List<QdDevicePbxManagedEntity> l = (List<QdDevicePbxManagedEntity>) PageUtils.listPage(query.getCurrPage(), query.getLimit(), redisList);
			for (QdDevicePbxManagedEntity qdDevicePbxManagedEntity : l) {
				// Speed is parsed with Long.valueOf, so the cached value must be a plain integer
				// string.
				qdDevicePbxManagedEntity.setSpeed(formatByte(Long.valueOf(qdDevicePbxManagedEntity.getSpeed())));
				QdDeviceAlertInEntity qdDeviceAlertInEntity = this.qdDeviceAlertInService.selectOne(new EntityWrapper<QdDeviceAlertInEntity>()
						.eq("device_id",params.get("deviceId"))
						.eq("warnno",AlarmType.SWITCH_LINK_DOWN.getWarnno())
						.eq("child_warnno", qdDevicePbxManagedEntity.getLink()));
				if (qdDeviceAlertInEntity == null) {
					continue;
				}
				qdDevicePbxManagedEntity.setAlarmStatus(qdDeviceAlertInEntity.getState());
			}
			return new PageUtils(l,redisList.size(),query.getLimit(),query.getCurrPage());
		}
	}
	
	/**
	 * Uses decimal steps of 1000, with at most two decimals. Only exactly zero gets "bps"; 500
	 * gives "0.5Kbps", 1500 gives "1.5Kbps", and 2500000 is 2500 kb, giving "2.5Mbps".
	 */
	public static String formatByte(long byteNumber) {
		double FORMAT = 1000.0;
		double kbNumber = byteNumber / FORMAT;
		if (byteNumber == 0) {
			return new DecimalFormat("#.##bps").format(kbNumber);
		}
		if (kbNumber < FORMAT) {
			return new DecimalFormat("#.##Kbps").format(kbNumber);
		}
		double mbNumber = kbNumber / FORMAT;
		return new DecimalFormat("#.##Mbps").format(mbNumber);
	}

}
