package com.jl.common.utils;

import com.baomidou.mybatisplus.mapper.Wrapper;
import com.jl.modules.sys.entity.SysUserEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.shiro.SecurityUtils;
import org.springframework.lang.NonNull;

/**
 * Limits queries to a given set of devices. An empty set shows nothing, except to user id 1, who
 * is left unfiltered.
 */
public class WrapperUtils {
    /**
     * 为 MyBatis-Plus 的 Wrapper 添加设备ID过滤条件。
     *
     * 当集合为空时，超级管理员不加过滤，其他用户会强制添加一个总是为假的条件。
     *
     * @param wrapper   需要应用过滤条件的 MyBatis-Plus Wrapper 对象。
     * @param deviceIds 用于过滤的设备ID集合，不能为null。
     * @param <T>     Wrapper 操作的实体类型。
     * @return 返回应用了过滤条件的同一个 Wrapper 对象，以便支持链式调用。
     */
    public static <T> Wrapper<T> applyDeviceIdFilter(@NonNull Wrapper<T> wrapper, @NonNull Collection<?> deviceIds) {
        // 检查 deviceIds 集合是否为空
        if (deviceIds.isEmpty()) {
            // --- 处理逻辑 1：当 deviceIds 为空时 ---
            SysUserEntity userEntity = (SysUserEntity)SecurityUtils.getSubject().getPrincipal();
            // 超级管理员（用户ID为1）不做过滤
            if(userEntity!=null&&userEntity.getUserId()==1L){
                return wrapper;
            }
            // "1" is passed as the column, so the condition reads 1 = 0 and no row can match.
            wrapper.eq("1", 0);
            // 强制添加一个总是为假的条件，返回空结果
        } else {
            // --- 处理逻辑 2：当 deviceIds 不为空时 ---
            // 添加标准的 "IN" 条件来过滤设备
            wrapper.in("device_id", deviceIds);
        }

        // 返回应用了过滤器的 Wrapper
        return wrapper;
    }
    /**
     * Map variant that changes the caller's map in place and returns it. Ids go under
     * "deviceFilter"; an empty set stores an empty list, but user id 1 gets no key at all.
     */
    public static Map<String, Object> applyDeviceIdFilter(@NonNull Map<String, Object> originalMap, @NonNull Collection<?> deviceIds) {
        // 检查 deviceIds 集合是否为空
        if (deviceIds.isEmpty()) {
            SysUserEntity userEntity = (SysUserEntity)SecurityUtils.getSubject().getPrincipal();
            // 超级管理员（用户ID为1）不做过滤
            if(userEntity!=null&&userEntity.getUserId()==1L){
                return originalMap;
            }
            originalMap.put("deviceFilter", new ArrayList<>());

        } else {
            // --- 处理逻辑 2：当 deviceIds 不为空时 ---
            originalMap.put("deviceFilter", deviceIds);
        }
        return originalMap;
    }
}
