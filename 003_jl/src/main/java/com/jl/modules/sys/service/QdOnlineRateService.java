package com.jl.modules.sys.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.modules.sys.entity.QdOnlineRateEntity;

import java.util.Map;

/**
 * 在线率统计
 *
 */
public interface QdOnlineRateService extends IService<QdOnlineRateEntity> {

    /**
     * 分页查询
     *
     * @param params 参数集合
     * @return PageUtils
     */
    PageUtils queryPage(CommonPageDTO params);

    /**
     * 根据统计方式查询在线率统计数据
     *
     * @param params 设备id集合
     * @param rateByType  统计方式：1按照时间区间查询，2按照当周当月当年查询，3按照指定日期查询
     * @return
     */
    Map<String, Object> getOnlineRateChartData(Map<String, Object> params, Map<String, Map<String, Object>> rateByType);
}
