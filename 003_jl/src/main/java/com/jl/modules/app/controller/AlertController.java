/*
 * Serves a page of alert records for one device serial number to the app. Both services are
 * fetched from the Spring context on each request rather than injected, then the page is built
 * from the request's paging fields and filtered by device_sn. The records are passed to formAlert
 * before being wrapped in PageUtils, so localization runs on exactly the page that is returned.
 */
package com.jl.modules.app.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.common.utils.SpringContextUtils;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.utils.GetAlarmI18nData;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/alert")
public class AlertController {
    @GetMapping("/getAlertList")
    public R getAlertList(DevicePageDTO devicePageDTO){
        QdAlertService qdAlertService = SpringContextUtils.getBean(QdAlertService.class);
        GetAlarmI18nData alarmI18nData = SpringContextUtils.getBean(GetAlarmI18nData.class);
        Page<QdAlertEntity> page = qdAlertService.selectPage(new Query<>(devicePageDTO).getPage(),new EntityWrapper().eq("device_sn",devicePageDTO.getDeviceSn()));
        // 对分页记录做国际化处理
        alarmI18nData.formAlert(page.getRecords());
        return R.ok().put("data",new PageUtils(page));
    }
}
