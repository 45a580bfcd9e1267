/*
 * Serves alert-notification settings at two levels: global SMS, email and GENERATE_ORDER switches
 * stored as "1" or "2" through SysConfigService, and per-alert flags stored on each notify row.
 * Paged queries sort rows by alert type, then alert id, and pass them through GetAlarmI18nData
 * before returning. getPageByPerson then loads one person's links from the notify-person table and
 * marks each row on the page as enabled or not for that person. needSendNotify leaves the decision
 * to a DAO query.
 */
package com.jl.modules.config.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.modules.config.dao.QdAlertNotifyDao;
import com.jl.modules.config.dao.QdNotifyPersonDao;
import com.jl.modules.config.entity.QdAlertNotifyEntity;
import com.jl.modules.config.entity.QdNotifyPersonEntity;
import com.jl.modules.config.service.QdAlertNotifyService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.utils.GetAlarmI18nData;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 告警通知对应服务层实现
 */
@Service("qdAlertNotifyService")
public class QdAlertNotifyServiceImpl extends ServiceImpl<QdAlertNotifyDao, QdAlertNotifyEntity> implements QdAlertNotifyService {

    @Autowired
    private SysConfigService sysConfigService;

    @Resource
    private QdAlertNotifyDao qdAlertNotifyDao;

    @Autowired
    private GetAlarmI18nData getAlarmI18nData;

    @Resource
    private QdNotifyPersonDao qdNotifyPersonDao;

    @Override
    public Map<String, Object> getNotifySwitch() {
        // Only the exact string "1" reads as on, and any other stored value, including "2", gives
        // false.
        Map<String, Object> map = new HashMap<>();
        map.put("smsSwitchStatus", "1".equals(sysConfigService.getValue("SMS")));
        map.put("emailSwitchStatus", "1".equals(sysConfigService.getValue("EMAIL")));
        map.put("generateOrderStatus",  "1".equals(sysConfigService.getValue("GENERATE_ORDER")));
        return map;
    }

    @Override
    public PageUtils getNotifyList(int page, int limit) {
        Page<QdAlertNotifyEntity> records = this.selectPage(new Page<>(page, limit),
                new EntityWrapper<QdAlertNotifyEntity>()
                        .orderBy("alert_type")
                        .orderBy("alert_id"));
        // The records are replaced by what fromAlertNotify returns, while the page totals from
        // selectPage stay as they were.
        records.setRecords(getAlarmI18nData.fromAlertNotify(records.getRecords()));
        return new PageUtils(records);
    }

    @Override
    public void setNotifySwitch(int type, boolean status) {
        // Writes "1" for on and "2" for off, matching how getNotifySwitch reads them; a type
        // outside 1 to 3 changes nothing.
        if (type == 1) {
            sysConfigService.setValue("SMS", status?"1":"2");
        } else if (type == 2) {
            sysConfigService.setValue("EMAIL", status?"1":"2");
        } else if (type == 3) {
            sysConfigService.setValue("GENERATE_ORDER", status?"1":"2");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean setNotifySwitchByAlert(long id, int type, boolean status) {
        // A missing id leaves entity null, so the first setter throws inside the transaction.
        QdAlertNotifyEntity entity = this.selectById(id);
        // Type 1 is SMS, 2 is email and 3 is the GENERATE_ORDER flag; each branch stamps
        // updateTime before writing.
        if (type == 1) {
            entity.setAlertSms(status);
            entity.setUpdateTime(new Date());
            return this.updateById(entity);
        } else if (type == 2) {
            entity.setAlertEmail(status);
            entity.setUpdateTime(new Date());
            return this.updateById(entity);
        } else if (type == 3) {
            entity.setGenerateOrder(status);
            entity.setUpdateTime(new Date());
            return this.updateById(entity);
        }
        // Any other type writes nothing and reports false.
        return false;
    }

    @Override
    public boolean needSendNotify(int alertType, int alertId, int notifyType) {
        // True only when the DAO result is exactly 1; a result of 0 or greater than 1 gives false.
        return qdAlertNotifyDao.needSendNotify(alertType, alertId, notifyType) == 1;
    }

    @Override
    public PageUtils getPageByPerson(int personId, int page, int limit) {
        Page<QdAlertNotifyEntity> notifyList = this.selectPage(new Page<>(page, limit), new EntityWrapper<QdAlertNotifyEntity>()
                .orderBy("alert_type")
                .orderBy("alert_id"));

        notifyList.setRecords(getAlarmI18nData.fromAlertNotify(notifyList.getRecords()));

        // The person's links are loaded once, not once per row.
        List<QdNotifyPersonEntity> list = qdNotifyPersonDao.selectList(new EntityWrapper<QdNotifyPersonEntity>().eq("person_id", personId));
        // Example: page rows with ids 5 and 7 and links only for notify 7 give row 5 false and row
        // 7 true; the cost is rows times links.
        for (QdAlertNotifyEntity notify : notifyList.getRecords()) {
            boolean flag = false;
            for (QdNotifyPersonEntity notifyPerson : list) {
                if (notifyPerson.getNotifyId() == notify.getId().longValue()) {
                    flag = true;
                    break;
                }
            }
            notify.setNotifyStatus(flag);
        }
        return new PageUtils(notifyList);
    }
}
