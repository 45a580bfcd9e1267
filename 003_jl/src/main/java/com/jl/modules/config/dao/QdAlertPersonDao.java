package com.jl.modules.config.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.jl.modules.config.entity.QdAlertPersonEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 告警接收人员数据处理 Dao
 */
public interface QdAlertPersonDao extends BaseMapper<QdAlertPersonEntity> {

	/**
	 * 查询需要通知的人员
	 */
	List<String> queryNotifyPerson(int notifyType, int alertNotifyId);

	/**
	 *查询有需要类型的人员
	 * @param notifyType 通知类型
	 */
	List<String> queryNotifyPersonByType(@Param("notifyType") int notifyType);
}
