package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.SysUserEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 系统用户
 */
public interface SysUserDao extends BaseMapper<SysUserEntity> {
	
	/**
	 * 查询用户的所有菜单ID
	 * 
	 * @param userId 用户ID
	 * @return 菜单ID列表
	 */
	List<Long> getMenuIdList(@Param("userId") Long userId, @Param("menuType") Integer menuType);

	/**
	 * 查询所有用户邮箱
	 * @return
	 */
	List<String> queryAllEmail();

	/**
	 * 查询用户及部门编码
	 * @return
	 */
	List<Map<String, String>> getUserAndDeptCode();
}
