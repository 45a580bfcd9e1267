/*
 * Serves paged online-rate records and builds chart data from them. getOnlineRateChartData fetches
 * dated rows from the DAO using params and builds parallel x-axis, total, online, offline and
 * percentage series. It also writes each row's figures into the caller's tableMap entry for that
 * yyyy-MM-dd date and adds an average rate with its complement. Shared static formats are cloned
 * on each call.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdOnlineRateDao;
import com.jl.modules.sys.entity.QdOnlineRateEntity;
import com.jl.modules.sys.service.QdOnlineRateService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 在线率 服务实现
 */
@Service("qdOnlineRateServiceImpl")
public class QdOnlineRateServiceImpl extends ServiceImpl<QdOnlineRateDao, QdOnlineRateEntity> implements QdOnlineRateService {

    @Resource
    private QdOnlineRateDao qdOnlineRateDao;

    /**
     * 在线率 服务实现queryPage
     *
     * @param cpdto cpdto
     * @return PageUtils
     */
    @Override
    public PageUtils queryPage(CommonPageDTO cpdto) {
        // No conditions are added, so the page spans all rows.
        Page<QdOnlineRateEntity> page = this.selectPage(
                new Query<QdOnlineRateEntity>(cpdto).getPage(),
                new EntityWrapper<QdOnlineRateEntity>()
        );

        return new PageUtils(page);
    }

    /**
     * Static formats serve as templates; SimpleDateFormat is not thread-safe, so each call works on
     * its own copies.
     */
    private static final SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 87.50 prints as "87.5".
     */
    private static final DecimalFormat df = new DecimalFormat("#.##");

    /**
     * 获取在线率图表数据
     *
     * @param params   参数
     * @param tableMap 表格数据
     * @return {@link Map}<{@link String}, {@link Object}>
     */
    @Override
    public Map<String, Object> getOnlineRateChartData(Map<String, Object> params,
                                                      Map<String, Map<String, Object>> tableMap) {
        SimpleDateFormat sf = (SimpleDateFormat) QdOnlineRateServiceImpl.sf.clone();
        DecimalFormat df = (DecimalFormat) QdOnlineRateServiceImpl.df.clone();
        List<QdOnlineRateEntity> onlineRateList = this.qdOnlineRateDao.getOnlineRateList(params);
        List<Object> xAxisData = new LinkedList<>();
        List<Object> sumData = new LinkedList<>();
        List<Object> onlineData = new LinkedList<>();
        List<Object> offlineData = new LinkedList<>();
        List<Object> onlineRate = new LinkedList<>();
        Map<String, Object> result = new HashMap<>();
        // 在线率总数
        double sumRate = 0;
        for (QdOnlineRateEntity element : onlineRateList) {
            xAxisData.add(sf.format(element.getCreateTime()));
            sumData.add(element.getDeviceCount());
            onlineData.add(element.getOnCount());
            offlineData.add(element.getDeviceCount() - element.getOnCount());
            double rate = 0;
            // A day with zero devices counts as rate 0 rather than dividing by zero. Example: 7
            // online of 8 gives 0.875, shown as "87.5".
            if (element.getDeviceCount() > 0) {
                rate = element.getOnCount() * 1.0 / element.getDeviceCount();
            }
            onlineRate.add(df.format(rate * 100));
            sumRate += rate;
            // tableMap must already hold an entry for every row's date; a missing date gives a
            // null map and the put throws.
            Map<String, Object> map = tableMap.get(sf.format(element.getCreateTime()));
            // params must carry "type" as an Integer: 1 fills the d-prefixed device columns, and
            // any other value fills the t-prefixed columns.
            Integer type = (Integer) params.get("type");
            if (type.equals(1)) {// 设备
                map.put("dTotal", element.getDeviceCount());
                map.put("dOffline", element.getDeviceCount() - element.getOnCount());
                map.put("dRate", df.format(rate * 100));
            } else {// 终端
                map.put("tTotal", element.getDeviceCount());
                map.put("tOffline", element.getDeviceCount() - element.getOnCount());
                map.put("tRate", df.format(rate * 100));
            }
        }
        Map<String, Object> sumLineData = new HashMap<>();
        sumLineData.put("name", I18nUtil.getMessage("report.device.8"));
        sumLineData.put("type", "line");
        sumLineData.put("data", sumData);
        Map<String, Object> onlineLineData = new HashMap<>();
        onlineLineData.put("name", I18nUtil.getMessage("report.device.12"));
        onlineLineData.put("type", "line");
        onlineLineData.put("data", onlineData);
        Map<String, Object> offlineLineData = new HashMap<>();
        offlineLineData.put("name", I18nUtil.getMessage("report.device.9"));
        offlineLineData.put("type", "line");
        offlineLineData.put("data", offlineData);
        result.put("xAxisData", xAxisData);
        result.put("sumData", sumLineData);
        result.put("onlineData", onlineLineData);
        result.put("offlineData", offlineLineData);
        result.put("onlineRate", onlineRate);
        result.put("originData", onlineRateList);
        // With no rows the average is an empty list; the division below only runs when at least
        // one row exists.
        if (onlineRateList.isEmpty()) {
            result.put("avgRate", new ArrayList<>());
        } else {
            // The plain mean of the daily fractions, not weighted by device count; for example,
            // days at 0.5 and 1.0 give 0.75, although the series above are percentages.
            sumRate = sumRate / onlineRateList.size();
            List<Map<String, Object>> avgRate = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("name", I18nUtil.getMessage("report.device.10"));
            map.put("value", df.format(sumRate));
            avgRate.add(map);
            map = new HashMap<>();
            map.put("name", I18nUtil.getMessage("report.device.11"));
            // The complement is taken from the rounded value, so the two figures add up to 1 as
            // shown; for example, 0.6667 becomes "0.67" and 1 - 0.67 formats as "0.33".
            map.put("value", df.format(1 - Double.parseDouble(df.format(sumRate))));
            avgRate.add(map);
            result.put("avgRate", avgRate);
        }
        return result;
    }
}
