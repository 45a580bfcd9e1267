/*
 * Serves menu reads and writes over REST under /sys/menu: navigation for the current user, paged,
 * lazy and full tree views, and create, update and batch delete. Create and update both go through
 * verifyForm, which enforces the hierarchy: catalogs and menus sit under a catalog or the root
 * (parent id 0), and buttons sit under a menu. Delete refuses a batch in which any id has
 * children. When it proceeds, it also removes the role-to-menu links for those ids.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.exception.RRException;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.dao.SysMenuDao;
import com.jl.modules.sys.entity.SysMenuEntity;
import com.jl.modules.sys.service.SysMenuService;
import com.jl.modules.sys.service.SysRoleMenuService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统菜单
 */
@Api(tags="系统菜单接口")
@RestController
@RequestMapping("/sys/menu")
public class SysMenuController extends AbstractController {
	@Autowired
	private SysMenuService sysMenuService;
	@Autowired
	private SysRoleMenuService sysRoleMenuService;
	/**
	 * Used directly for the child check in delete.
	 */
	@Resource
	private SysMenuDao sysMenuDao;

	/**
	 * 导航
	 */
	@ApiOperation(value="获取导航菜单",notes="获取导航菜单分页列表数据")
	@GetMapping("/nav")
	public R nav(){
		// The list is built for the id that getUserId from AbstractController returns.
		List<SysMenuEntity> menuList = sysMenuService.getUserMenuList(getUserId());
		return R.ok().put("menuList", menuList);
	}

	/**
	 * 获取菜单树
	 */
	@GetMapping("/treeList")
	public R treeList(@RequestParam Map<String, Object> params){
		return R.ok().put("page",sysMenuService.queryTreePage(params));
	}

	/**
	 * 获取父id下的所有子菜单
	 */
	@GetMapping("/lazyTreeList/{parentId}")
	@ApiOperation(value="获取父id下的所有子菜单",notes="获取父id下的所有子菜单")
	public R lazyTreeList(@PathVariable("parentId") String parentId){
		// The parent id is handed to the service as the raw path string.
		return R.ok().put("data",sysMenuService.lazyTreeList(parentId));
	}

	/**
	 * 获取所有菜单信息包括层级信息
	 */
	@GetMapping(value = "/getAllTreeList")
	@ApiOperation(value="获取所有菜单信息包括层级信息",notes="获取所有菜单信息包括层级信息")
	public R getAllTreeList(){
		return R.ok().put("data",sysMenuService.getAllTreeList());
	}


	@GetMapping(value = "/getAllMenuTreeList")
	@ApiOperation(value="获取所有菜单信息包括层级信息，不包括按钮和功能",notes="获取所有菜单信息包括层级信息，不包括按钮和功能")
	public R getAllMenuTreeList(){
		return R.ok().put("data",sysMenuService.getAllMenuTreeList());
	}

	/**
	 * 新增菜单
	 */
	@Log(title = LogTitleType.SYS_MENU,actionType = LogActionType.INSERT)
	@ApiOperation(value="新增菜单",notes="新增菜单")
	@PostMapping("/save")
	public R save(@RequestBody SysMenuEntity menu){
		//数据校验
		verifyForm(menu);

		// verifyForm throws RRException on bad input, so insert runs only for a form that passed
		// every check.
		sysMenuService.insert(menu);

		return R.ok();
	}

	/**
	 * 修改
	 */
	@Log(title = LogTitleType.SYS_MENU,actionType = LogActionType.UPDATE)
	@ApiOperation(value="修改菜单",notes="修改菜单")
	@PostMapping("/update")
	public R update(@RequestBody SysMenuEntity menu){
		//数据校验
		verifyForm(menu);

		// Update is validated the same way as create before the row is written by id.
		sysMenuService.updateById(menu);

		return R.ok();
	}

	/**
	 * 删除
	 */
	@Log(title = LogTitleType.SYS_MENU,actionType = LogActionType.DELETE)
	@ApiOperation(value="删除菜单",notes="根据id批量删除菜单")
	@PostMapping("/delete")
	public R delete(@RequestBody Long[] ids){
		for(Long id : ids){
			// Every id is checked before anything is deleted, so one id with children leaves the
			// whole batch untouched.
			if(sysMenuDao.hasSubsets(id)){
				return R.error(I18nUtil.getMessage("menu.alert.1"));
			}
		}
		List<Long> list = Arrays.asList(ids);

		// Menus are deleted first, then their role links, using the same id list.
		sysMenuService.deleteBatchIds(list);

		//删除角色菜单关联
		sysRoleMenuService.delete(new EntityWrapper().in("menu_id",list));
		return R.ok();
	}

	/**
	 * 验证参数是否正确
	 */
	private void verifyForm(SysMenuEntity menu){
		// A non-blank name and a parent id are required for every type.
		if(StringUtils.isBlank(menu.getName())){
			throw new RRException(I18nUtil.getMessage("menu.alert.3"));
		}

		if(menu.getParentId() == null){
			throw new RRException(I18nUtil.getMessage("menu.alert.4"));
		}

		//菜单
		if(menu.getType() == Constant.MenuType.MENU.getValue()){
			// Only menu-type entries must have a URL; catalogs and buttons may leave it blank.
			if(StringUtils.isBlank(menu.getUrl())){
				throw new RRException(I18nUtil.getMessage("menu.alert.5"));
			}
		}
		//上级菜单类型
		int parentType = Constant.MenuType.CATALOG.getValue();
		// Parent id 0 is the root and counts as a catalog, so top-level catalogs and menus pass;
		// any other id takes its parent's stored type.
		if(menu.getParentId() != 0){
			SysMenuEntity parentMenu = sysMenuService.selectById(menu.getParentId());
			parentType = parentMenu.getType();
		}

		//目录、菜单
		if(menu.getType() == Constant.MenuType.CATALOG.getValue() ||
				menu.getType() == Constant.MenuType.MENU.getValue()){
			// A catalog or menu fails here if its parent is, for example, a button or a menu.
			if(parentType != Constant.MenuType.CATALOG.getValue()){
				throw new RRException(I18nUtil.getMessage("menu.alert.6"));
			}
			return ;
		}

		//按钮
		if(menu.getType() == Constant.MenuType.BUTTON.getValue()){
			// A button passes only under a menu; at the root it fails because the root counts as a
			// catalog. Types other than catalog, menu and button reach the end with no further
			// check.
			if(parentType != Constant.MenuType.MENU.getValue()){
				throw new RRException(I18nUtil.getMessage("menu.alert.7"));
			}
			return ;
		}
	}
}
