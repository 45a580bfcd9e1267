/*
 * Manages the department tree stored through SysDeptDao and reads users through SysUserDao for
 * delete checks. Lists come back in several shapes: flat with parent names, paged or lazily loaded
 * roots flagged by hasSubsets, or a full tree assembled in memory from one query. Descendant ids
 * are collected by recursive per-level DAO calls. Deletion expands the given ids through
 * queryAllDeptIdsByParentIds and removes them in one transaction; verifyDelete uses the same
 * expansion to report which users would be affected.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.mapper.Wrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.annotation.DataFilter;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.SysDeptDao;
import com.jl.modules.sys.dao.SysUserDao;
import com.jl.modules.sys.entity.SysDeptEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysDeptService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysDeptService")
public class SysDeptServiceImpl extends ServiceImpl<SysDeptDao, SysDeptEntity> implements SysDeptService {

    @Resource
    private SysDeptDao sysDeptDao;

    @Resource
    private SysUserDao sysUserDao;

    @Override
    @DataFilter(subDept = true, user = false)
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List<SysDeptEntity> queryList(Map<String, Object> params) {
        // The filter is added only when params carries a non-null "sql_filter"; otherwise every
        // department is selected.
        List<SysDeptEntity> deptList = this.selectList(new EntityWrapper().addFilterIfNeed(params.get("sql_filter") != null, (String) params.get("sql_filter")));

        for (SysDeptEntity sysDeptEntity : deptList) {
            // This costs one extra query per department; a parent that is not found leaves
            // parentName unset.
            SysDeptEntity parentDeptEntity = this.selectById(sysDeptEntity.getParentId());
            if (parentDeptEntity != null) {
                sysDeptEntity.setParentName(parentDeptEntity.getName());
            }
        }

        return deptList;
    }

    @Override
    public PageUtils queryTreePage(Map<String, Object> params) {
        // 查询部门信息，并拼接成树形结构
        Wrapper<SysDeptEntity> wrapper = new EntityWrapper<>();
        // Only roots (parent_id 0) are paged, so the page size counts top-level departments, not
        // the whole tree.
        wrapper.eq("parent_id", 0);
        wrapper.orderBy("order_num");
        Page<SysDeptEntity> page = this.selectPage(new Query(params).getPage(), wrapper);
        // The page records are flagged in place by getTreeList; their children are not loaded
        // here.
        page.setRecords(getTreeList(page.getRecords()));
        return new PageUtils(page);
    }

    @Override
    public List<SysDeptEntity> lazyTreeList(String parentId) {
        // A blank or null parentId returns an empty list without touching the database.
        if (StringUtils.isNotBlank(parentId)) {
            Wrapper<SysDeptEntity> wrapper = new EntityWrapper<SysDeptEntity>();
            wrapper.eq("parent_id", parentId);
            wrapper.orderBy("order_num");
            return getTreeList(this.selectList(wrapper));
        }

        return new ArrayList<>();
    }

    @Override
    public List<SysDeptEntity> getAllTreeList() {
        // 查询部门信息列表
        List<SysDeptEntity> deptList = this.selectList(new EntityWrapper().orderBy("order_num"));

        // 转成Map，不用递归多次遍历数据库
        Map<Long, SysDeptEntity> map = new HashMap<>();
        // Indexes every department by id so that each parent lookup below is a map hit rather than
        // a query.
        for (SysDeptEntity dept : deptList) {
            map.put(dept.getDeptId(), dept);
        }

        // 拼接树形结构
        List<SysDeptEntity> treeList = new ArrayList<>();
        for (SysDeptEntity dept : deptList) {
            // parentId 0 marks a root; a department whose parent is not in the list is attached
            // nowhere and so is absent from the result, e.g. parents 0, 1 and 9 with only id 1
            // present keeps the first two and drops the third.
            if (dept.getParentId() == 0) {
                treeList.add(dept);
            } else {
                SysDeptEntity parent = map.get(dept.getParentId());
                if (parent != null) {
                    // Children are appended in the list's order_num order, so each child list
                    // stays sorted.
                    parent.getChildren().add(dept);
                    parent.setHasParent(true);
                }
            }

        }
        return treeList;
    }

    @Override
    public List<Long> queryDetpIdList(Long parentId) {
        return baseMapper.queryDetpIdList(parentId);
    }

    @Override
    public List<Long> getSubDeptIdList(Long deptId) {
        // 部门及子部门ID列表
        List<Long> deptIdList = new ArrayList<>();

        // 获取子部门ID
        List<Long> subIdList = queryDetpIdList(deptId);
        // The result holds only the descendants that queryDetpIdList reaches, not deptId itself.
        getDeptTreeList(subIdList, deptIdList);

        return deptIdList;
    }

    /**
     * 递归
     */
    private void getDeptTreeList(List<Long> subIdList, List<Long> deptIdList) {
        // Depth-first, with each id added after its own descendants: if 1 has children 2 and 3,
        // and 2 has child 4, the list becomes [4, 2, 3].
        for (Long deptId : subIdList) {
            List<Long> list = queryDetpIdList(deptId);
            if (list.size() > 0) {
                getDeptTreeList(list, deptIdList);
            }

            deptIdList.add(deptId);
        }
    }

    /**
     * 获取树形结构的部门
     *
     * @param deptList 部门列表
     */
    private List<SysDeptEntity> getTreeList(List<SysDeptEntity> deptList) {
        for (SysDeptEntity dept : deptList) {
            // Despite the method name, no children are linked; each department only gets its
            // hasParent flag from hasSubsets, which costs one query per department.
            dept.setHasParent(sysDeptDao.hasSubsets(dept.getDeptId()));
        }
        return deptList;
    }

    /**
     * Any exception rolls back the whole batch delete.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean deleteByDeptIds(Long[] deptIds) {
        // 1.删除部门以及部门下的子部门
        List<Long> allDeptId = sysDeptDao.queryAllDeptIdsByParentIds(Arrays.asList(deptIds));
        return this.deleteBatchIds(allDeptId);
    }

    /**
     * 检测要删除的部门下是否有人员
     *
     * @param ids 被删除的部门id
     * @return 被删除部门下的人员名称
     */
    @Override
    public List<Map<String, List<String>>> verifyDelete(Long[] ids) {
        List<Map<String, List<String>>> results = new ArrayList<>();
        Map<Long, List<String>> result = new HashMap<>();

        Set<Long> allDeptIdSet = new HashSet<>(sysDeptDao.queryAllDeptIdsByParentIds(Arrays.asList(ids)));
        // All users that have a department are loaded and matched in memory against the expanded
        // id set.
        List<SysUserEntity> userList = sysUserDao.selectList(new EntityWrapper().isNotNull("dept_id"));
        for (SysUserEntity user : userList) {
            if (allDeptIdSet.contains(user.getDeptId())) {
                List<String> list = result.get(user.getDeptId());
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(user.getUsername());
                // The put stores a newly created list; without it the first username for a
                // department would be lost.
                result.put(user.getDeptId(), list);
            }
        }

        if (!result.isEmpty()) {
            // Department names are looked up only when at least one user was found, using a single
            // IN query.
            List<SysDeptEntity> allDept = this.selectList(new EntityWrapper().in("dept_id", new ArrayList<>(result.keySet())));
            Map<Long, String> collect = allDept.stream().collect(Collectors.toMap(SysDeptEntity::getDeptId, SysDeptEntity::getName));
            for (Long deptId : result.keySet()) {
                Map<String, List<String>> map = new HashMap<>();
                // Each result entry is a one-key map from department name to its usernames, e.g.
                // ids {5: [u1, u2]} become [{name of 5: [u1, u2]}]; entry order follows HashMap
                // key order.
                map.put(collect.get(deptId), result.get(deptId));
                results.add(map);
            }
        }
        return results;
    }
}
