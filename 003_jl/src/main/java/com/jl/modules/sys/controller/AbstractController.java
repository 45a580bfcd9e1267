package com.jl.modules.sys.controller;

import com.jl.modules.sys.entity.SysUserEntity;

import org.apache.shiro.SecurityUtils;

/**
 * Base of the admin controllers: the signed-in user from the Shiro subject.
 */
public abstract class AbstractController {

	/**
	 * Returns null when nobody is signed in, and then getUserId() throws.
	 */
	protected SysUserEntity getUser() {
		return (SysUserEntity) SecurityUtils.getSubject().getPrincipal();
	}

	protected Long getUserId() {
		return getUser().getUserId();
	}
}
