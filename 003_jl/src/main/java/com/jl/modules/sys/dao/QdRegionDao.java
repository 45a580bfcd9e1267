/*
 * Mapper for QdRegionEntity that adds region lookups by parent, name lookup by id, a child check,
 * parent-to-child id expansion and an insert code derived from a parent code.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdRegionEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>区域 Dao接口</p>
 *
 */
public interface QdRegionDao extends BaseMapper<QdRegionEntity> {

    /**
     * Takes no filter argument and returns rows as column-to-value maps.
     */
    List<Map<String,Object>> getRegionList();

    /**
     * The SQL sees the parent id under the name regionId, not parentId.
     */
    List<Map<String,Object>> getRegionListByParentId(@Param(value="regionId")Long parentId);

    /**
     * 根据区域id查询区域名称
     * @param id 区域id
     * @return 区域名称
     */
    public Map<String,String> queryAllNameByRegionId(Long id);

    //查询该id下有没有子集区域
    public Boolean hasSubsets(Long id);

    /**
     * 根据区域的父级id查询区域id集合
     * @param parentIds
     * @return 区域id集合
     */
    public List<Long> queryAllRegionIdsByParentId(List<Long> parentIds);

    /**
     * 获取区域插入的id
     *
     * @return java.lang.String
     */
    String getInsertCode(@Param("parentCode") String parentCode);


}
