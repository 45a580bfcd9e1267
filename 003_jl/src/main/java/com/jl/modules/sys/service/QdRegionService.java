package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdRegionEntity;

import java.util.List;
import java.util.Map;

/**
 * 区域设置
 *
 */
public interface QdRegionService extends IService<QdRegionEntity> {

    /**
     * 分页条件查询
     *
     * @param params
     * @return
     */
    PageUtils queryTreePage(Map<String, Object> params);

    /**
     * 查询树形结构
     *
     * @return
     */
    List<QdRegionEntity> getAllTree();

    /**
     * 根据父区域获取权限树
     *
     * @param regionId
     * @return
     */
    List<QdRegionEntity> lazyTreeList(String regionId);

    /**
     * 分页查询
     *
     * @param params
     * @return
     */
    PageUtils queryPage(Map<String, Object> params);

    /**
     * 查询所有权限列表
     *
     * @return
     */
    List<QdRegionEntity> getAllTreeList();

    /**
     * easyUI菜单树
     *
     * @return
     */
    List<Map<String, Object>> getRegionList();

    /**
     * 校验区域下是否有人员
     *
     * @param regionIds
     * @return
     */
    List<Map<String, List<String>>> verifyDelete(Long[] regionIds);

    /**
     * 根据菜单id删除
     *
     * @param regionIds
     * @return
     */
    boolean deleteByRegionIds(Long[] regionIds);

    /**
     * 重新排序
     *
     * @param region
     * @return
     */
    boolean setSort(QdRegionEntity region);

    /**
     * 根据区域ID查询区域名
     *
     * @param regionId
     * @return
     */
    Map<String, String> queryAllNameByRegionId(Long regionId);

    /**
     * 根据区域id查询级别
     *
     * @param regionId
     * @return
     */
    int queryRegionLevel(Long regionId);
}
