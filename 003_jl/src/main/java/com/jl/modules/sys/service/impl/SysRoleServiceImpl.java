/*
 * Manages roles: a paged search by name, creation with a unique-name check, update, deletion
 * together with the role's menu links, a pre-delete check that lists the users still holding each
 * role, and an export of every role with its menus. save and update write the role row and then
 * hand the menu ids to SysRoleMenuService.saveOrUpdate. Both steps run in one transaction, so a
 * failure while writing links also undoes the role write. deleteBatch removes role rows and then
 * their links in the same way.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.exception.RRException;
import com.jl.common.exportEntitys.SysRoleExportEntity;
import com.jl.common.exportEntitys.SysRoleMenuExportEntity;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.SysRoleDao;
import com.jl.modules.sys.dao.SysUserDao;
import com.jl.modules.sys.entity.SysRoleEntity;
import com.jl.modules.sys.entity.SysRoleMenuEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysRoleMenuService;
import com.jl.modules.sys.service.SysRoleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysRoleService")
public class SysRoleServiceImpl extends ServiceImpl<SysRoleDao, SysRoleEntity> implements SysRoleService {
	@Autowired
	private SysRoleMenuService sysRoleMenuService;
	@Autowired
	private SysUserDao sysUserDao;
	
	@Override
	public PageUtils queryPage(Map<String, Object> params) {
		String roleName = (String)params.get("roleName");

		// The like condition is added only when roleName is non-blank, so a missing or blank name
		// pages over all roles.
		Page<SysRoleEntity> page = this.selectPage(
			new Query<SysRoleEntity>(params).getPage(),
			new EntityWrapper<SysRoleEntity>()
				.like(StringUtils.isNotBlank(roleName),"role_name", roleName)
		);

		return new PageUtils(page);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void save(SysRoleEntity role) {
		// 查询相同名称的角色
		SysRoleEntity originalRole = this.selectOne(new EntityWrapper<SysRoleEntity>().eq("role_name", role.getRoleName()));
		// 角色名已存在
		if (originalRole != null){
			// Thrown before anything is written, so the rollback has nothing to undo; the text
			// comes from I18nUtil under the key config.role.12.
			throw new RRException(I18nUtil.getMessage("config.role.12"));
		}

		role.setCreateTime(new Date());
		// saveOrUpdate below reads role.getRoleId(), so it must run after this insert has given
		// the role its id.
		this.insert(role);

		//保存角色与菜单关系
		sysRoleMenuService.saveOrUpdate(role.getRoleId(), role.getMenuIdList());
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void update(SysRoleEntity role) {
		// updateAllColumnById writes every column, including fields left null on the entity, so
		// callers must send the full role.
		this.updateAllColumnById(role);
		
		//更新角色与菜单关系
		sysRoleMenuService.saveOrUpdate(role.getRoleId(), role.getMenuIdList());
	}

	/**
	 * Returns one single-entry map per role that is still assigned, keyed by role name with that
	 * role's usernames. For example, ids {1, 2} with users alice and bob on role 1 give [{nameOf1:
	 * [alice, bob]}]. An empty list means no listed role is in use.
	 */
	@Override
	public List<Map<String, List<String>>> verifyDelete(Long[] ids) {
		List<Map<String, List<String>>> results = new ArrayList<>();
		Map<Long, List<String>> result = new HashMap<>();

		Set<Long> roleIds = new HashSet<>(Arrays.asList(ids));
		// Loads every user that has a role and filters in memory against the requested ids,
		// instead of querying per role.
		List<SysUserEntity> userList = sysUserDao.selectList(new EntityWrapper<SysUserEntity>().isNotNull("role_id"));
		for (SysUserEntity user : userList){
			if (roleIds.contains(user.getRoleId())){
				List<String> list = result.get(user.getRoleId());
				if (list == null){
					list = new ArrayList<>();
				}
				list.add(user.getUsername());
				// The put is needed for a newly created list; for an existing one it just stores
				// the same list again.
				result.put(user.getRoleId(), list);
			}
		}

		// The role-name lookup runs only when some role is in use, so the in clause never gets an
		// empty set.
		if (!result.isEmpty()) {
			List<SysRoleEntity> allRole = this.selectList(new EntityWrapper<SysRoleEntity>().in("role_id", result.keySet()));
			Map<Long, String> collect = allRole.stream().collect(Collectors.toMap(SysRoleEntity::getRoleId, SysRoleEntity::getRoleName));

			for (Long roleId : result.keySet()){
				Map<String, List<String>> map  = new HashMap<>();
				map.put(collect.get(roleId), result.get(roleId));
				results.add(map);
			}
		}
		return results;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteBatch(Long[] roleIds) {
		// Role rows go first and their menu links second; both deletes share this transaction.
		this.deleteBatchIds(Arrays.asList(roleIds));
		sysRoleMenuService.deleteBatch(roleIds);
	}

	@Override
	public List<SysRoleExportEntity> queryAllRoleList() {
		List<SysRoleExportEntity> allList = new LinkedList<>();
		List<SysRoleEntity> allRole = this.selectList(null);
		for (SysRoleEntity role : allRole) {
			// Runs one link query per role, so the query count grows with the number of roles.
			List<SysRoleMenuEntity> roleMenuList = sysRoleMenuService.selectList(new EntityWrapper<SysRoleMenuEntity>().eq("role_id", role.getRoleId()));
			List<SysRoleMenuExportEntity> menuList = new LinkedList<>();
			for (SysRoleMenuEntity sysRoleMenuEntity : roleMenuList) {
				// Only menuId and menuType are exported per link, and the role itself is carried
				// by name and remark, without its id.
				SysRoleMenuExportEntity builder = SysRoleMenuExportEntity.builder()
						.menuId(sysRoleMenuEntity.getMenuId())
						.menuType(sysRoleMenuEntity.getMenuType())
						.build();
				menuList.add(builder);
			}
			SysRoleExportEntity builder = SysRoleExportEntity.builder()
					.roleName(role.getRoleName())
					.remark(role.getRemark())
					.menuList(menuList)
					.build();
			allList.add(builder);
		}
		return allList;
	}

}
