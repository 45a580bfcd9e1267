package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdLargeScreenEntity;

/**
 * <p>大屏设置 Dao接口</p>
 *
 */
public interface QdLargeScreenDao extends BaseMapper<QdLargeScreenEntity> {

}
