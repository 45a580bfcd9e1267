/*
 * Mapper for system configuration rows that adds lookup and update by parameter key to BaseMapper
 * CRUD.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.SysConfigEntity;

import org.apache.ibatis.annotations.Param;

/**
 * 系统配置信息
 */
public interface SysConfigDao extends BaseMapper<SysConfigEntity> {

	SysConfigEntity queryByKey(String paramKey);

	int updateValueByKey(@Param("paramKey") String paramKey, @Param("paramValue") String paramValue);

}
