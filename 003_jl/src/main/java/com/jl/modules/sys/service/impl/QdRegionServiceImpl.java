/*
 * Serves a region hierarchy stored as rows linked by parent_region_id, where a null parent marks a
 * top-level region. Listing comes in three shapes: a page of roots or of filtered matches, the
 * children of one node fetched on demand, and the whole table assembled into a tree in memory. The
 * paged and on-demand shapes store each region's hasSubsets result in its hasParent flag, one DAO
 * call per region. Deletion is split into verifyDelete, which reports the device serial numbers
 * bound to the targeted regions, and deleteByRegionIds, which unbinds those devices and removes
 * the regions in one transaction; both work on the id list that queryAllRegionIdsByParentId
 * returns for the given ids.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdRegionDao;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdRegionEntity;
import com.jl.modules.sys.service.QdRegionService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdRegionService")
public class QdRegionServiceImpl extends ServiceImpl<QdRegionDao, QdRegionEntity> implements QdRegionService {

    @Resource
    private QdRegionDao qdRegionDao;

    @Resource
    private QdDeviceDao qdDeviceDao;

    @Override
    public PageUtils queryTreePage(Map<String, Object> params) {
        Wrapper<QdRegionEntity> wrapper = new EntityWrapper<>();
        String regionName = (String) params.get("regionName");
        String leaderName = (String) params.get("leaderName");
        String leaderPhone = (String) params.get("leaderPhone");
        String address = (String) params.get("address");

        // With any of the four filters filled, matches are searched across all levels and the
        // root-only condition is dropped; with none, only top-level regions are paged.
        if (StringUtils.isNotBlank(regionName)
                || StringUtils.isNotBlank(leaderName)
                || StringUtils.isNotBlank(leaderPhone)
                || StringUtils.isNotBlank(address)) {
            // Each like clause is added only when its flag is true, so blank filters add no
            // condition.
            wrapper.like(StringUtils.isNotBlank(regionName), "region_name", regionName)
                    .like(StringUtils.isNotBlank(leaderName), "leader_name", leaderName)
                    .like(StringUtils.isNotBlank(leaderPhone), "leader_phone", leaderPhone)
                    .like(StringUtils.isNotBlank(address), "address", address);
        } else {
            wrapper.isNull("parent_region_id");
        }
        wrapper.orderBy("sort_number");
        Page<QdRegionEntity> page = selectPage(new Query<QdRegionEntity>(params).getPage(), wrapper);
        // Only the records of the current page get their flag set, each costing one hasSubsets
        // query.
        page.setRecords(getTreeList(page.getRecords()));
        return new PageUtils(page);
    }

    @Override
    public List<QdRegionEntity> getAllTree() {
        // Returns every root, unpaged, ordered by sort_number; children are not attached.
        List<QdRegionEntity> qdRegionEntities = selectList(new EntityWrapper<QdRegionEntity>()
                .isNull("parent_region_id")
                .orderBy("sort_number")
        );
        for (QdRegionEntity region : qdRegionEntities) {
            region.setHasParent(qdRegionDao.hasSubsets(region.getRegionId()));
        }
        return qdRegionEntities;
    }

    @Override
    public List<QdRegionEntity> lazyTreeList(String parentRegionId) {
        // A null or blank parent id yields an empty list rather than a query for rows with a null
        // parent.
        if (StringUtils.isNotBlank(parentRegionId)) {
            Wrapper<QdRegionEntity> wrapper = new EntityWrapper<>();
            wrapper.eq("parent_region_id", parentRegionId);
            wrapper.orderBy("sort_number");
            return getTreeList(selectList(wrapper));
        }
        return new ArrayList<>();
    }

    @Override
    public List<QdRegionEntity> getAllTreeList() {
        List<QdRegionEntity> regionList = selectList(null);
        // Every row is indexed by id before linking, so a child finds its parent whatever order
        // the rows were loaded in.
        Map<Long, QdRegionEntity> map = new HashMap<>();
        for (QdRegionEntity region : regionList) {
            map.put(region.getRegionId(), region);
        }
        List<QdRegionEntity> treeList = new ArrayList<>();
        for (QdRegionEntity region : regionList) {
            if (region.getParentRegionId() == null) {
                treeList.add(region);
            } else {
                // A row whose parent id is not among the loaded rows is neither a root nor
                // anyone's child, so it is left out of the result.
                QdRegionEntity parent = map.get(region.getParentRegionId());
                if (parent != null) {
                    parent.getChildren().add(region);
                    // Here hasParent is set to true on the child itself, unlike getTreeList.
                    // Example: rows A (no parent), B (parent A), C (parent B) give result [A],
                    // with B under A, C under B, and B and C flagged.
                    region.setHasParent(true);
                }
            }
        }
        return treeList;
    }

    /**
     * Sets the flag on the given list in place and returns that same list.
     */
    private List<QdRegionEntity> getTreeList(List<QdRegionEntity> regionList) {
        for (QdRegionEntity region : regionList) {
            region.setHasParent(qdRegionDao.hasSubsets(region.getRegionId()));
        }
        return regionList;
    }

    @Override
    public PageUtils queryPage(Map<String, Object> params) {

        // Roots only; unlike queryTreePage, the name filter does not lift the root condition,
        // there is no sort, and no flag is set.
        Page<QdRegionEntity> page = selectPage(
                new Query<QdRegionEntity>(params).getPage(),
                new EntityWrapper<QdRegionEntity>()
                        .isNull("parent_region_id")
                        .like(StringUtils.isNotBlank((String) params.get("regionName")), "region_name", (String) params.get("regionName"))

        );

        return new PageUtils(page);
    }

    @Override
    public List<Map<String, Object>> getRegionList() {
        // Builds three levels: each top entry's children, and each child's own children, are
        // fetched by id, costing one query per first- and second-level entry.
        List<Map<String, Object>> list = qdRegionDao.getRegionList();
        for (Map<String, Object> map : list) {
            // The id is turned into text and parsed, so any numeric type the map holds works; a
            // null id becomes the text null and fails to parse.
            List<Map<String, Object>> listTow = qdRegionDao.getRegionListByParentId(Long.valueOf(map.get("id") + ""));
            for (Map<String, Object> mTow : listTow) {
                mTow.put("children", qdRegionDao.getRegionListByParentId(Long.valueOf(mTow.get("id") + "")));
                // The type marker is set on second-level entries only.
                mTow.put("type", 2);
            }
            map.put("children", listTow);
        }
        return list;
    }

    @Override
    public List<Map<String, List<String>>> verifyDelete(Long[] regionIds) {
        List<Map<String, List<String>>> results = new ArrayList<>();
        Map<Long, List<String>> result = new HashMap<>();
        List<Long> allRegionId = qdRegionDao.queryAllRegionIdsByParentId(Arrays.asList(regionIds));
        Set<Long> allRegionIdSet = new HashSet<>(allRegionId);
        // Every device with a region is loaded and filtered in memory against the id set.
        List<QdDeviceEntity> devices = qdDeviceDao.selectList(new EntityWrapper<QdDeviceEntity>().isNotNull("region_id"));
        for (QdDeviceEntity device : devices) {
            if (allRegionIdSet.contains(device.getRegionId())) {
                if (result.containsKey(device.getRegionId())) {
                    result.get(device.getRegionId()).add(device.getSerialNumber());
                } else {
                    List<String> deviceSnList = new ArrayList<>();
                    deviceSnList.add(device.getSerialNumber());
                    result.put(device.getRegionId(), deviceSnList);
                }
            }
        }

        // When no device is bound to any of the ids, the result is an empty list.
        if (result.size() > 0) {
            List<Long> regionIdList = new ArrayList<>(result.keySet());
            Map<Long, QdRegionEntity> regionMap = new HashMap<>();
            List<QdRegionEntity> qdRegionEntities = selectList(new EntityWrapper<QdRegionEntity>().in("region_id", regionIdList));

            for (QdRegionEntity qdRegionEntity : qdRegionEntities) {
                regionMap.put(qdRegionEntity.getRegionId(), qdRegionEntity);
            }

            // Each region yields its own single-entry map from region name to serial numbers, e.g.
            // region North holding SN1 and SN2 gives {North: [SN1, SN2]}.
            for (Long regionId : result.keySet()) {
                Map<String, List<String>> map = new HashMap<>();
                map.put(regionMap.get(regionId).getRegionName(), result.get(regionId));
                results.add(map);
            }
        }
        return results;
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByRegionIds(Long[] regionIds) {
        List<Long> allRegionId = qdRegionDao.queryAllRegionIdsByParentId(Arrays.asList(regionIds));
        // Devices are unbound before the regions are deleted; rollbackFor Exception undoes both
        // steps if either throws.
        qdDeviceDao.unbindRegion(allRegionId);
        return deleteBatchIds(allRegionId);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean setSort(QdRegionEntity region) {
        // Writes the passed entity by its id, so any other fields it carries are written too, not
        // only the sort number.
        return updateById(region);
    }

    @Override
    public Map<String, String> queryAllNameByRegionId(Long regionId) {
        return qdRegionDao.queryAllNameByRegionId(regionId);
    }

    @Override
    public int queryRegionLevel(Long regionId) {

        // The deepest non-blank level name decides: level_one A, level_two B and a blank
        // level_three give 2; a null map gives 0.
        Map<String, String> nameMap = queryAllNameByRegionId(regionId);
        if (nameMap == null) {
            return 0;
        }
        String three = nameMap.get("level_three");
        if (StringUtils.isNotBlank(three)) {
            return 3;
        }
        String two = nameMap.get("level_two");
        if (StringUtils.isNotBlank(two)) {
            return 2;
        }
        String one = nameMap.get("level_one");
        if (StringUtils.isNotBlank(one)) {
            return 1;
        }

        return 0;
    }
}
