package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.SysDeptEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 部门管理
 * 
 */
public interface SysDeptDao extends BaseMapper<SysDeptEntity> {
	
	/**
	 * 查询子部门ID列表
	 * @param parentId  上级部门ID
	 */
	List<Long> queryDetpIdList(Long parentId);

	/**
	 * 是否有子部门
	 * @param parentId
	 * @return
	 */
	Boolean hasSubsets(Long parentId);

	/**
	 * 根据上级部门ID列表查询全部部门ID
	 *
	 */
	List<Long> queryAllDeptIdsByParentIds(List<Long> parentIds);

	/**
	 * 查询next_code
	 */
	String getInsertCode(@Param("parentCode") String parentCode);
}
