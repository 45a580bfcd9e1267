/*
 * Builds the configuration-center menu tree for a user and localizes its labels. getTopNav and
 * getUserMenuList choose the allowed menu ids: every menu for user 1, otherwise the merged ids
 * from two user-service queries. getAllMenuList then loads the root menus with parent 0 and fills
 * catalog children recursively through queryListParentId, filtered by those ids. It then renames
 * known Chinese labels through I18nUtil. delete removes a menu and its role links in one
 * transaction.
 */
package com.jl.modules.config.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.MapUtils;
import com.jl.modules.config.dao.SysMenuConfigDao;
import com.jl.modules.config.entity.SysMenuConfigEntity;
import com.jl.modules.config.service.SysMenuConfigService;
import com.jl.modules.sys.service.SysRoleMenuService;
import com.jl.modules.sys.service.SysUserService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysMenuConfigService")
public class SysMenuConfigServiceImpl extends ServiceImpl<SysMenuConfigDao, SysMenuConfigEntity> implements SysMenuConfigService {

    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private SysRoleMenuService sysRoleMenuService;

    @Override
    public List<SysMenuConfigEntity> getTopNav(Long userId) {
        List<SysMenuConfigEntity> menuList;
        //系统管理员，拥有最高权限
        if (userId == 1L) {
            // User 1 gets a null id list, which queryListParentId treats as no restriction, so
            // every menu is included.
            menuList = this.getAllMenuList(null);
        } else {
            // Both queries get the literal 2. The lists are merged in place into the list returned
            // by queryAllMenuId, which must therefore be mutable; for example [3,5] and [5,7] give
            // [3,5,7], with the first list's order kept.
            List<Long> menuIdList = sysUserService.queryAllMenuId(userId, 2);
            List<Long> userMenuList = sysUserService.getMenuIdList(userId, 2);

            // 去除重复值。
            for (Long l : userMenuList) {
                if (!menuIdList.contains(l)) {
                    menuIdList.add(l);
                }
            }

            menuList = this.getAllMenuList(menuIdList);
        }

        return menuList;
    }

    @Override
    public List<SysMenuConfigEntity> queryListParentId(Long parentId, List<Long> menuIdList) {
        // A null id list returns every child of parentId; otherwise only children whose menuId is
        // in the list are kept, so an empty list returns none.
        List<SysMenuConfigEntity> menuList = queryListParentId(parentId);
        if (menuIdList == null) {
            return menuList;
        }
        List<SysMenuConfigEntity> userMenuList = new ArrayList<>();
        for (SysMenuConfigEntity menu : menuList) {
            if (menuIdList.contains(menu.getMenuId())) {
                userMenuList.add(menu);
            }
        }
        return userMenuList;
    }

    @Override
    public List<SysMenuConfigEntity> queryListParentId(Long parentId) {
        // The query is the mapper's own; the id filter is applied in the overload above.
        return baseMapper.queryListParentId(parentId);
    }

    @Override
    public List<SysMenuConfigEntity> getUserMenuList(Long userId) {
        List<SysMenuConfigEntity> menuList;
        //系统管理员，拥有最高权限
        if (userId == 1L) {
            // Same selection as getTopNav, so the two methods return the same tree for a given
            // user.
            menuList = this.getAllMenuList(null);
        } else {
            List<Long> menuIdList = sysUserService.queryAllMenuId(userId, 2);
            List<Long> userMenuList = sysUserService.getMenuIdList(userId, 2);

            // 去除重复值。
            for (Long l : userMenuList) {
                if (!menuIdList.contains(l)) {
                    menuIdList.add(l);
                }
            }

            menuList = this.getAllMenuList(menuIdList);
        }

        return menuList;
    }

    /**
     * Runs in one transaction that rolls back on any exception, so the menu row and its role-menu
     * links, matched by menu_id, are removed together; child menus are not deleted here.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long menuId) {
        //删除菜单
        this.deleteById(menuId);
        //删除菜单与角色关联
        sysRoleMenuService.deleteByMap(new MapUtils().put("menu_id", menuId));
    }

    /**
     * 获取所有菜单列表
     */
    private List<SysMenuConfigEntity> getAllMenuList(List<Long> menuIdList) {
        //查询根菜单列表
        List<SysMenuConfigEntity> menuList = queryListParentId(0L, menuIdList);
        //递归获取子菜单
        getMenuTreeList(menuList, menuIdList);

        // getMenuTreeList sets children on the same entity objects, so menuList already holds the
        // tree even though its return value is ignored.
        return getI18nMenuList(menuList);
    }

    /**
     * 递归
     */
    private List<SysMenuConfigEntity> getMenuTreeList(List<SysMenuConfigEntity> menuList, List<Long> menuIdList) {
        // Each entity is added to a new list; catalog entries first get their children, loaded
        // with the same id filter and built by recursion. Recursion stops at entries that are not
        // catalogs or have no children.
        List<SysMenuConfigEntity> subMenuList = new ArrayList<SysMenuConfigEntity>();

        for (SysMenuConfigEntity entity : menuList) {
            //目录
            if (entity.getType() == Constant.MenuType.CATALOG.getValue()) {
                // setList changes the original entity, which is what lets callers ignore the
                // returned list.
                entity.setList(getMenuTreeList(queryListParentId(entity.getMenuId(), menuIdList), menuIdList));
            }
            subMenuList.add(entity);
        }
        return subMenuList;
    }


    /**
     * Renames only two levels, the roots and each root's direct children; unlisted names stay
     * unchanged and deeper levels are not visited. Every entity visited needs a non-null name and
     * list, because a switch on a null string and iteration over a null list both throw.
     */
    public List<SysMenuConfigEntity> getI18nMenuList(List<SysMenuConfigEntity> list) {
        list.forEach(e -> {
            // Top-level labels map to config.center.2 through config.center.10.
            switch (e.getName()) {
                case "系统":
                    e.setName(I18nUtil.getMessage("config.center.2"));
                    break;
                case "通讯":
                    e.setName(I18nUtil.getMessage("config.center.3"));
                    break;
                case "地图":
                    e.setName(I18nUtil.getMessage("config.center.4"));
                    break;
                case "访问":
                    e.setName(I18nUtil.getMessage("config.center.5"));
                    break;
                case "告警":
                    e.setName(I18nUtil.getMessage("config.center.6"));
                    break;
                case "用户":
                    e.setName(I18nUtil.getMessage("config.center.7"));
                    break;
                case "界面":
                    e.setName(I18nUtil.getMessage("config.center.8"));
                    break;
                case "接口":
                    e.setName(I18nUtil.getMessage("config.center.9"));
                    break;
                case "关于":
                    e.setName(I18nUtil.getMessage("config.center.10"));
                    break;
                default:
                    break;
            }
            for (Object o : e.getList()) {
                // The list is untyped, so it must hold only SysMenuConfigEntity instances or the
                // cast throws.
                SysMenuConfigEntity e2 = (SysMenuConfigEntity) o;
                switch (e2.getName()) {
                    case "信息配置":
                        e2.setName(I18nUtil.getMessage("config.center.11"));
                        break;
                    case "邮件配置":
                        e2.setName(I18nUtil.getMessage("config.center.12"));
                        break;
                    case "SNMP配置":
                        e2.setName(I18nUtil.getMessage("config.center.13"));
                        break;
                    case "短信配置":
                        e2.setName(I18nUtil.getMessage("config.center.14"));
                        break;
                    case "数据库配置":
                        e2.setName(I18nUtil.getMessage("config.center.23"));
                        break;
                    case "网络信息":
                        e2.setName(I18nUtil.getMessage("config.center.33"));
                        break;
                    case "地图配置":
                        e2.setName(I18nUtil.getMessage("config.center.15"));
                        break;
                    case "访问配置":
                        e2.setName(I18nUtil.getMessage("config.center.16"));
                        break;
                    case "IP列表":
                        e2.setName(I18nUtil.getMessage("config.center.24"));
                        break;
                    case "登录配置":
                        e2.setName(I18nUtil.getMessage("config.center.25"));
                        break;
                    case "告警配置":
                        e2.setName(I18nUtil.getMessage("config.center.17"));
                        break;
                    case "告警通知":
                        e2.setName(I18nUtil.getMessage("config.center.26"));
                        break;
                    case "通知列表":
                        e2.setName(I18nUtil.getMessage("config.center.27"));
                        break;
                    case "用户管理":
                        e2.setName(I18nUtil.getMessage("config.center.18"));
                        break;
                    case "用户组管理":
                        e2.setName(I18nUtil.getMessage("config.dept.1"));
                        break;
                    case "权限组管理":
                        e2.setName(I18nUtil.getMessage("config.role.1"));
                        break;
                    case "设备组管理":
                        e2.setName(I18nUtil.getMessage("config.device.group.1"));
                        break;
                    case "界面配置":
                        e2.setName(I18nUtil.getMessage("config.center.21"));
                        break;
                    case "导航栏配置":
                        e2.setName(I18nUtil.getMessage("config.center.28"));
                        break;
                    case "弹窗配置":
                        e2.setName(I18nUtil.getMessage("config.center.29"));
                        break;
                    case "大屏配置":
                        e2.setName(I18nUtil.getMessage("config.center.34"));
                        break;
                    case "接口配置":
                        e2.setName(I18nUtil.getMessage("config.center.22"));
                        break;
                    case "摄像头配置":
                        e2.setName(I18nUtil.getMessage("config.center.30"));
                        break;
                    case "接口文档":
                        e2.setName(I18nUtil.getMessage("config.center.31"));
                        break;
                    // 关于 matches at both levels and maps to config.center.10 either way.
                    case "关于":
                        e2.setName(I18nUtil.getMessage("config.center.10"));
                        break;
                    case "版本信息":
                        e2.setName(I18nUtil.getMessage("config.center.32"));
                        break;
                    default:
                        break;
                }
            }
        });
        // The same list is returned after its entities are renamed in place.
        return list;
    }
}
