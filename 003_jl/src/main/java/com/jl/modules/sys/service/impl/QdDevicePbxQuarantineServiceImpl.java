/*
 * Parses two kinds of isolation reports from a device's hex frames into per-link rows, caches
 * short status replies in Redis, and sends isolation commands. pbxQuarantine reads a bitmask of
 * enabled links plus a shared port list and writes them into the eight type 1 rows for the
 * device's serial number. deviceQuarantine reads a mode byte plus a link bitmask into the type 2
 * rows. Both methods only update rows, so a row must already exist for each link.
 * nettySetAgreement and nettyQueryAgreement build frames on the same "FE34" header and hand them
 * to NettyUtils.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDevicePbxQuarantineDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDevicePbxQuarantineEntity;
import com.jl.modules.sys.service.QdDevicePbxQuarantineService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("QdDevicePbxQuarantineService")
public class QdDevicePbxQuarantineServiceImpl extends ServiceImpl<QdDevicePbxQuarantineDao, QdDevicePbxQuarantineEntity> implements QdDevicePbxQuarantineService {

	@Resource
	private QdDevicePbxQuarantineDao qdDevicePbxQuarantineDao;

	@Autowired
	private NettyUtils nettyUtils;

	@Autowired
	private RedisUtils redisUtils;

	@Override
	public PageUtils queryPage(Map<String, Object> params) {

		// Each filter applies only when its parameter is a non-blank string.
		Page<QdDevicePbxQuarantineEntity> page = this.selectPage(new Query<QdDevicePbxQuarantineEntity>(params).getPage(),
						new EntityWrapper<QdDevicePbxQuarantineEntity>()
								.eq(StringUtils.isNotBlank((String) params.get("deviceId")), "device_id", params.get("deviceId"))
								.eq(StringUtils.isNotBlank((String) params.get("type")), "type", params.get("type"))
		);

		return new PageUtils(page);
	}

	@Override
	public void pbxQuarantine(String data, QdDeviceEntity device) {

		int index =2;
		//1初始化，2定时同步，设置更新
		String code = data.substring(index, index + 2);
		index += 2;
		//隔离协议状态
		String status =data.substring(index + 1, index + 2);
		index = index + 8;
		int len = Integer.parseInt(data.substring(index, index + 4), 16);
		// An empty payload is a plain status reply: status is cached under "serial:code" and no
		// rows change.
		if (len == 0) {
			redisUtils.set(device.getSerialNumber() + ":" + code, status);
			return;
		}
		// The payload read below is 18 bytes: one skipped byte, the link byte and eight 2-byte
		// port values. Shorter payloads are ignored.
		if (len < 18) {
			return;
		}
		index += 4;
		//跳过一个字节
		index += 2;
		//隔离策略链路数量
		String link = data.substring(index, index + 2);
		index += 2;
		// The binary form is padded to 8 digits and reversed, so character i is bit i of the link
		// byte and stands for link i+1. For example, "05" becomes "101", then "00000101", then
		// "10100000", which enables links 1 and 3.
		String linkW = Long.toBinaryString(Long.parseLong(link,16));
		while (linkW.length() < 8) {
			linkW = "0" + linkW;
		}
		linkW = new StringBuilder(linkW).reverse().toString();
		//第一组隔离内容
		String port1 = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		index = index + 4;
		String port2 = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		index = index + 4;
		//第二组隔离
		String port3High = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		index = index + 4;
		String port3Low = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		index = index + 4;
		//第三组隔离
		String port4High = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		index = index + 4;
		String port4Low = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		index = index + 4;
		//第四组隔离
		String port5High = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		index = index + 4;
		// The last value is read without advancing index, because nothing follows it.
		String port5Low = String.valueOf(Integer.parseInt(data.substring(index, index + 4), 16));
		List<Map<String, String>> list = new ArrayList<>();
		for (int i = 0; i < linkW.length(); i++) {
			Map<String, String> map = new HashMap<>();
			map.put("sn", device.getSerialNumber());
			map.put("link", i + 1 + "");
			map.put("status", linkW.charAt(i) + "");
			int l = linkW.charAt(i);
			//根据链路不同的状态，入库
			//状态为1时，按设置内容，存入数据库，状态为0时，内容为默认值"-"
			String linkInfo = "-";
			// 49 is the char code of '1', so only enabled links get port text.
			if (l == 49) {
				List<String> s = new ArrayList<>();
				// A single port is added when non-zero, and a range is added as "low-high" when
				// its high value is non-zero. Stripping the brackets from the list's toString
				// joins the items with ", ". For example, ports 80 and 0 plus range 90 to 100 give
				// "80, 90-100", and every enabled link gets the same text.
				if (!port1.equals("0")) {
					s.add(port1);
				}
				if (!port2.equals("0")) {
					s.add(port2);
				}
				if (!port3High.equals("0")) {
					s.add(port3Low + "-" + port3High);
				}
				if (!port4High.equals("0")) {
					s.add(port4Low + "-" + port4High);
				}
				if (!port5High.equals("0")) {
					s.add(port5Low + "-" + port5High);
				}
				if (s.size() != 0) {
					linkInfo = s.toString().substring(1, s.toString().length() - 1);
				}
			}
			map.put("linkInfo", linkInfo);
			list.add(map);
		}
		list.forEach(e -> {
			// Looks up the type 1 row by serial number and link. Its result is used without a null
			// check, so the row must exist.
			QdDevicePbxQuarantineEntity qdDevicePbxQuarantineEntity = this.selectOne(new EntityWrapper<QdDevicePbxQuarantineEntity>()
							.eq("serial_number", e.get("sn")).eq("type", 1).eq("link", e.get("link")));
			//隔离协议状态设置
			qdDevicePbxQuarantineEntity.setStatus(Integer.parseInt(e.get("status")));
			//隔离策略内容设置
			qdDevicePbxQuarantineEntity.setLinkInfo(e.get("linkInfo"));
			qdDevicePbxQuarantineDao.updateById(qdDevicePbxQuarantineEntity);
		});
	}

	/**
	 * Runs in one transaction that rolls back on any exception, so a failed lookup or update
	 * partway through the loop undoes the links already updated.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deviceQuarantine(String data, QdDeviceEntity device) {
		int index =2;
		String fe = data.substring(index, index + 2);
		index += 2;
		String status = data.substring(index + 1, index + 2);
		index = index + 8;
		int len = Integer.parseInt(data.substring(index, index + 4), 16);
		// Zero length, or a reply to a command (flag byte not 00), is treated as a status reply and
		// cached rather than parsed.
		if (len == 0 || !"00".equals(data.substring(4, 6))) {
			redisUtils.set(device.getSerialNumber() + ":" + fe, status);
			return;
		}
		// The frame must hold the 16-character header, the payload and 4 more hex characters; for
		// example, len 5 needs at least 30 characters.
		if (data.length() < 16 + len*2 + 4) {
			return;
		}
		index += 4;
		//装置设置数据
		Integer model = Integer.parseInt(data.substring(index, index + 2), 16);

		//隔离链路数量
		index += 2;
		// The 4-byte link mask is turned into binary, padded to at least 8 digits and reversed, so
		// link j+1 is bit j. A mask wider than 8 bits yields more than eight links.
		String dataCode = data.substring(index, index + 8);
		Long num = Long.parseLong(dataCode, 16);
		String code = Long.toBinaryString(num);
		while (code.length() < 8) {
			code = "0" + code;
		}
		code = new StringBuilder(code).reverse().toString();
		char[] chars =  code.toCharArray();
		List<Map<String, String>> list = new ArrayList<>();
		for (int j = 0; j < chars.length; j++) {
			Map<String, String> map = new HashMap<>();
			map.put("sn", device.getSerialNumber());
			map.put("link", j + 1 + "");
			map.put("model", model + "");
			map.put("status", chars[j] + "");
			list.add(map);
		}
		list.forEach(e -> {
			QdDevicePbxQuarantineEntity qdDevicePbxQuarantineEntity = this.selectOne(new EntityWrapper<QdDevicePbxQuarantineEntity>()
							.eq("serial_number", e.get("sn")).eq("type", 2).eq("link", e.get("link")));
			// The mode number itself is stored as the link info text.
			qdDevicePbxQuarantineEntity.setLinkInfo(e.get("model"));
			qdDevicePbxQuarantineEntity.setStatus(Integer.parseInt(e.get("status")));
			// The final status depends on the mode. Mode 1 forces 1 for every link, mode 2 gives 2
			// for set bits and 0 for clear ones, and any other mode keeps the raw bit.
			if (Integer.parseInt(e.get("model")) == 1) {
				qdDevicePbxQuarantineEntity.setStatus(1);
			}
			if (e.get("model").equals("2") && e.get("status").equals("1")) {
				qdDevicePbxQuarantineEntity.setStatus(2);
			}
			updateById(qdDevicePbxQuarantineEntity);
		});
	}

	@Override
	public boolean nettySetAgreement(String deviceNo, String dataStr) {
		// dataStr is appended unchanged after the fixed header, and success depends on
		// sendCommandAndCheck matching "34".
		String data = "FE34000700000012" + dataStr;
		return nettyUtils.sendCommandAndCheck(data, deviceNo, "34");
	}

	@Override
	public boolean nettyQueryAgreement(String deviceNo) {
		// The query frame is sent without waiting for a reply, so this method always returns true.
		String data = "FE34000700000000";
		nettyUtils.sendCommandAndIgnore(data, deviceNo);
		return true;
	}

    /**
     * Passes the device id straight to the DAO query of the same name, as do the two methods
     * below.
     */
    @Override
    public void cancelAgreementBydeviceId(String deviceId) {
		qdDevicePbxQuarantineDao.cancelAgreementBydeviceId(deviceId);
    }

    @Override
	public void noQuarantena(String deviceId) {
		qdDevicePbxQuarantineDao.noQuarantena(deviceId);
	}

	@Override
	public void downQuarantena(String deviceId) {
		qdDevicePbxQuarantineDao.downQuarantena(deviceId);
	}
}
