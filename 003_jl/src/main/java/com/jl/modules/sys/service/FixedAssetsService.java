/*
 * Service contract for fixed assets. Unlike most sibling services, its paged query returns a raw
 * map instead of PageUtils, and saving and updating take untyped parameter maps instead of
 * entities.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.sys.entity.FixedAssetsEntity;

import java.util.List;
import java.util.Map;

/**
 * 固定资产
 */

public interface FixedAssetsService extends IService<FixedAssetsEntity> {
    Map<String, Object> queryPage(Map<String, Object> params);

    /**
     * 根据id查询固定资产配置信息，并返回给前端
     */
    Map<String, Object> queryById(Long id);

    boolean saveFixed(Map<String, Object> params);

    /**
     * 修改资产列表字段信息
     */
    boolean updateFixedById(Map<String, Object> params);

    /**
     * Looks assets up by a device id string together with an Integer type selector.
     */
    Map<String, Object> getAssetsByDeviceId(String deviceId, Integer type);

    List<Map<String, Object>> selectDesc(String startDate, String endDate);

    /**
     * Takes a list of asset ids, so several records are handled in one call.
     */
    void unbindDevice(List<Long> ids);
}
