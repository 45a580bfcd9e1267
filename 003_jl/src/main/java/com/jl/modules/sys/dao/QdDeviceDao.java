/*
 * Mapper for QdDeviceEntity that extends BaseMapper's CRUD with lookups, counts, statistics and
 * bulk updates.
 */
package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdDeviceEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>设备 Dao接口</p>
 *
 */
public interface QdDeviceDao extends BaseMapper<QdDeviceEntity> {

    /**
     * The single-entity return type makes MyBatis fail if more than one row matches.
     */
    QdDeviceEntity selectByMacNo(String macNo);

    /**
     * Pass the same params map to allDeviceCount so that the list and its total agree.
     */
    List<QdDeviceEntity> queryPageAllDevice(Map<String, Object> params);

    int allDeviceCount(Map<String, Object> params);

    /**
     * 获取所有的设备ID和SN串号
     *
     * @return java.util.List<com.jl.modules.sys.entity.QdDeviceEntity>
     */
    List<QdDeviceEntity> getAllDeviceIdAndSN();

    /**
     * 查询设备统计
     *
     * @param params
     */
    List<Map<String, Object>> deviceStatistics(Map<String, Object> params);

    /**
     * 查询设备在线率
     */
    Map<String, Object> selectOnlineRate();

    /**
     * 使用mapList获取设备mac和sn
     */
    List<Map<String, Object>> selectListMap();

    /**
     * Takes a list of ids, so one call handles a whole selection.
     */
    void unbindRegion(List<Long> ids);


    //获取设备和区域编号的键值对
    public List<Map<String, String>> getDeviceAndRegionCode();

    //初始化设备在线情况
    void initDeviceStatus();
}
