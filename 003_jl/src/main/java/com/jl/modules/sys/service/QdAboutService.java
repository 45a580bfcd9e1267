/*
 * Service contract for the about record. It serves the login page content as string pairs and the
 * system locale, next to the inherited CRUD methods.
 */
package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdAboutEntity;

import java.util.Locale;
import java.util.Map;

/**
 * 关于
 */

public interface QdAboutService extends IService<QdAboutEntity> {
    PageUtils queryPage(Map<String, Object> params);

    Map<String, String> getLoginPageContent();

    /**
     * 获取系统语言
     *
     * @return Locale
     */
    Locale getSystemLocale();

    /**
     * Takes no arguments and reports a boolean outcome.
     */
    boolean closeWeb();
}
