/*
 * Decodes the environment-unit (动环) section of a collector's hex frame into one entity per unit
 * and merges it with the device's stored unit list. The stored list comes from Redis when the key
 * exists, otherwise from the database by device id. Units with no stored match are inserted and
 * the full list is written back to Redis. On the merge path the decoded readings also go to the
 * history service and a text log. saveAcKwh separately integrates voltage times current over the
 * time since a Redis timestamp into one energy row per serial number.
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
import com.jl.modules.job.task.TxtLogger2;
import com.jl.modules.sys.dao.QdDeviceAcDao;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceKwhEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceKwhService;
import com.jl.modules.sys.service.QdEcHistoryService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceAcService")
public class QdDeviceAcServiceImpl extends ServiceImpl<QdDeviceAcDao, QdDeviceAcEntity> implements QdDeviceAcService {

	@Autowired
	private RedisUtils redisUtils;

	@Autowired
	private QdEcHistoryService qdEcHistoryService;

	@Resource
	private QdDeviceAcDao qdDeviceAcDao;



	@Autowired
	private QdDeviceKwhService qdDeviceKwhService;

	@Override
	public PageUtils queryPage(CommonDeviceDTO dto) {

		Page<QdDeviceAcEntity> page = this.selectPage(
				new Query(dto).getPage(),
				new EntityWrapper().eq(dto.getDeviceId() != null,"device_id",dto.getDeviceId()).orderBy("ac_no")
		);

		return new PageUtils(page);
	}

	@Override
	public void deviceAc(String data, QdDeviceEntity device) {
		if(device.getAcInCount() == null) {
			return;
		}
		// The payload starts at hex character 12, and the next 4 hex digits are a byte count,
		// doubled to give a count of hex characters.
		int index = 12;
		int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2;
		index += 4;
		//解出采集器下挂动环数据
		List<QdDeviceAcEntity> acList = new LinkedList<>();
		// Each unit takes 6 bytes (12 hex characters): number, line/state, voltage and current.
		// For example, a length field of 0x000C is 12 bytes, so len is 24 and count is 2.
		int count = len/12;
		for(int i =0 ;i< count ;i++) {
			QdDeviceAcEntity ac = new QdDeviceAcEntity();
			ac.setAcNo(Integer.parseInt(data.substring(index, index + 2), 16));
			index += 2;
			int line =  Integer.parseInt(data.substring(index, index + 2), 16);
			// The low nibble is the line, and the high nibble, left in line after the shift,
			// selects the type below.
			ac.setLine(line&0x0f);

			//用于判断设备状态的值
			line >>= 4;

			index += 2;
			//解出电压
			int cell = Integer.parseInt(data.substring(index, index + 4), 16);
			// 0xFFFF means no reading and is stored as "0"; otherwise the value is in tenths, e.g.
			// 0x08FC = 2300 gives "230.0".
			if (cell == 0xFFFF){
				ac.setCella("0");
			}else{
				ac.setCella(String.valueOf(cell / 10.0));
			}
			index += 4;

			int elec = Integer.parseInt(data.substring(index, index + 4), 16);
			if (elec == 0xFFFF){
				ac.setElec("0");
			}else{
				ac.setElec(String.valueOf(elec));
			}
			ac.setType( 0);
			//通信超时
			if (line == 0 ){
				if (cell == 0xFFFF || elec == 0xFFFF){
					ac.setType(1);
				}else if (cell == 0 && elec == 0 && i+1 == count && count != 1 ){
					ac.setType(1);
				}
			}else if (line == 2){
				ac.setType(2);
			}else if (line == 3){
				//备用动环通信故障
				ac.setType(1);
			}else {
				ac.setType(0);
			}
			index += 4;
			acList.add(ac);
		}
		Date now = new Date();
		List<QdDeviceAcEntity> deviceAcEntityList;
		// The cached list is preferred, and the database is read by device id only on a Redis
		// miss.
		if (!redisUtils.hasKey(RedisKeys.getDeviceAcListKey(device.getSerialNumber()))){
			deviceAcEntityList = this.selectList(new EntityWrapper().eq("device_id",device.getDeviceId()));
		}else{
			deviceAcEntityList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceAcListKey(device.getSerialNumber())), QdDeviceAcEntity.class);
		}
		//判断有无设备信息
		if(deviceAcEntityList == null || deviceAcEntityList.size() < 1){
			// With nothing stored, every decoded unit gets the device, status 1 and the current
			// time, then is inserted and cached; this branch skips history and the log.
			for (QdDeviceAcEntity ac : acList) {
				ac.setDeviceId(device.getDeviceId());
				ac.setSerialNumber(device.getSerialNumber());
				ac.setStatus(1);
				ac.setCreateTime(now);
			}
			if(acList.size() > 0) {
				qdDeviceAcDao.insertList(acList);
				redisUtils.set(RedisKeys.getDeviceAcListKey(device.getSerialNumber()),acList);
			}
		}else{

			// bs[m] stays true only for decoded units whose number matches no stored unit, and
			// those become the inserts.
			boolean[] bs = new boolean[acList.size()];
			// The log text is "1", the unit count, then number,voltage,current for each unit,
			// separated by four spaces, with trailing spaces trimmed after the last unit.
			String logInString = "1    " + acList.size() + "    ";
			for(int m = 0 ; m < acList.size();m++){
				QdDeviceAcEntity currentAc = acList.get(m);
				logInString = logInString + currentAc.getAcNo() + ","+ currentAc.getCella() + "," + currentAc.getElec() + "    ";
				if (m == acList.size()-1){
					logInString = logInString.trim();
				}
				bs[m] = true;
				for (QdDeviceAcEntity deviceAc:deviceAcEntityList) {
					if (currentAc.getAcNo().equals(deviceAc.getAcNo())){
						// The first stored unit with the same number is updated only when line,
						// voltage, current or type differs, so updateTime marks the last change.
						if (!deviceAc.getLine().equals(currentAc.getLine()) || !deviceAc.getCella().equals(currentAc.getCella()) || !deviceAc.getElec().equals(currentAc.getElec())|| !deviceAc.getType().equals(currentAc.getType())){
							deviceAc.setLine(currentAc.getLine());
							deviceAc.setCella(currentAc.getCella());
							deviceAc.setElec(currentAc.getElec());
							deviceAc.setType(currentAc.getType());
							deviceAc.setUpdateTime(now);
						}
						bs[m] = false;
						break;
					}
				}
			}

			List<QdDeviceAcEntity> list = new ArrayList<>();

			for(int i = 0 ; i < bs.length;i++){
				if (bs[i]){
					QdDeviceAcEntity entity = acList.get(i);
					entity.setDeviceId(device.getDeviceId());
					entity.setSerialNumber(device.getSerialNumber());
					entity.setStatus(1);
					entity.setCreateTime(now);
					list.add(entity);
				}
			}
			if(list.size() > 0) {
				qdDeviceAcDao.insertList(list);
				// New units are appended so that the Redis copy holds every known unit.
				deviceAcEntityList.addAll(list);
			}
			redisUtils.set(RedisKeys.getDeviceAcListKey(device.getSerialNumber()),deviceAcEntityList);
			
			// History receives the decoded readings, not the merged list.
			qdEcHistoryService.insertDataToRedisList(acList,device,1);
			TxtLogger2.log(logInString, device.getSerialNumber());
		}		
	}

	/**
	 * Only type-0 units are counted. If no timestamp exists, the method stores one (expiry 180)
	 * and returns at once, so nothing is counted on that call.
	 */
	public void saveAcKwh(List<QdDeviceAcEntity> list,QdDeviceEntity deviceEntity){
		Long newTime = new Date().getTime();
		for(QdDeviceAcEntity acEntity : list){
			if (acEntity.getType() != 0){
				continue;
			}
			String time = redisUtils.get(RedisKeys.getAcKwhTime(deviceEntity.getSerialNumber()));
			//判断time是否为空
			if(time == null || time.trim().isEmpty()){
				redisUtils.set(RedisKeys.getAcKwhTime(deviceEntity.getSerialNumber()),newTime,180);
				return;
			}

			//计算电量
			double timeSize = (newTime - Long.valueOf(time)) / 1000;
			//转化为小时
			BigDecimal h = new BigDecimal(timeSize).divide(new BigDecimal("3600"), 6, BigDecimal.ROUND_UP);
			// The elapsed seconds are truncated by integer division, then converted to hours
			// rounded up to 6 places. Power is voltage × current/1000. For example, 230.0 and 5000
			// over 60 s give w = 1150 and h = 0.016667, so kWh = 0.019168.
			BigDecimal w = new BigDecimal(acEntity.getCella()).multiply(new BigDecimal(acEntity.getElec()).divide(new BigDecimal("1000"),6,BigDecimal.ROUND_UP));
			BigDecimal kWh = w.multiply(h).divide(new BigDecimal(1000),6,BigDecimal.ROUND_UP);
			// All units of one serial number share a single row. The row is created with number 0
			// and this call's energy, or else its power is replaced and the energy is added to the
			// stored total.
			QdDeviceKwhEntity kwhEntity = qdDeviceKwhService.selectOne(new EntityWrapper<QdDeviceKwhEntity>().eq("serial_number", deviceEntity.getSerialNumber()));
			if (kwhEntity == null){
				kwhEntity = new QdDeviceKwhEntity();
				kwhEntity.setDeviceId(deviceEntity.getDeviceId());
				kwhEntity.setSerialNumber(deviceEntity.getSerialNumber());
				kwhEntity.setNumber(0);
				kwhEntity.setPower(w.doubleValue());
				kwhEntity.setElectricity(kWh.doubleValue());
				kwhEntity.setCreateTime(new Date());
				qdDeviceKwhService.insert(kwhEntity);
			}else{
				kwhEntity.setPower(w.doubleValue());
				BigDecimal sunKwh = kWh.add(new BigDecimal(kwhEntity.getElectricity()));
				kwhEntity.setElectricity(sunKwh.doubleValue());
				qdDeviceKwhService.updateById(kwhEntity);
			}

			// The timestamp is rewritten after each counted unit, so later units in the same call
			// measure from that moment.
			redisUtils.set(RedisKeys.getAcKwhTime(deviceEntity.getSerialNumber()),newTime,180);
		}



	}
	
}
