package com.jl.common.aspect;

import com.jl.common.annotation.DataFilter;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysDeptService;
import com.jl.modules.sys.shiro.ShiroUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 数据过滤切面：非超级管理员只能看到本部门（及子部门）的数据，条件以 sql_filter 放入 Map 参数
 */
@Aspect
@Component
public class DataFilterAspect {

    /**
     * Resolved through a lazy proxy on first use, not when the aspect is created.
     */
    @Lazy
    @Autowired
    private SysDeptService sysDeptService;

    @SuppressWarnings("unchecked")
    @Before("@annotation(dataFilter)")
    public void dataFilter(JoinPoint point, DataFilter dataFilter) {
        // Only the first argument is looked at, and only a Map receives the filter.
        Object params = point.getArgs().length > 0 ? point.getArgs()[0] : null;
        SysUserEntity user = (SysUserEntity) ShiroUtils.getSubject().getPrincipal();
        // With no logged-in user, or for user 1, the Map is left without any sql_filter key.
        if (!(params instanceof Map) || user == null || user.getUserId() == 1L) {
            return;
        }
        Set<Long> deptIds = new LinkedHashSet<>();
        deptIds.add(user.getDeptId());
        if (dataFilter.subDept()) {
            deptIds.addAll(sysDeptService.getSubDeptIdList(user.getDeptId()));
        }
        // For example, dept 3 with sub-departments 5 and 6 gives "dept_id in (3,5,6)". The set
        // drops duplicates and keeps the user's own dept first.
        String filter = "dept_id in (" + deptIds.stream().map(String::valueOf).collect(Collectors.joining(",")) + ")";
        if (dataFilter.user()) {
            // For user 7 this gives "(dept_id in (3) or user_id = 7)", with the parentheses
            // keeping the or inside one term.
            filter = "(" + filter + " or user_id = " + user.getUserId() + ")";
        }
        ((Map<String, Object>) params).put("sql_filter", filter);
    }
}
