/*
 * Declares the system-user service on top of MyBatis-Plus IService, adding paged lookup, menu ID
 * queries per user and type, saving and updating, a password change, sending an SMS code with an R
 * result, and lists of all users and email strings.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.SysUserEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 系统用户
 * 
 */
public interface SysUserService extends IService<SysUserEntity> {

	/**
	 * 查询
	 * @param params
	 * @return
     */
	PageUtils queryPage(Map<String, Object> params);

	/**
	 * 查询用户的所有菜单ID
	 * @param userId
	 * @return
	 */
	List<Long> queryAllMenuId(Long userId, Integer type);

	void save(SysUserEntity user);

	/**
	 * Takes the same user ID and type arguments as queryAllMenuId.
	 */
	List<Long> getMenuIdList(Long userId, Integer type);

	void update(SysUserEntity user);
	
	/**
	 * Takes the current password as well as the new one.
	 */
	boolean updatePassword(Long userId, String password, String newPassword);

	List<String> queryAllEmail();
	
	/**
	 * 发送短信验证码
	 * @param phone
	 * @param code
	 * @return
	 */
	R sendSms(@Param("phone")String phone, @Param("captcha")String code);

	/**
	 * 查询所有的用户
	 * @return
	 */
    List<SysUserEntity> queryAllUser();
}
