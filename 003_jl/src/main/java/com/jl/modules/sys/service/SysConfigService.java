package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.modules.sys.entity.SysConfigEntity;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * 系统配置信息
 * 
 */
public interface SysConfigService extends IService<SysConfigEntity> {

	/**
	 * 保存系统配置信息
	 * 
	 * @param config
	 */
	void save(SysConfigEntity config);

	/**
	 * 更新系统配置信息
	 * 
	 * @param config
	 */
	void update(SysConfigEntity config);

	/**
	 * 根据系统配置信息的key更新其value值
	 * 
	 * @param key
	 * @param value
	 */
	void updateValueByKey(String key, String value);

	/**
	 * 根据id批量删除
	 * 
	 * @param ids
	 */
	void deleteBatch(Long[] ids);

	/**
	 * 根据key获取系统配置信息
	 * 
	 * @param key
	 */
	@Nullable
	String getValue(String key);

	/**
	 * 根据key保存系统配置信息的value值
	 * 
	 * @param key
	 * @param value
	 */
	void setValue(String key, Object value);

	/**
	 * 根据key获取公钥
	 * 
	 * @param key
	 * @return
	 * @throws Exception
	 */
	Map<String, String> getPublicKey(String key) throws Exception;
	
	
	/**
	 * 获取登录页标题和图标
	 * 
	 * @return
	 */
	Map<String, String> getLoginConfig();
	
	
	/**
	 * 保存登录页标题和图标
	 * @param loginMap
	 */
	void saveLoginConfig (Map<String, Object> loginMap);

	/**
	 * 获取弹窗公告信息
	 * @return
	 */
	Map<String, String> getPopupInfo();

	/**
	 * 保存弹窗公告信息
	 * @param popMap
	 */
	void savePopupConfig(Map<String, String> popMap);
}
