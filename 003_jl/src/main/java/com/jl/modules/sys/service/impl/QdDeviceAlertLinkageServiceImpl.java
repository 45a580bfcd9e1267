/*
 * Manages alarm linkage records and carries out the actions they configure when an alarm fires.
 * The paged and map queries read linkage rows, and two of them pass the rows through the i18n
 * helper before returning. When an input or output alarm is raised, deviceAlertInLinkage or
 * deviceAlertOutLinkage look up the enabled linkages for that alarm and dispatch each one by
 * linkage type: type 1 drives a device output through deviceAlertInLinkageIn, and type 2 switches
 * an alarm output through deviceAlertInLinkageOut. Both actions send a command through another
 * service first and write the new status to the database only when that call returns true.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceAlertLinkageDao;
import com.jl.modules.sys.dao.QdDeviceOutDao;
import com.jl.modules.sys.entity.QdDeviceAlertInEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.service.QdDeviceAlertLinkageService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.utils.GetAlarmI18nData;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceAlertLinkageService")
public class QdDeviceAlertLinkageServiceImpl extends ServiceImpl<QdDeviceAlertLinkageDao, QdDeviceAlertLinkageEntity> implements QdDeviceAlertLinkageService {

    private static final Logger log = LoggerFactory.getLogger(QdDeviceAlertLinkageServiceImpl.class);

    @Resource
    private QdDeviceAlertLinkageDao qdDeviceAlertLinkageDao;
    @Resource
    private QdDeviceOutDao qdDeviceOutDao;
    @Autowired
    private GetAlarmI18nData getAlarmI18nData;
    @Autowired
    private QdDeviceOutService qdDeviceOutService;
    @Autowired
    private QdDeviceAlertOutService qdDeviceAlertOutService;


    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        // The device_id filter is added only when the deviceId parameter is non-blank, so a
        // missing or empty value pages over every linkage row.
        Page<QdDeviceAlertLinkageEntity> page = this.selectPage(
                new Query<QdDeviceAlertLinkageEntity>(params).getPage(),
                new EntityWrapper<QdDeviceAlertLinkageEntity>()
                        .eq(StringUtils.isNotBlank((String)params.get("deviceId")),"device_id", params.get("deviceId"))
        );
        // The records are replaced with the i18n-converted list before wrapping, so callers get
        // the translated rows and not the raw entities.
        page.setRecords(getAlarmI18nData.fromAlertLinkage(page.getRecords()));
        return new PageUtils(page);
    }

    @Override
    public List<Map<String, Object>> selectMapAlertList(Long deviceId) {
        List<Map<String, Object>> list = qdDeviceAlertLinkageDao.selectMapAlertList(deviceId);
        // deviceId is passed to the converter along with the rows, unlike selectMapLinkageList,
        // which returns the DAO result unchanged.
        return getAlarmI18nData.fromMapByAlertLinkage(list,deviceId);
    }
    @Override
    public List<Map<String, Object>> selectMapLinkageList(Long deviceId) {
        return qdDeviceAlertLinkageDao.selectMapLinkageList(deviceId);

    }
    @Override
    public void deviceAlertInLinkage(QdDeviceAlertInEntity entity,int type) {
        //一个告警设备id 可関联多个操作联记
        List<QdDeviceAlertLinkageEntity> list = qdDeviceAlertLinkageDao.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>()
                .eq("device_id", entity.getDeviceId())
                .eq("alert_type", type)
                .eq("status", 1)
                .eq("alert_id",entity.getId()));
        // An empty or null result means no enabled linkage matches this alarm, and the method
        // returns without any action.
        if (!CollectionUtils.isEmpty(list)){
            for(QdDeviceAlertLinkageEntity e:list){
                //输入  功能1
                if (e.getLinkageType().intValue() == 1){
                    QdDeviceOutEntity deviceOutEntity = qdDeviceOutDao.selectById(e.getLinkageId());
                    // The linkage's operationType becomes the target state for the output, so the
                    // database status is set to 1 when it is 1 and to 2 for any other value.
                    deviceAlertInLinkageIn(deviceOutEntity,e,e.getOperationType());
                }
                //输出  功能2
                if (e.getLinkageType().intValue() == 2){
                    // The state is always 1 here, so the alarm output is switched only if it is
                    // not already recorded as 1.
                    deviceAlertInLinkageOut(e,e.getOperationType(),1);
                }
            }
        }

    }

    @Override
    public void deviceAlertInLinkageIn(QdDeviceOutEntity deviceOutEntity, QdDeviceAlertLinkageEntity e,int state) {
        //关联设备不为空
        if (deviceOutEntity !=null){
            //循环5次尝试
            for (int i = 0; i < 5; i++) {
                // A call that returns false or throws leads to another attempt. After five failed
                // attempts the loop ends and the stored status stays unchanged.
                try {
                    if (qdDeviceOutService.nettyUpdateDeviceOutStatus(deviceOutEntity.getSerialNumber(), deviceOutEntity.getPno(), state)){
                        if (state == 1){
                            deviceOutEntity.setStatus(1);
                        }else {
                            deviceOutEntity.setStatus(2);
                        }
                        // The row is updated only after the command reports success, so the stored
                        // status does not change after a failed send.
                        qdDeviceOutDao.updateById(deviceOutEntity);
                        break;
                    }
                } catch (Exception exception) {
                    // Only the message is logged, and the loop continues with the next attempt.
                    log.error(exception.getMessage());
                }
            }
        }
    }

    @Override
    public void deviceAlertInLinkageOut(QdDeviceAlertLinkageEntity e,int switchs,int state) {
        //操作报警灯等需要设备状态不一样， 避免重复报警
        List<QdDeviceAlertOutEntity> deviceAlertOutEntityList = qdDeviceAlertOutService.selectList(new EntityWrapper<QdDeviceAlertOutEntity>().eq("id", e.getLinkageId()));
        // Only the first row is used. When its stored state already equals the target, no command
        // is sent. For example, stored 1 and target 1 skips the switch, which stops repeated
        // alarms from resending it.
        if (!CollectionUtils.isEmpty(deviceAlertOutEntityList)
                && deviceAlertOutEntityList.get(0).getState().intValue() != state){
            //1,开,0,警；2,关,1,通 2,关,1,通
            if(qdDeviceAlertOutService.nettyUpdateAlertOutSwitch(e.getSerialNumber(),2,deviceAlertOutEntityList.get(0).getWarnno(),switchs)){
                deviceAlertOutEntityList.get(0).setState(state);
                qdDeviceAlertOutService.updateById(deviceAlertOutEntityList.get(0));
            }
        }
    }

    @Override
    public void deviceAlertOutLinkage(QdDeviceAlertOutEntity entity,int type) {
        //一个告警设备id 可関联多个操作联记
        List<QdDeviceAlertLinkageEntity> list = qdDeviceAlertLinkageDao.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>()
                .eq("device_id", entity.getDeviceId())
                .eq("alert_type", type)
                .eq("status", 1)
                .eq("alert_id",entity.getId()));
        if (!CollectionUtils.isEmpty(list)){
            for(QdDeviceAlertLinkageEntity e:list){
                //输入  功能1
                if (e.getLinkageType().intValue() == 1){
                    QdDeviceOutEntity deviceOutEntity = qdDeviceOutDao.selectById(e.getLinkageId());
                    // The handling matches deviceAlertInLinkage exactly, including reuse of the
                    // same two action methods. Only the source of the device and alert ids
                    // differs.
                    deviceAlertInLinkageIn(deviceOutEntity,e,e.getOperationType());
                }
                //输出  功能2
                if (e.getLinkageType().intValue() == 2){
                    deviceAlertInLinkageOut(e,e.getOperationType(),1);
                }
            }
        }
    }


}
