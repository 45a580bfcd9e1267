package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.FixedAssetsFieldEntity;

/**
 * <p>固定资产字段表 Dao接口</p>
 *
 */
public interface FixedAssetsFieldDao extends BaseMapper<FixedAssetsFieldEntity> {

}
