package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.SysDeptEntity;

import java.util.List;
import java.util.Map;

/**
 * 部门管理
 */
public interface SysDeptService extends IService<SysDeptEntity> {

	/**
	 * Departments visible to the user (data filter), each with its parent name.
	 */
	List<SysDeptEntity> queryList(Map<String, Object> params);

	/**
	 * One page of top-level departments, each flagged when it has children.
	 */
	PageUtils queryTreePage(Map<String, Object> params);

	/**
	 * Direct children of parentId; a blank id gives an empty list.
	 */
	List<SysDeptEntity> lazyTreeList(String parentId);

	/**
	 * Whole department tree.
	 */
	List<SysDeptEntity> getAllTreeList();

	/**
	 * Ids of the direct children of parentId.
	 */
	List<Long> queryDetpIdList(Long parentId);

	/**
	 * Ids of all departments below deptId (not deptId itself).
	 */
	List<Long> getSubDeptIdList(Long deptId);

	/**
	 * Deletes the departments and their subtrees.
	 */
	boolean deleteByDeptIds(Long[] deptIds);

	/**
	 * For each department (in the subtrees of ids) that still has users: department name to user
	 * names. Empty when nothing is bound.
	 */
	List<Map<String, List<String>>> verifyDelete(Long[] ids);
}
