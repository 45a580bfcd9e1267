/*
 * Pages through firewall log rows, turning optional request parameters into SQL filters. Each text
 * parameter that is present and non-empty adds a LIKE condition on its own column. A non-empty
 * startTime adds a BETWEEN range on create_time. The page and limit come from the same parameter
 * map through Query, and the result is wrapped in PageUtils.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.FirewallLogDao;
import com.jl.modules.sys.entity.FirewallLogEntity;
import com.jl.modules.sys.service.FirewallLogService;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

@Service("firewallLogService")
public class FirewallLogServiceImpl extends ServiceImpl<FirewallLogDao, FirewallLogEntity> implements FirewallLogService {


	@Override
	public PageUtils queryPage(Map<String, Object> params) {
		// The first argument of each like/between call decides whether that condition is added at
		// all, so an absent or empty parameter leaves its column unfiltered; the values are cast
		// to String for that check.
		Page<FirewallLogEntity> page = this.selectPage(
			new Query<FirewallLogEntity>(params).getPage(),
			new EntityWrapper<FirewallLogEntity>()
				.like(params.get("firewallSn") != null && StringUtils.isNotEmpty((String) params.get("firewallSn")), "firewall_sn", params.get("firewallSn")+"")
				.like(params.get("moduleName") != null && StringUtils.isNotEmpty((String) params.get("moduleName")), "module_name", params.get("moduleName")+"")
				.like(params.get("srcZoneName") != null && StringUtils.isNotEmpty((String) params.get("srcZoneName")), "src_zone_name", params.get("srcZoneName")+"")
				.like(params.get("srcIp") != null && StringUtils.isNotEmpty((String) params.get("srcIp")), "src_ip", params.get("srcIp")+"")
				.like(params.get("dstIp") != null && StringUtils.isNotEmpty((String) params.get("dstIp")), "dst_ip", params.get("dstIp")+"")
				.like(params.get("action") != null && StringUtils.isNotEmpty((String) params.get("action")), "action", params.get("action")+"")
				.between(params.get("startTime") != null && StringUtils.isNotEmpty((String) params.get("startTime")), "create_time", params.get("startTime"), params.get("endTime"))
		);
		return new PageUtils(page);
	}
	
}
