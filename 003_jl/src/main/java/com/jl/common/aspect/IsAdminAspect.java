/*
 * Runs before every method annotated with IsAdmin and throws RRException("Forbidden") unless the
 * Shiro principal is user 1; RRExceptionHandler turns the throw into an error response, so the
 * method body never runs.
 */
package com.jl.common.aspect;

import com.jl.common.exception.RRException;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.shiro.ShiroUtils;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.stereotype.Component;

/**
 * 超级管理员校验切面：@IsAdmin 标注的方法只允许超级管理员（用户ID为1）调用
 */
@Aspect
@Component
public class IsAdminAspect {

    @Before("@annotation(com.jl.common.annotation.IsAdmin)")
    public void isAdmin() {
        SysUserEntity user = (SysUserEntity) ShiroUtils.getSubject().getPrincipal();
        // A subject that is not logged in has a null principal and is rejected here as well.
        if (user == null || user.getUserId() != 1L) {
            throw new RRException("Forbidden");
        }
    }
}
