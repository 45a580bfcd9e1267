/*
 * Builds menu trees from SysMenuDao and localises every menu name through transformMenu. A user's
 * menu tree is built top-down with one query per level, filtered by the menu ids that
 * SysUserService grants, while id 1 gets the unfiltered tree. Full trees are instead assembled in
 * memory from a single ordered query. Paged and lazily loaded lists are flagged with hasSubsets
 * and then passed through getI18nList. Entities are changed in place, so the lists returned hold
 * the same objects that were queried.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.SysMenuDao;
import com.jl.modules.sys.entity.SysMenuEntity;
import com.jl.modules.sys.service.SysMenuService;
import com.jl.modules.sys.service.SysUserService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sysMenuService")
public class SysMenuServiceImpl extends ServiceImpl<SysMenuDao, SysMenuEntity> implements SysMenuService {

    /**
     * Supplies the menu ids granted to a user in getUserMenuList.
     */
    @Autowired
    private SysUserService sysUserService;

    /**
     * Used only for hasSubsets; the other queries go through baseMapper or the inherited
     * ServiceImpl methods.
     */
    @Resource
    private SysMenuDao sysMenuDao;

    @Override
    public List<SysMenuEntity> queryListParentId(Long parentId, List<Long> menuIdList) {
        List<SysMenuEntity> menuList = queryListParentId(parentId);
        // A null id list means no filtering at all, whereas an empty list filters out every menu.
        if (menuIdList == null) {
            return menuList;
        }

        List<SysMenuEntity> userMenuList = new ArrayList<>();
        for (SysMenuEntity menu : menuList) {
            // List.contains is a linear scan, so filtering costs menus times allowed ids.
            if (menuIdList.contains(menu.getMenuId())) {
                userMenuList.add(menu);
            }
        }
        return userMenuList;
    }

    @Override
    public List<SysMenuEntity> queryListParentId(Long parentId) {
        // Returns the menus whose parent is parentId, in whatever order the mapper query defines.
        return baseMapper.queryListParentId(parentId);
    }

    @Override
    public List<SysMenuEntity> queryNotButtonList() {
        return baseMapper.queryNotButtonList();
    }

    @Override
    public List<SysMenuEntity> getUserMenuList(Long userId) {
        //系统管理员，拥有最高权限
        if (userId == 1) {
            return getAllMenuList(null);
        }

        //非系统管理员，通过角色查询菜单
        List<Long> menuIdList = sysUserService.queryAllMenuId(userId, 1);
        return getAllMenuList(menuIdList);
    }

    @SuppressWarnings("UnusedReturnValue")
    private List<SysMenuEntity> getAllMenuList(List<Long> menuIdList) {
        //查询根菜单列表
        List<SysMenuEntity> menuList = queryListParentId(0L, menuIdList);
        //递归获取子菜单
        getMenuTreeList(menuList, menuIdList);

        return menuList;
    }

    private List<SysMenuEntity> getMenuTreeList(List<SysMenuEntity> menuList, List<Long> menuIdList) {
        List<SysMenuEntity> subMenuList = new ArrayList<>();

        for (SysMenuEntity entity : menuList) {
            // The name is translated before recursing, so every node in the tree, at every depth,
            // is localised.
            entity.setName(transformMenu(entity.getName()));
            //目录
            if (entity.getType() == Constant.MenuType.CATALOG.getValue()) {
                // Only catalog entries are expanded, each with one further query, and the same id
                // filter is applied at every depth; other types keep whatever children they
                // already had.
                entity.setChildren(getMenuTreeList(queryListParentId(entity.getMenuId(), menuIdList), menuIdList));
            }
            subMenuList.add(entity);
        }

        return subMenuList;
    }

    @Override
    public PageUtils queryTreePage(Map<String, Object> params) {
        // 查询菜单信息，并拼接成树形结构
        Wrapper<SysMenuEntity> wrapper = new EntityWrapper<>();
        wrapper.eq("parent_id", 0);
        wrapper.orderBy("order_num");
        Page<SysMenuEntity> page = this.selectPage(new Query(params).getPage(), wrapper);
        // The page records, which are root menus only, are first flagged with hasSubsets and then
        // have their names translated.
        page.setRecords(this.getI18nList(this.getTreeList(page.getRecords())));
        return new PageUtils(page);
    }

    @Override
    public List<SysMenuEntity> lazyTreeList(String parentId) {
        if (StringUtils.isNotBlank(parentId)) {
            Wrapper<SysMenuEntity> wrapper = new EntityWrapper<SysMenuEntity>();
            wrapper.eq("parent_id", parentId);
            wrapper.orderBy("order_num");
            // Every child's parentName is taken from this single lookup of the parent by id.
            SysMenuEntity parent = this.selectById(parentId);
            List<SysMenuEntity> list = this.selectList(wrapper);
            // getI18nList translates these names a second time; that leaves an already translated
            // name unchanged unless the message text matches one of the labels in transformMenu.
            list.forEach(e -> {e.setName(transformMenu(e.getName())); e.setParentName(transformMenu(parent.getName()));});
            List<SysMenuEntity> i18nList = this.getI18nList(this.getTreeList(list));
            return i18nList;
        }

        return new ArrayList<>();
    }

    @Override
    public List<SysMenuEntity> getAllTreeList() {
        return buildTree(this.selectList(new EntityWrapper().orderBy("order_num")));
    }

    @Override
    public List<SysMenuEntity> getAllMenuTreeList() {
        // Only catalog and menu types are loaded; an entry whose parent falls outside those types
        // has no parent in the map and is dropped from the tree.
        return buildTree(this.selectList(new EntityWrapper().in("type", Arrays.asList(Constant.MenuType.CATALOG.getValue(), Constant.MenuType.MENU.getValue())).orderBy("order_num")));
    }

    /**
     * 用树形结构对菜单数据进行封装
     *
     * @param menuList 所有菜单数据
     * @return 经过树形结构封装后的菜单数据
     */
    private List<SysMenuEntity> buildTree(List<SysMenuEntity> menuList) {
        // 转成Map，不用递归多次遍历数据库
        Map<Long, SysMenuEntity> map = new HashMap<>();
        for (SysMenuEntity menu : menuList) {
            map.put(menu.getMenuId(), menu);
        }

        // 拼接树形结构
        List<SysMenuEntity> treeList = new ArrayList<>();
        for (SysMenuEntity menu : menuList) {
            // Names are translated as the loop goes, so parentName copies whatever the parent's
            // name is at the moment it is looked up.
            menu.setName(transformMenu(menu.getName()));
            // parentId 0 marks a root; an entry whose parent is absent from the list is attached
            // nowhere and so is left out of the result.
            if (menu.getParentId() == 0) {
                treeList.add(menu);
            } else {
                SysMenuEntity parent = map.get(menu.getParentId());
                if (parent != null) {
                    menu.setParentName(parent.getName());
                    parent.getChildren().add(menu);
                    // hasParent is set on the parent once it receives a child, the same flag that
                    // getTreeList fills from hasSubsets.
                    parent.setHasParent(true);
                }
            }
        }

        return treeList;
    }

    private List<SysMenuEntity> getTreeList(List<SysMenuEntity> menuList) {
        for (SysMenuEntity menu : menuList) {
            // Costs one hasSubsets query per menu.
            menu.setHasParent(sysMenuDao.hasSubsets(menu.getMenuId()));
        }
        return menuList;
    }

    @Override
    public List<SysMenuEntity>  getI18nList(List<SysMenuEntity> list) {
        // Translates name, and parentName only when present, in place and returns the same list.
        list.forEach(e -> {e.setName(transformMenu(e.getName())); if( e.getParentName()!=null){e.setParentName(transformMenu(e.getParentName()));}});
        return list;
    }

    public static String transformMenu(String originName) {
        // Switching on a String dereferences it, so a null name throws NullPointerException.
        switch (originName) {
            case "首页":
                return I18nUtil.getMessage("app.main");
            case "工作台":
                return I18nUtil.getMessage("menu.workbench");
            case "监控面板":
                return I18nUtil.getMessage("app.rmon");
            case "设备管理":
                return I18nUtil.getMessage("app.device.management");
            case "设备列表":
                return I18nUtil.getMessage("workbench.6");
            case "搜索设备":
                return I18nUtil.getMessage("app.device.search");
            case "IPv6搜索":
                // Reuses the device-search message and appends an IPv6 suffix instead of using a
                // key of its own.
                return I18nUtil.getMessage("app.device.search") + " (IPv6)";
            case "资产管理":
                return I18nUtil.getMessage("assets.manage");
            case "终端管理":
                return I18nUtil.getMessage("terminal.1");
            case "终端搜索":
                return I18nUtil.getMessage("terminalAll.1");
            case "告警/统计":
                return I18nUtil.getMessage("app.alarm.statistics");
            case "告警消息":
                return I18nUtil.getMessage("app.alarm.message");
            case "设备统计":
                return I18nUtil.getMessage("menu.device.count");
            case "报表管理":
                return I18nUtil.getMessage("menu.report");
            case "工单服务":
                return I18nUtil.getMessage("app.order.service");
            case "工单管理":
                return I18nUtil.getMessage("menu.order");
            case "维护人员管理":
                return I18nUtil.getMessage("menu.account");
            case "系统管理":
                return I18nUtil.getMessage("app.system");
            case "配置中心":
                return I18nUtil.getMessage("menu.configuration");
            case "分组管理":
                return I18nUtil.getMessage("app.group.management");
            case "定时任务":
                return I18nUtil.getMessage("timed.tasks");
            case "文档管理":
                return I18nUtil.getMessage("sys.file.manage");
            case "操作日志":
                return I18nUtil.getMessage("menu.operation.log");
            case "查看":
                return I18nUtil.getMessage("query");
            case "新增":
                return I18nUtil.getMessage("save");
            case "修改":
                return I18nUtil.getMessage("update");
            case "删除":
                return I18nUtil.getMessage("delete");
            // Shares the update key with the preceding label, so both show the same text.
            case "编辑":
                return I18nUtil.getMessage("update");
            case "数据统计板块":
                return I18nUtil.getMessage("menu.function.1");
            case "设备列表板块":
                return I18nUtil.getMessage("menu.function.2");
            case "最近告警板块":
                return I18nUtil.getMessage("menu.function.3");
            case "最近工单板块":
                return I18nUtil.getMessage("menu.function.4");
            case "设备在线状态板块":
                return I18nUtil.getMessage("menu.function.5");
            case "设备告警统计板块":
                return I18nUtil.getMessage("menu.function.6");
            case "告警统计柱状图板块":
                return I18nUtil.getMessage("menu.function.7");
            case "布防":
                return I18nUtil.getMessage("device.list.8");
            case "撤防":
                return I18nUtil.getMessage("device.list.9");
            case "导出":
                return I18nUtil.getMessage("export");
            case "导入":
                return I18nUtil.getMessage("import");
            case "开局":
                return I18nUtil.getMessage("device.about.4");
            case "升级":
                return I18nUtil.getMessage("device.about.1");
            case "巡检":
                return I18nUtil.getMessage("terminal.patrol.inspection");
            case "停止巡检":
                return I18nUtil.getMessage("terminal.stop");
            case "录入系统":
                return I18nUtil.getMessage("terminalAll.3");
            case "解绑设备":
                return I18nUtil.getMessage("fixed.assets.14");
            case "自定义列":
                return I18nUtil.getMessage("fixed.assets.1");
            case "处理":
                return I18nUtil.getMessage("alert.list.13");
            case "生成工单":
                return I18nUtil.getMessage("config.center.notify.27");
            case "派单":
                return I18nUtil.getMessage("menu.function.8");
        }
        // Labels not listed pass through unchanged, which also covers names that were already
        // translated.
        return originName;
    }
}
