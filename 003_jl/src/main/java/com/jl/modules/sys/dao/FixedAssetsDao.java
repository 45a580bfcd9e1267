package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.FixedAssetsEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>固定资产表 Dao接口</p>
 *
 */
public interface FixedAssetsDao extends BaseMapper<FixedAssetsEntity> {

    /**
     * 根据列名降序查询
     *
     * @param name  列名
     * @param order asc、desc
     * @return java.util.List<java.util.Map<java.lang.String, java.lang.Object>>
     */
    List<Map<String, Object>> selectDesc(String name, String order);

    /**
     * 资产表
     *
     * @param params
     * @return java.util.List<java.util.Map < java.lang.String, java.lang.Object>>
     */
    List<Map<String, Object>> queryPage(Map<String, Object> params);

    /**
     * 根据id查询资产信息
     *
     * @param id
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    Map<String, Object> queryById(Long id);

    /**
     * 根据绑定的设备id查询对应的资产信息
     *
     * @param deviceId 绑定的设备id
     * @param flag     判断是否是首页左下角，1是首页左下角
     * @return java.util.Map<java.lang.String, java.lang.Object>
     */
    Map<String, Object> getAssetsByDeviceId(String deviceId, Integer flag);

    /**
     * 查询总条数
     *
     * @param params
     * @return 总条数
     */
    int queryTotalCount(Map<String, Object> params);

    /**
     * 解绑设备
     *
     * @param ids
     * @return void
     */
    void unbindDevice(List<Long> ids);
}
