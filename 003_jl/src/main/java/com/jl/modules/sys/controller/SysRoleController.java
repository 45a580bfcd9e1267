/*
 * Exposes REST endpoints under /sys/role to page, read, create, update and delete roles. It also
 * checks which roles still have bound users, returns the current user's permission set, lists
 * roles for export and imports roles from a JSON file. Most endpoints pass straight to the role
 * and role-menu services and wrap the result in R. The import is the only multi-step flow: it
 * records each user's role by name, wipes all roles and role-menu links, and recreates roles and
 * links from the file. It then points users back at the new roles by matching names, all in one
 * transaction that is marked rollback-only on failure.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jl.common.exception.RRException;
import com.jl.common.exportEntitys.SysRoleExportEntity;
import com.jl.common.exportEntitys.SysRoleMenuExportEntity;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.validator.ValidatorUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.SysMenuEntity;
import com.jl.modules.sys.entity.SysRoleEntity;
import com.jl.modules.sys.entity.SysRoleMenuEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysMenuService;
import com.jl.modules.sys.service.SysRoleMenuService;
import com.jl.modules.sys.service.SysRoleService;
import com.jl.modules.sys.service.SysUserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 角色管理
 *
 */
@Api(tags = "角色管理接口")
@Slf4j
@RestController
@AllArgsConstructor
@RequestMapping("/sys/role")
public class SysRoleController extends AbstractController {
	private final SysRoleService sysRoleService;

	private final SysRoleMenuService sysRoleMenuService;

	private final SysUserService sysUserService;

	/**
	 * Used only by importRole, to turn the uploaded bytes into a list of SysRoleExportEntity.
	 */
	private final ObjectMapper objectMapper;

	/**
	 * Supplies the set of existing menu ids, so imported role-menu links that point to unknown
	 * menus are dropped.
	 */
	private final SysMenuService sysMenuService;

	/**
	 * 角色列表
	 */
	@ApiOperation(value = "角色列表",notes = "获取角色分页列表数据")
	@GetMapping("/list")
	@RequiresPermissions("sys:role:list")
	public R list(@RequestParam Map<String, Object> params){
		PageUtils page = sysRoleService.queryPage(params);
		return R.ok().put("page", page);
	}

	/**
	 * 角色信息
	 */
	@ApiOperation(value = "角色信息",notes = "根据id获取角色信息")
	@GetMapping("/info/{roleId}")
	@RequiresPermissions("sys:role:info")
	public R info(@PathVariable("roleId") Long roleId){
		SysRoleEntity role = sysRoleService.selectById(roleId);
		//查询角色对应的菜单
		List<Long> menuIdList = sysRoleMenuService.queryMenuIdList(roleId);
		// The role row alone does not carry its menu ids; they are read from the role-menu link
		// table and attached here so the client gets both in one response.
		role.setMenuIdList(menuIdList);
		return R.ok().put("role", role);
	}

	/**
	 * 保存角色
	 */
	@Log(title= LogTitleType.SYS_ROLE,actionType= LogActionType.INSERT)
	@ApiOperation(value = "新增角色",notes = "新增一个角色")
	@PostMapping("/save")
	@RequiresPermissions("sys:role:save")
	public R save(@RequestBody SysRoleEntity role){
		ValidatorUtils.validateEntity(role);
		sysRoleService.save(role);
		return R.ok();
	}

	/**
	 * 修改角色
	 */
	@Log(title= LogTitleType.SYS_ROLE,actionType= LogActionType.UPDATE)
	@ApiOperation(value = "修改角色",notes = "修改角色")
	@PostMapping("/update")
	@RequiresPermissions("sys:role:update")
	public R update(@RequestBody SysRoleEntity role){
		ValidatorUtils.validateEntity(role);
		sysRoleService.update(role);
		return R.ok();
	}

	/**
	 * 验证删除的权限组有无绑定用户
	 */
	@ApiOperation(value = "验证删除的权限组有无绑定用户",notes = "验证删除的权限组有无绑定用户")
	@PostMapping("/verifyDelete")
	public R verifyDelete(@RequestBody Long[] ids){
		List<Map<String,List<String>>> maps = sysRoleService.verifyDelete(ids);
		// A non-empty result means at least one of the ids still has users bound. The list goes
		// back under bindingList so the client can show it, and nothing is deleted by this call.
		if(!maps.isEmpty()){
			return R.error().put("bindingList",maps);
		}

		return 	R.ok();
	}

	/**
	 * 删除角色
	 */
	@Log(title= LogTitleType.SYS_ROLE,actionType= LogActionType.DELETE)
	@ApiOperation(value = "删除角色",notes = "根据id批量删除角色")
	@PostMapping("/delete")
	@RequiresPermissions("sys:role:delete")
	public R delete(@RequestBody Long[] roleIds){
		sysRoleService.deleteBatch(roleIds);
		return R.ok();
	}

	/**
	 * 查询当前登录用户权限
	 */
	@ApiOperation(value = "查询当前登录用户权限",notes = "查询当前登录用户权限")
	@GetMapping("/queryPermissions")
	public R queryPermissions(){
		SysUserEntity user = this.getUser();
		if (user != null){
			Map<String, Set<String>> map = new HashMap<>();
			// The user with id 1 gets every permission known to the role-menu service instead of
			// the permissions of a single role.
			if(user.getUserId() == 1){
				Set<String> strings = sysRoleMenuService.queryAllPermissions();
				map.put("sys", strings);
				return R.ok().put("permissions", map);
			}
			// Other users get only the permissions of their one role, filtered to the SYSTEM menu
			// type; both branches put the set under the key sys.
			Set<String> permsSet = sysRoleMenuService.queryPermissionsByRoleId(user.getRoleId(), Constant.MenuType.SYSTEM.getValue());
			map.put("sys", permsSet);
			return R.ok().put("permissions", map);
		}else{
			return R.error();
		}
	}

	/**
	 * 查询所有角色
	 */
	@ApiOperation(value = "查询所有权限",notes = "查询所有权限")
	@GetMapping("/queryAllRoleList")
	public R queryAllRoleList(){
		List<SysRoleExportEntity> list  = sysRoleService.queryAllRoleList();
		return R.ok().put("data", list);
	}


	/**
	 * 角色导入
	 * @param file 角色文件
	 * @return 导入结果
	 */
	@Log(title= LogTitleType.SYS_ROLE,actionType= LogActionType.IMPORT)
	@PostMapping(value ="/importRole")
	@RequiresPermissions(value = {"sys:role:save", "sys:role:update", "sys:role:delete"})
	@Transactional(rollbackFor = Exception.class)
	public R importRole(@RequestParam(value = "file") MultipartFile file){
		try {
			String jsonContent = new String(file.getBytes(), StandardCharsets.UTF_8);
			List<SysRoleExportEntity> roleList = objectMapper.readValue(jsonContent, objectMapper.getTypeFactory().constructCollectionType(List.class, SysRoleExportEntity.class));
			for (SysRoleExportEntity role:roleList){
				// Every entry is checked before any write, so one blank role name rejects the
				// whole file and nothing is changed.
				if(StringUtils.isBlank(role.getRoleName())){
					return R.error(I18nUtil.getMessage("config.dept.6"));
				}
			}

			Boolean updateUserFlag = true;
			List<SysRoleEntity> originalRoleList = sysRoleService.selectList(null);
			List<SysUserEntity> userList;
			Map<Long,String> userIdAndRoleNameMap;
			// With no existing roles there are no old names to remap, so the user pass after the
			// insert loop is skipped.
			if(originalRoleList.isEmpty()){
				updateUserFlag = false;
				userList = new ArrayList<>();
				userIdAndRoleNameMap = new HashMap<>();
			}else{
				//记录用户原角色名，导入后按角色名重新关联
				Map<Long,String> roleMap = originalRoleList.stream().collect(Collectors.toMap(SysRoleEntity::getRoleId,SysRoleEntity::getRoleName));
				userList = sysUserService.selectList(new EntityWrapper().isNotNull("role_id"));
				// Built with collect rather than Collectors.toMap because a user's role id may be
				// missing from roleMap, giving a null name, and HashMap accepts null values.
				// Example: user 5 holding role 3 named Admin maps to 5 -> Admin.
				userIdAndRoleNameMap = userList.stream().collect(HashMap::new, (m, user) -> m.put(user.getUserId(), roleMap.get(user.getRoleId())), Map::putAll);
			}
			// The name snapshot above must be taken before this delete, since afterwards the old
			// role ids no longer resolve to names. A false result is treated as failure and rolls
			// the whole import back.
			boolean deleteSysRole = sysRoleService.delete(null);
			if (!deleteSysRole) {
				throw new RRException(I18nUtil.getMessage("config.role.7"));
			}
			boolean deleteSysRoleMenu = sysRoleMenuService.delete(null);
			if (!deleteSysRoleMenu) {
				throw new RRException(I18nUtil.getMessage("config.role.8"));
			}
			//查询所有菜单数据
			List<SysMenuEntity> menuList = sysMenuService.selectList(null);
			Set<Long> allMenuId = menuList.stream().map(SysMenuEntity::getMenuId).collect(Collectors.toSet());
			Date now = new Date();
			Map<String,Long> roleNameMap = new HashMap<>();
			for(SysRoleExportEntity roleExport: roleList){
				SysRoleEntity role = new SysRoleEntity();
				role.setRoleName(roleExport.getRoleName());
				role.setRemark(roleExport.getRemark());
				role.setCreateTime(now);
				boolean insertRole = sysRoleService.insert(role);
				if(!insertRole){
					throw new RRException(I18nUtil.getMessage("config.role.9"));
				}
				// Read after the insert, so it depends on the insert filling in the generated role
				// id. If the file repeats a name, the later role's id wins.
				roleNameMap.put(role.getRoleName(), role.getRoleId());
				List<SysRoleMenuEntity> insertSysRoleMenuList = new LinkedList<>();
				for(SysRoleMenuExportEntity roleMenu : roleExport.getMenuList()){
					// Menu ids that are not in the current menu table are skipped silently rather
					// than failing the import.
					if(allMenuId.contains(roleMenu.getMenuId())){
						SysRoleMenuEntity rm = new SysRoleMenuEntity();
						rm.setRoleId(role.getRoleId());
						rm.setMenuId(roleMenu.getMenuId());
						rm.setMenuType(roleMenu.getMenuType());
						insertSysRoleMenuList.add(rm);
					}
				}
				// A role with no remaining menu links is still kept; only the batch insert is
				// skipped because there is nothing to insert.
				if(insertSysRoleMenuList.isEmpty()){
					continue;
				}
				boolean insertBatch = sysRoleMenuService.insertBatch(insertSysRoleMenuList);
				if(!insertBatch){
					throw new RRException(I18nUtil.getMessage("config.role.10"));
				}
			}
			if(updateUserFlag){
				for(SysUserEntity user:userList){
					String originalRoleName = userIdAndRoleNameMap.get(user.getUserId());
					// Continuing the example, if the file recreated Admin with id 12, user 5 gets
					// role 12. A user whose old role name is absent from the file gets null here.
					Long newRoleId = roleNameMap.get(originalRoleName);
					user.setRoleId(newRoleId);
				}
				boolean updateBatch = sysUserService.updateBatchById(userList);
				if(!updateBatch){
					throw new RRException(I18nUtil.getMessage("config.role.11"));
				}
			}
		}catch (JsonMappingException e){
			// Reported with its own message; readValue, the only Jackson call in the method, runs
			// before any delete.
			return R.error(I18nUtil.getMessage("config.device.group.11"));
		}catch (RRException e){
			// The exception is caught inside the method, so the transactional proxy would
			// otherwise commit. Marking the status rollback-only undoes the deletes and inserts
			// already made.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return R.error(e.getMsg());
		}catch (Exception e){
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			log.error("用户组导入异常",e);
			return R.error();
		}
		return R.ok();
	}
}
