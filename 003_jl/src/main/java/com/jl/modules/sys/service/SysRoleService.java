package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.exportEntitys.SysRoleExportEntity;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.SysRoleEntity;

import java.util.List;
import java.util.Map;

/**
 * 角色
 * 
 */
public interface SysRoleService extends IService<SysRoleEntity> {

	/**
	 * 查询
	 * @param params
	 * @return
	 */
    PageUtils queryPage(Map<String, Object> params);

	/**
	 * 保存
	 * @param role
     */
	void save(SysRoleEntity role);

	/**
	 * 更新
	 * @param role
     */
	void update(SysRoleEntity role);

	/**
	 * 校验角色下是否  有  用戶
	 * @param roleIds
	 * @return
	 */
	List<Map<String, List<String>>> verifyDelete(Long[] roleIds);

	/**
	 * 根据角色id 删除
	 * @param roleIds
     */
	void deleteBatch(Long[] roleIds);

	/**
	 * 获取所有的角色信息
	 * @return
	 */
	List<SysRoleExportEntity> queryAllRoleList();
}
