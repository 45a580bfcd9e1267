package com.jl.modules.sys.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.sys.entity.QdAlertEntity;

import java.util.List;
import java.util.Map;

/**
 * <p>告警表 Dao接口</p>
 *
 */
public interface QdAlertDao extends BaseMapper<QdAlertEntity> {

	/**
	 * 查询告警统计
	 * @param params
	 */
	List<Map<String, Object>> alertStatistics(Map<String,Object> params);
	/**
	 * Page query for alerts; params carries the filter and paging keys read by the mapping, and
	 * its results pair with allAlertCount.
	 */
	List<QdAlertEntity> queryPageAllAlert(Map<String, Object> params);
	/**
	 * Total row count for the same params as queryPageAllAlert, so both must get the same filter
	 * map for the page total to match.
	 */
	int allAlertCount(Map<String, Object> params);

	/**
	 * 查询最常出现告警的设备
	 */
	int selectCountByDevice();


	/**
	 * 删除告警根据一定数量
	 *
	 * @param limitCount 限定值
	 */
	int deleteLimit(int limitCount);

	/**
	 * 按日期获取告警数量
	 *
	 * @param day 天数
	 * @return java.util.Map<java.lang.String, java.lang.Object>
	 */
	Map<String, Object> selectByDate(int day);


	/**
	 * 根据(设备id)获取告警饼状图
	 *
	 * @param deviceId 设备id
	 */
	List<Map<String, Object>> getAlertPieByDeviceId(Long deviceId);

	/**
	 * 根据(设备id)获取时间范围内的告警饼状图
	 *
	 * @param map
	 */
	List<Map<String, Object>> getAlertPieByDeviceIdAndDate(Map<String, Object> map);

	/**
	 * 用于首页所有的通断告警
	 *
	 * @return java.util.List<java.util.Map<java.lang.String, java.lang.Object>>
	 */
	List<Map<String, Object>> selectDropList();

	//查询所有断路器的告警 联动类型
	public List<String> selectIdByTypeAndWarnno(int linkageType, int warnNo);

	/**
	 * 统计今日告警数量
	 */
	List<QdAlertEntity> selectTuDay();

	/**
	 * 昨日告警数量统计
	 */
	List<QdAlertEntity> selectTopDay();

	/**
	 * 本月告警数量统计
	 */
	List<QdAlertEntity> selectTopMoon();

	/**
	 * 告警最多设备排行榜TOP10
	 */
	List<QdAlertEntity> selectTopDevice();

	/**
	 * 按日获取告警数量
	 */
	List<Map<String, Object>> alertNumberByDate(Map<String, Object> map);

}
