/*
 * Reads report rows through MyBatis-Plus and replaces known Chinese report names and descriptions
 * with localized messages from I18nUtil before returning them. treeList loads rows of type "1",
 * translates each one and links them by parentId into a forest of root nodes. queryPage builds an
 * optional parent and type filter, fetches one page and translates its records the same way. Both
 * rely on getI18nReport changing the entity in place, so the returned objects are the loaded
 * entities themselves.
 */
package com.jl.modules.report.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.report.dao.SysReportDao;
import com.jl.modules.report.entity.SysReportEntity;
import com.jl.modules.report.service.SysReportService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("sysReportService")
public class SysReportServiceImpl extends ServiceImpl<SysReportDao, SysReportEntity> implements SysReportService {


    /**
     * Builds the tree in two passes so a child is attached whether its parent comes before or
     * after it in the query result. Example: rows A(id 1, no parent), B(id 2, parent 1) and C(id
     * 3, parent 2) give [A], with A's children [B] and B's children [C].
     */
    @Override
    public List<SysReportEntity> treeList() {
        List<SysReportEntity> menuList = this.selectList(new EntityWrapper<SysReportEntity>().eq("type", "1"));
        Map<Long,SysReportEntity> menuMap = new HashMap<>();
        for(SysReportEntity menu: menuList){
            if (menu.getParentId()==null) {
                menu.setSpread(true);
            }
            // getI18nReport returns its argument, so the map holds the same objects as menuList
            // and children added through it show up under the returned roots. With duplicate ids
            // only the last row stays in the map.
            menuMap.put(menu.getId(),getI18nReport(menu));
        }
        //找出原始和N级菜单
        List<SysReportEntity> treeList = new ArrayList<SysReportEntity>();
        for (SysReportEntity sysReportEntity : menuList) {
            //判断是否为根节点
            if (sysReportEntity.getParentId() == null) {
                treeList.add(sysReportEntity);
            } else {
                // A row whose parentId matches no loaded row, such as a parent not of type "1", is
                // neither a root nor a child and is left out of the result.
                SysReportEntity parent = menuMap.get(sysReportEntity.getParentId());
                if (parent !=null) {
                    parent.getChildren().add(sysReportEntity);
                    sysReportEntity.setHasParent(true);
                }
            }
        }
        return treeList;
    }

    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        // An absent parentId or the value "1" applies no parent filter; any other value filters on
        // parent_id.
        String parentId = (String) params.get("parentId");
        EntityWrapper<SysReportEntity> wrapper = new EntityWrapper<>();
        if (parentId != null && !parentId.equals("1")) {
            wrapper.eq("parent_id", params.get("parentId"));
        }
        wrapper.eq(params.get("type") != null, "type", params.get("type"));
        Page<SysReportEntity> page = selectPage(
                new Query(params).getPage(),
                wrapper
        );
        // Translation runs after paging and only on the fetched records, so it does not affect
        // filtering or counts.
        page.getRecords().forEach(this::getI18nReport);
        return new PageUtils(page);
    }

    /**
     * reportName and reportDetails must be non-null, since switching on a null String throws
     * NullPointerException. Each field is matched separately against fixed texts and replaced with
     * its message's text; an unmatched value stays as it is.
     */
    public SysReportEntity getI18nReport(SysReportEntity entity) {
        switch (entity.getReportName()) {
            case "全部报表":
                entity.setReportName(I18nUtil.getMessage("report.3"));
                break;
            case "设备报表":
                entity.setReportName(I18nUtil.getMessage("report.4"));
                break;
            case "告警报表":
                entity.setReportName(I18nUtil.getMessage("report.5"));
                break;
            case "工单报表":
                entity.setReportName(I18nUtil.getMessage("report.6"));
                break;
            case "设备告警报表":
                entity.setReportName(I18nUtil.getMessage("report.7"));
                break;
            case "所有告警报表":
                entity.setReportName(I18nUtil.getMessage("report.8"));
                break;
            case "设备电压报表":
                entity.setReportName(I18nUtil.getMessage("report.9"));
                break;
            case "工单总览报表":
                entity.setReportName(I18nUtil.getMessage("report.17"));
                break;
            case "设备运维报表":
                entity.setReportName(I18nUtil.getMessage("report.18"));
                break;
            case "设备能耗报表":
                entity.setReportName(I18nUtil.getMessage("report.21"));
                break;
            default:
                break;
        }
        switch (entity.getReportDetails()) {
            case "所有报表":
                entity.setReportDetails(I18nUtil.getMessage("report.10"));
                break;
            case "关于设备的报表":
                entity.setReportDetails(I18nUtil.getMessage("report.11"));
                break;
            case "关于告警的报表":
                entity.setReportDetails(I18nUtil.getMessage("report.12"));
                break;
            case "关于工单的报表":
                entity.setReportDetails(I18nUtil.getMessage("report.13"));
                break;
            case "设备所有告警信息报表":
                entity.setReportDetails(I18nUtil.getMessage("report.14"));
                break;
            case "所有告警信息报表":
                entity.setReportDetails(I18nUtil.getMessage("report.15"));
                break;
            case "设备输入/输出电压报表":
                entity.setReportDetails(I18nUtil.getMessage("report.16"));
                break;
            case "所有工单信息报表":
                entity.setReportDetails(I18nUtil.getMessage("report.19"));
                break;
            case "设备运行数据报表":
                entity.setReportDetails(I18nUtil.getMessage("report.20"));
                break;
            case "设备用电量能耗统计排名分析报表":
                entity.setReportDetails(I18nUtil.getMessage("report.22"));
                break;
            default:
                break;
        }
        return entity;
    }
}
