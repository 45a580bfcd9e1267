/*
 * Keeps a per-device table of remote-control output states in step with hex packets from the
 * device, and sends output commands to it. deviceOutSet parses a packet into pno/state pairs. For
 * a device with no stored rows it bulk-inserts them; otherwise it updates rows whose state changed
 * and inserts new pnos one at a time. queryPage returns the stored rows a page at a time, and
 * nettyUpdateDeviceOutSetStatus builds a command frame and hands it to NettyUtils.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceOutSetDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutSetEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceOutSetService;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceOutSetService")
public class QdDeviceOutSetServiceImpl extends ServiceImpl<QdDeviceOutSetDao, QdDeviceOutSetEntity> implements QdDeviceOutSetService {

	@Autowired
	private NettyUtils nettyUtils;

	@Resource
	private QdDeviceOutSetDao qdDeviceOutSetDao;

	@Autowired
	private QdAlertService qdAlertService;

	@Override
	public PageUtils queryPage(CommonDeviceDTO record) {
		
		// The device filter applies only when a device id is given; otherwise rows of every device
		// are paged, ordered by pno.
		Page<QdDeviceOutSetEntity> page = this.selectPage(
				new Query<QdDeviceOutSetEntity>(record).getPage(),
				new EntityWrapper<QdDeviceOutSetEntity>()
						.eq(record.getDeviceId() != null,"device_id",record.getDeviceId()).orderBy("pno")
		);
		return new PageUtils(page);
	}

	@Override
    public void deviceOutSet(String data, QdDeviceEntity device) {
		int index =12;

		// The 2-byte length field at hex offset 12 counts payload bytes, and doubling it gives hex
		// characters. Each entry takes 4 characters (one pno byte, one state byte). For example,
		// "0004" gives len 8, so two entries are read from offset 16.
		int len = Integer.parseInt(data.substring(index, index + 4),16) * 2;
		index =index + 4;
		List<QdDeviceOutSetEntity> outSetList =  new LinkedList<>();
		//解析包数据，保存起来
		for (int i = 0; i < len/4; i++) {
			QdDeviceOutSetEntity outSet = new QdDeviceOutSetEntity();
			//包序号
			outSet.setPno(Integer.parseInt(data.substring(index,index + 2),16));
			index = index + 2;
			//遥控输出状态
			outSet.setState(Integer.parseInt(data.substring(index,index + 2),16));
			index = index + 2;
			outSetList.add(outSet);
		}

		List<QdDeviceOutSetEntity> deviceOutSetEntityList = qdDeviceOutSetDao
				.selectList(new EntityWrapper<QdDeviceOutSetEntity>()
						.eq("device_id",device.getDeviceId()));
		// Any device status other than 1 triggers reconnection handling before the stored rows are
		// synced.
		if (!device.getStatus().equals(1)){
			qdAlertService.deviceReconnection(device);
		}
		// On the device's first report, all entries share one timestamp and go in a single
		// insertList call, which is skipped when the packet had no entries.
		if (deviceOutSetEntityList.isEmpty()){
			Date date = new Date();
			for (QdDeviceOutSetEntity outSet : outSetList) {
				outSet.setDeviceId(device.getDeviceId());
				outSet.setSerialNumber(device.getSerialNumber());
				outSet.setCreateTime(date);
			}
			if (!outSetList.isEmpty()) {
				qdDeviceOutSetDao.insertList(outSetList);
			}
			return;
		}
		// bs[m] stays true when no stored row has entry m's pno. A matched row is written only if
		// its state changed, and stored rows whose pno is absent from the packet are left as they
		// are.
		boolean[] bs = new boolean[outSetList.size()];
		for (int m = 0; m < outSetList.size(); m++) {
			bs[m]= true;
			for (QdDeviceOutSetEntity qdDeviceOutSetEntity : deviceOutSetEntityList) {
				if (!qdDeviceOutSetEntity.getPno().equals(outSetList.get(m).getPno())) {
					continue;
				}
				if (!qdDeviceOutSetEntity.getState().equals(outSetList.get(m).getState())) {
					qdDeviceOutSetEntity.setState(outSetList.get(m).getState());
					qdDeviceOutSetDao.updateById(qdDeviceOutSetEntity);
				}
				bs[m]= false;
				break;
			}
		}

		for (int i = 0; i < bs.length; i++) {
			if (bs[i]) {
				QdDeviceOutSetEntity entity = outSetList.get(i);
				entity.setDeviceId(device.getDeviceId());
				entity.setSerialNumber(device.getSerialNumber());
				entity.setCreateTime(new Date());
				qdDeviceOutSetDao.insert(entity);
			}

		}
	}

	@Override
	public boolean nettyUpdateDeviceOutSetStatus(String deviceNo,Integer number,Integer type) {
		//FEEB 0007 00000002 03 01
		String data = "FEEB000700000002" + ConvertCode.decimal2fitHex(number) + ConvertCode.decimal2fitHex(type);
		return nettyUtils.sendCommandAndCheck(data, deviceNo, "EB");
	}

}
