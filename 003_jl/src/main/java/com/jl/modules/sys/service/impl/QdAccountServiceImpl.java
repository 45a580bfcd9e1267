/*
 * Pages qd_account rows for a listing. Optional text filters are turned into LIKE conditions, and
 * the results are sorted by creation time, newest first. The selected page is wrapped in PageUtils
 * for the caller.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdAccountDao;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.service.QdAccountService;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Registered as the bean named qdAccountService.
 */
@Service("qdAccountService")
public class QdAccountServiceImpl extends ServiceImpl<QdAccountDao, QdAccountEntity> implements QdAccountService {

	/**
	 * Optional filters "account" and "name" (LIKE); newest first.
	 */
	@Override
	public PageUtils queryPage(Map<String, Object> params) {
		// A missing key gives null, and a blank value is skipped later by isNotBlank.
		String account = params.get("account") == null ? null : params.get("account").toString();
		// Same handling as account.
		String name = params.get("name") == null ? null : params.get("name").toString();
		// Query builds the page from params. Each like call adds its condition only when the flag
		// is true, so {"account":"ab"} adds account LIKE '%ab%' and no name condition. orderBy
		// with false sorts create_time descending.
		Page<QdAccountEntity> page = this.selectPage(
				new Query<QdAccountEntity>(params).getPage(),
				new EntityWrapper<QdAccountEntity>()
						.like(StringUtils.isNotBlank(account), "account", account)
						.like(StringUtils.isNotBlank(name), "name", name)
						.orderBy("create_time", false)
		);
		// Wraps the records and paging totals of the page.
		return new PageUtils(page);
	}
}
