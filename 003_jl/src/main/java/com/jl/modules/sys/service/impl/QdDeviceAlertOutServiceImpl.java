/*
 * Keeps the stored input rows (type 1) and output rows (type 2) for each device's channels in step
 * with the status frames those devices report. It also raises and clears the alerts tied to input
 * channels, and serves paging, renaming and notification toggles. deviceWarnOut decodes a hex
 * frame into channel entities, then either seeds the table on first contact or matches each
 * channel against its stored row by channel number. Channel names come from the device's open
 * config, which is either looked up by serial number or decrypted from a hex string with the
 * injected AES key. Snapshots and remote switch commands go through the camera SDK map, an HTTP
 * download and the netty helper.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.netSDK.HcNetInit;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.notify.SendNotifyService;
import com.jl.modules.sys.controller.QdAlertController;
import com.jl.modules.sys.dao.QdDeviceAlertOutDao;
import com.jl.modules.sys.dao.QdDeviceCameraDao;
import com.jl.modules.sys.dao.QdDeviceIpDao;
import com.jl.modules.sys.dao.QdDeviceOutDao;
import com.jl.modules.sys.dao.SysConfigDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertLinkageEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdAlertService;
import com.jl.modules.sys.service.QdDeviceAlertLinkageService;
import com.jl.modules.sys.service.QdDeviceAlertOutService;
import com.jl.modules.sys.service.QdDeviceCameraService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdWorkOrderService;
import com.jl.modules.utils.Aes;
import com.jl.modules.utils.GetAlarmI18nData;
import com.jl.modules.utils.OpenConfigUtils;
import com.jl.modules.utils.UploadImages;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service("qdDeviceAlertOutService")
public class QdDeviceAlertOutServiceImpl extends ServiceImpl<QdDeviceAlertOutDao, QdDeviceAlertOutEntity> implements QdDeviceAlertOutService {
    /** AES key of the devices' open_config */
    @Value("${jldyx.openConfig.aesKey}")
    private String openConfigAesKey;
    @Resource
    private QdDeviceAlertOutDao qdDeviceAlertOutDao;
    @Resource
    private QdDeviceOutDao qdDeviceOutDao;
    @Autowired
    private QdAlertService qdAlertService;
    @Autowired
    private SendNotifyService sendNotifyService;
    @Autowired
    private QdWorkOrderService qdWorkOrderService;
    /**
     * Injected as a lazy proxy, so the linkage service bean is resolved on first use rather than
     * while this bean is being built.
     */
    @Autowired
    @Lazy
    private QdDeviceAlertLinkageService qdDeviceAlertLinkageService;
    @Autowired
    private NettyUtils nettyUtils;
    @Autowired
    private QdDeviceService qdDeviceService;
    @Autowired
    private QdDeviceCameraDao qdDeviceCameraDao;
    @Autowired
    private QdDeviceIpDao qdDeviceIpDao;
    @Autowired
    private SysConfigDao sysConfigDao;
    @Autowired
    private QdDeviceCameraService qdDeviceCameraService;
    @Autowired
    private RedisUtils redisUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        // The device filter is applied only when a device id is given. Rows sort by type, then by
        // channel number: "warnno * 1" makes the database compare the stored string as a number,
        // so channel 10 sorts after 2 rather than between 1 and 2.
        Page<QdDeviceAlertOutEntity> page = this.selectPage(new Query<QdDeviceAlertOutEntity>(dto).getPage(),
                new EntityWrapper<QdDeviceAlertOutEntity>()
                        .eq(dto.getDeviceId() != null, "device_id", dto.getDeviceId())
                        .orderBy("type").orderBy("warnno * 1"));

        // Names are rewritten only in the returned page and are not saved. A blank name becomes a
        // label built from the type (1 gives the input wording, any other type the output wording)
        // and the channel number; a stored name is passed through the alarm i18n lookup.
        for (QdDeviceAlertOutEntity entity : page.getRecords()) {
            if (StringUtils.isBlank(entity.getName())) {
                String alertType = entity.getType() == 1 ? I18nUtil.getMessage("device.alert.out.in") : I18nUtil.getMessage("device.alert.out.out");
                entity.setName(I18nUtil.getMessage("device.alert.out.name", alertType, entity.getWarnno()));
            } else {
                entity.setName(GetAlarmI18nData.getI18nByAlertOutName(entity.getName()));
            }
        }

        return new PageUtils(page);
    }

    @Override
    public void deviceWarnOut(String data, QdDeviceEntity deviceEntity) {
        // Devices with no warn-out count are ignored entirely, so no rows are created and no
        // alerts are raised for them.
        if (deviceEntity.getWarnOutCount() == null) {
            return;
        }

        int index = 12;
        // From character 12 the frame holds a two-byte length counted in bytes, so it is doubled
        // to get hex characters. For example, "0012" gives 18 bytes, which is 36 characters.
        int len = Integer.parseInt(data.substring(index, index + 4), 16) * 2; // 结果要乘以2，因为返回的是字节数，每个字节用2个十六进制的字符表示
        index = index + 4;

        List<QdDeviceAlertOutEntity> alertOuts = new ArrayList<>();

        // Each channel takes three bytes, that is six hex characters: channel number, switch value
        // and alarm state, one byte each. The 36 characters in the example give 6 channels, and
        // any leftover characters that do not fill a whole entry are ignored.
        int count = len / 6;
        for (int i = 0; i < count; i++) {
            QdDeviceAlertOutEntity alertOut = new QdDeviceAlertOutEntity();

            // 通道号
            alertOut.setWarnno(String.valueOf(Integer.parseInt(data.substring(index, index + 2), 16)));
            index = index + 2;

            // 开关量
            alertOut.setSwitchs(String.valueOf(Integer.parseInt(data.substring(index, index + 2), 16)));
            index = index + 2;

            // 报警状态
            alertOut.setState(Integer.parseInt(data.substring(index, index + 2), 16));
            index = index + 2;

            alertOuts.add(alertOut);
        }

        // Only input rows are compared against the frame; output rows are created once below and
        // are otherwise left alone here.
        List<QdDeviceAlertOutEntity> deviceAlertOutEntityList = qdDeviceAlertOutDao
                .selectList(new EntityWrapper<QdDeviceAlertOutEntity>()
                        .eq("device_id", deviceEntity.getDeviceId())
                        .eq("type", 1));

        // 如果该设备门磁数据为空，则初始化门磁
        if (CollectionUtils.isEmpty(deviceAlertOutEntityList)) {
            // On first contact every parsed input is inserted, followed by warnPutCount output
            // rows numbered from 1. The method then returns, so a channel that is already alarmed
            // in this first frame raises no alert.
            for (QdDeviceAlertOutEntity alertOut : alertOuts) {
                QdDeviceAlertOutEntity entity = initDeviceAlertOutEntity(alertOut, deviceEntity);
                qdDeviceAlertOutDao.insert(entity);
            }

            for (int i = 0; i < deviceEntity.getWarnPutCount(); i++) {
                qdDeviceAlertOutDao.insert(initDeviceAlertOutOutputEntity(String.valueOf(i + 1), deviceEntity));
            }

            return;
        }

        // A flag is kept for each parsed channel. It is set when the channel's scan starts and
        // cleared once a stored row with the same channel number has been handled, so any channel
        // still flagged after the loop has no stored row and is inserted below.
        boolean[] pending = new boolean[alertOuts.size()];

        //遍历所有的门磁
        for (int m = 0; m < alertOuts.size(); m++) {
            pending[m] = true;
            QdDeviceAlertOutEntity currentAlertOut = alertOuts.get(m);

            // 遍历数据库取出来的门磁
            for (QdDeviceAlertOutEntity alertOut : deviceAlertOutEntityList) {
                // 如果门磁的通道号相同
                if (currentAlertOut.getWarnno().equals(alertOut.getWarnno())) {
                    // Open alerts (status 1) of the door-contact alert type for this stored row
                    // are fetched before branching, because the normal path closes them and the
                    // alarm path uses them to decide whether a new alert is needed.
                    List<QdAlertEntity> alertEntityList = qdAlertService.selectList(new EntityWrapper<QdAlertEntity>()
                            .eq("alert_type", 2)
                            .eq("alert_id", alertOut.getId())
                            .eq("device_id", deviceEntity.getDeviceId())
                            .eq("status", 1));

                    //门磁恢复正常
                    //如果门磁不是报警状态或开关量不为1，则说明门磁正常
                    if (currentAlertOut.getState() != 1 || !currentAlertOut.getSwitchs().equals("1")) {
                        // 查询门磁联动
                        List<QdDeviceAlertLinkageEntity> list = qdDeviceAlertLinkageService.selectList(new EntityWrapper<QdDeviceAlertLinkageEntity>()
                                .eq("device_id", alertOut.getDeviceId())
                                .eq("alert_type", 2)
                                .eq("alert_id", alertOut.getId()));

                        // Each linkage rule of this input is replayed with the opposite operation:
                        // operation type 1 is handed over as 2, and 2 as 1.
                        if (!CollectionUtils.isEmpty(list)) {
                            for (int j = 0; j < list.size(); j++) {
                                // 报警输出联动
                                if (list.get(j).getLinkageType() == 2) {
                                    List<QdDeviceAlertOutEntity> outEntityList = this.selectList(
                                            new EntityWrapper<QdDeviceAlertOutEntity>()
                                                    .eq("id", list.get(j).getLinkageId()));
                                    // A rule whose target output row no longer exists is skipped.
                                    if (CollectionUtils.isEmpty(outEntityList)) {
                                        continue;
                                    }

                                    if (list.get(j).getOperationType() == 1) {
                                        qdDeviceAlertLinkageService.deviceAlertInLinkageOut(list.get(j), 2, 0);
                                    }

                                    if (list.get(j).getOperationType() == 2) {
                                        qdDeviceAlertLinkageService.deviceAlertInLinkageOut(list.get(j), 1, 0);
                                    }
                                }

                                // 开关量输出联动
                                if (list.get(j).getLinkageType() == 1) {
                                    // For a switch-output rule the reverse call is made only when
                                    // the output's current status equals the rule's operation
                                    // type, so an output that is already in the other state is
                                    // left untouched.
                                    QdDeviceOutEntity deviceOutEntity = qdDeviceOutDao.selectById(list.get(j).getLinkageId());

                                    if (deviceOutEntity == null) {
                                        continue;
                                    }

                                    if (list.get(j).getOperationType() == 1 && deviceOutEntity.getStatus() == 1) {
                                        qdDeviceAlertLinkageService.deviceAlertInLinkageIn(deviceOutEntity, list.get(j), 2);
                                    }

                                    if (list.get(j).getOperationType() == 2 && deviceOutEntity.getStatus() == 2) {
                                        qdDeviceAlertLinkageService.deviceAlertInLinkageIn(deviceOutEntity, list.get(j), 1);
                                    }
                                }
                            }
                        }

                        // 数据库里该门磁有未处理报警则将其完成，并删除工单
                        if (!CollectionUtils.isEmpty(alertEntityList)) {
                            // Only the first open alert is closed, by setting status 2 and a
                            // dispose time, and only its work order is removed.
                            alertEntityList.get(0).setStatus(2);
                            alertEntityList.get(0).setDisposeTime(new Date());
                            qdAlertService.updateById(alertEntityList.get(0));

                            qdWorkOrderService.deleteOrder(alertEntityList.get(0).getId());
                        }

                        // 状态不相等或报警开关不一致则更新数据库数据
                        if (!currentAlertOut.getState().equals(alertOut.getState()) || !currentAlertOut.getSwitchs().equals(alertOut.getSwitchs())) {
                            alertOut.setState(currentAlertOut.getState());
                            alertOut.setSwitchs(currentAlertOut.getSwitchs());
                            qdDeviceAlertOutDao.updateById(alertOut);
                        }

                        // Here the scan of stored rows continues rather than breaking, so every
                        // stored row carrying the same channel number is handled; the alarm path
                        // below stops at the first match.
                        pending[m] = false;
                        continue;
                    }

                    // 门磁报警，通道1时按配置拍照
                    if ("1".equals(currentAlertOut.getWarnno())) {
                        // Only channel 1 triggers photos, and only when the device has an open
                        // config. The HTTP snapshot also needs the overview shotPhoto flag, while
                        // the SDK capture of the linked cameras runs whenever a config exists.
                        JSONObject config = qdDeviceService.getOpenConfigBySN(deviceEntity.getSerialNumber());
                        if (config != null) {
                            if (config.getJSONObject("overview").getBooleanValue("shotPhoto")) {
                                openDoorCamera(deviceEntity);
                            }
                            cameraImage(deviceEntity.getDeviceId());
                        }
                    }

                    // 数据库里该门磁没有未处理报警
                    if (CollectionUtils.isEmpty(alertEntityList)) {
                        // A new alert is raised only when none is open. It is pushed to the popup
                        // list and used for notification and for a work order keyed by the channel
                        // number. While an alert stays open, later alarm frames only sync the row.
                        qdAlertService.deleteAlert();

                        QdAlertEntity entity = alertByDeviceAlertOutEntity(alertOut, deviceEntity);
                        qdAlertService.insert(entity);
                        QdAlertController.setPopupList(entity);

                        // 发送通知信息
                        sendNotifyService.sendNotify(deviceEntity, entity, Integer.parseInt(currentAlertOut.getWarnno()), 2);

                        // 生成工单
                        qdWorkOrderService.generateOrder(2, Integer.parseInt(currentAlertOut.getWarnno()), entity);

                        // State 1 is set before the linkage call, so the row handed to the linkage
                        // already carries the alarm state; the switch is then copied and the row
                        // saved once.
                        alertOut.setState(1);

                        // 执行门磁联动
                        qdDeviceAlertLinkageService.deviceAlertOutLinkage(alertOut, 2);

                        alertOut.setSwitchs(currentAlertOut.getSwitchs());

                        qdDeviceAlertOutDao.updateById(alertOut);

                        pending[m] = false;
                    } else {
                        // 状态不相等或报警开关不一致则更新数据库数据
                        if (!currentAlertOut.getState().equals(alertOut.getState()) || !currentAlertOut.getSwitchs().equals(alertOut.getSwitchs())) {
                            alertOut.setState(currentAlertOut.getState());
                            alertOut.setSwitchs(currentAlertOut.getSwitchs());
                            qdDeviceAlertOutDao.updateById(alertOut);
                        }

                        pending[m] = false;
                    }

                    // The alarm paths stop at the first stored row with a matching channel number.
                    break;
                }
            }
        }

        // Flagged channels are inserted as new input rows. If such a channel arrives alarmed, only
        // an alert row is created, with no popup, notification, work order or linkage.
        for (int i = 0; i < pending.length; i++) {
            if (!pending[i]) {
                continue;
            }

            // initDeviceAlertOutEntity fills in and returns the same parsed object, so the check
            // below still reads the frame's state and switch.
            QdDeviceAlertOutEntity entity = initDeviceAlertOutEntity(alertOuts.get(i), deviceEntity);

            qdDeviceAlertOutDao.insert(entity);

            if (entity.getState() == 1 && entity.getSwitchs().equals("1")) {
                //先删除报警数据
                qdAlertService.deleteAlert();
                QdAlertEntity alertEntity = alertByDeviceAlertOutEntity(entity, deviceEntity);
                qdAlertService.insert(alertEntity);
            }
        }
    }

    /**
     * 初始化门磁信息
     * @param alertOut 门磁信息
     * @param deviceEntity 设备实体
     * @return 门磁信息
     */
    public QdDeviceAlertOutEntity initDeviceAlertOutEntity(QdDeviceAlertOutEntity alertOut, QdDeviceEntity deviceEntity) {
        // 默认类型为输入(1) 值为开关量(1) 门磁报警短信通知关闭 门磁报警邮件通知关闭 不生成工单
        alertOut.setDeviceId(deviceEntity.getDeviceId()); // 设备id
        // The channel number, switch and state from the frame are kept; only the device link, the
        // defaults and possibly the name are filled in.
        alertOut.setSerialNumber(deviceEntity.getSerialNumber()); // 设备序列号
        alertOut.setType(1); // 输入
        alertOut.setValue("1"); // 值（开关量）
        alertOut.setAlertSms(false); // 短信通知
        alertOut.setAlertEmail(false); // 邮箱通知
        alertOut.setGenerateOrder(false); // 工单
        alertOut.setGenerateDelayTime(0); // 工单延时
        alertOut.setCreateTime(new Date()); // 创建时间

        // 配置信息为空则返回
        JSONObject config = qdDeviceService.getOpenConfigBySN(deviceEntity.getSerialNumber());
        // The name stays unset when there is no config, no input names, or no name for this
        // channel; queryPage then shows a generated label instead.
        if (config == null) {
            return alertOut;
        }

        // 从配置中取门磁名称名称
        List<Map<String, String>> alertOutNameList = OpenConfigUtils.getAlertOutNameList(config, "input");

        // 门磁名称名称为空则返回
        if (alertOutNameList.isEmpty()) {
            return alertOut;
        }

        // 根据门磁名称名称列表及门磁通道号获取门磁名称
        String alertOutName = OpenConfigUtils.getAlertOutNameByListAndWarnno(alertOutNameList, alertOut.getWarnno());

        // 门磁名称不为空则赋值
        if (StringUtils.isNotBlank(alertOutName)) {
            alertOut.setName(alertOutName);
        }

        return alertOut;
    }

    /**
     * 初始化输出信息
     *
     * @return 输出信息
     */
    public QdDeviceAlertOutEntity initDeviceAlertOutOutputEntity(String warnno, QdDeviceEntity deviceEntity) {
        // Output rows are created as a fresh object with the given channel number, switch "1" and
        // state 0, and are not taken from any frame.
        QdDeviceAlertOutEntity entity = new QdDeviceAlertOutEntity();

        // 默认类型为输出(2) 值为开关量(1) 默认为开关量(1) 门磁状态为常开(0) 门磁报警短信通知关闭 门磁报警邮件通知关闭 不生成工单
        entity.setType(2); // 输出
        entity.setValue("1"); // 值（开关量）
        entity.setWarnno(warnno); // 通道
        entity.setSwitchs("1"); // 开关量
        entity.setState(0); // 门磁状态
        entity.setAlertSms(false); // 短信通知
        entity.setAlertEmail(false); // 邮箱通知
        entity.setGenerateOrder(false); // 工单
        entity.setGenerateDelayTime(0); // 工单延时
        entity.setCreateTime(new Date()); // 创建时间
        entity.setDeviceId(deviceEntity.getDeviceId()); // 设备id
        entity.setSerialNumber(deviceEntity.getSerialNumber()); // 设备序列号

        // 配置信息为空则返回
        JSONObject config = qdDeviceService.getOpenConfigBySN(deviceEntity.getSerialNumber());
        if (config == null) {
            return entity;
        }

        // 从配置中取输出名称名称
        List<Map<String, String>> alertOutNameList = OpenConfigUtils.getAlertOutNameList(config, "output");

        // 门磁名称名称为空则返回
        if (alertOutNameList.isEmpty()) {
            return entity;
        }

        // 根据输出名称名称列表及输出通道号获取输出名称
        String alertOutName = OpenConfigUtils.getAlertOutNameByListAndWarnno(alertOutNameList, warnno);

        // 输出名称不为空则赋值
        if (StringUtils.isNotBlank(alertOutName)) {
            entity.setName(alertOutName);
        }

        return entity;
    }

    /**
     * 通过设备门磁信息获取警告信息
     * @param deviceAlertOutEntity 报警输出
     * @param deviceEntity 设备信息
     * @return 告警实体
     */
    public QdAlertEntity alertByDeviceAlertOutEntity(QdDeviceAlertOutEntity deviceAlertOutEntity, QdDeviceEntity deviceEntity) {
        // The alert references the channel row's id as alertId with status 1, which is exactly
        // what deviceWarnOut searches for when deciding whether an alert is open or must be
        // closed.
        QdAlertEntity alert = new QdAlertEntity();
        alert.setDeviceId(deviceEntity.getDeviceId());
        alert.setDeviceSn(deviceEntity.getSerialNumber());
        alert.setAlertType(2);// 门磁报警
        alert.setAlertId(deviceAlertOutEntity.getId());
        alert.setStatus(1);// 未处理
        alert.setCreateTime(new Date());
        return alert;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean initAlertOutNameByConfig(List<Long> ids, String config) {
        try {
            // The config arrives as a hex string that is decrypted with the injected key and then
            // parsed as JSON. Any failure while decrypting, parsing or updating is caught and
            // printed, and the method returns false.
            JSONObject configJson = JSONObject.parseObject(Aes.aesDecrypt(Aes.hexStr2ByteArr(config), openConfigAesKey));

            // 从配置中取输入名称
            List<Map<String, String>> alertOutNameListInput = OpenConfigUtils.getAlertOutNameList(configJson, "input");
            // 输入名称不为空则赋值
            if (!alertOutNameListInput.isEmpty()) {
                for (Long deviceId : ids) {
                    // 获取输入数据库
                    List<QdDeviceAlertOutEntity> alertOutList = this.selectList(new EntityWrapper<QdDeviceAlertOutEntity>()
                            .eq("device_id", deviceId)
                            .eq("type", 1));

                    // 输入数据库不为空则赋值
                    if (!alertOutList.isEmpty()) {
                        for (QdDeviceAlertOutEntity alertOut : alertOutList) {
                            // 根据输入名称名称和输入通道号获取输入名称
                            String alertOutName = OpenConfigUtils.getAlertOutNameByListAndWarnno(alertOutNameListInput, alertOut.getWarnno());

                            // 输入名称不为空则赋值
                            if (StringUtils.isNotBlank(alertOutName)) {
                                alertOut.setName(alertOutName);
                            }
                        }
                        // 保存输入数据
                        this.updateBatchById(alertOutList);
                    }
                }
            }

            // 从配置中取输出名称
            List<Map<String, String>> alertOutNameListOutput = OpenConfigUtils.getAlertOutNameList(configJson, "output");
            // 输出名称不为空则赋值
            if (!alertOutNameListOutput.isEmpty()) {
                for (Long deviceId : ids) {
                    // 获取输出数据库
                    List<QdDeviceAlertOutEntity> alertOutList = this.selectList(new EntityWrapper<QdDeviceAlertOutEntity>()
                            .eq("device_id", deviceId)
                            .eq("type", 2));

                    // 输出数据库不为空则赋值
                    if (!alertOutList.isEmpty()) {
                        for (QdDeviceAlertOutEntity alertOut : alertOutList) {
                            // 根据输出名称名称和输出通道号获取输出名称
                            String alertOutName = OpenConfigUtils.getAlertOutNameByListAndWarnno(alertOutNameListOutput, alertOut.getWarnno());

                            // 输出名称不为空则赋值
                            if (StringUtils.isNotBlank(alertOutName)) {
                                alertOut.setName(alertOutName);
                            }
                        }
                        // 保存输出数据
                        this.updateBatchById(alertOutList);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean nettyUpdateAlertOutSwitch(String deviceNo, int type, String number, int statics) {
        String data;
        String code;

        // The type picks a fixed command prefix together with the reply code that
        // sendCommandAndCheck expects; any type other than 1 to 4 returns false without sending
        // anything.
        if (type == 1) {
            data = "FE44000700000002";
            code = "44";
        } else if (type == 2) {
            data = "FE4A000700000002";
            code = "4A";
        } else if (type == 3) {
            data = "FE45000700000002";
            code = "45";
        } else if (type == 4) {
            data = "FE47000700000002";
            code = "47";
        } else {
            return false;
        }

        // The channel number and the target state are appended as hex. A non-numeric number string
        // throws NumberFormatException before anything is sent.
        data = data + ConvertCode.decimal2fitHex(Integer.valueOf(number)) + ConvertCode.decimal2fitHex(Integer.valueOf(statics));

        return this.nettyUtils.sendCommandAndCheck(data, deviceNo, code);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean setNotifySwitchByAlert(Long id, Integer type, boolean status) {
        QdDeviceAlertOutEntity entity = this.selectById(id);

        // Type 1 toggles SMS, 2 email and 3 work-order generation; any other type returns false
        // without writing.
        if (type == 1) {
            entity.setAlertSms(status);
            return this.updateById(entity);
        }

        if (type == 2) {
            entity.setAlertEmail(status);
            return this.updateById(entity);
        }

        if (type == 3) {
            entity.setGenerateOrder(status);
            return this.updateById(entity);
        }

        return false;
    }
    /**
     * Cameras of the device whose doorImage flag is 1 are captured through the SDK.
     */
    private void cameraImage(Long deviceId){
        List<QdDeviceCameraEntity> list = this.qdDeviceCameraDao.selectList(new EntityWrapper<QdDeviceCameraEntity>().eq("device_id", deviceId));
        for (QdDeviceCameraEntity entity : list) {
            if (entity.getDoorImage() == 1) {
                // The login handle is looked up by camera IP; a camera without an entry is skipped.
                Object handle = HcNetInit.getMap().get(entity.getIp());
                if (handle == null) {
                    continue;
                }
                // The stored handle is turned into an int login id through its string form.
                int logId = Integer.parseInt(handle + "");
                HcNetInit.captureJPEGPicture(logId, 1);
            }
        }
    }

    public void openDoorCamera(QdDeviceEntity deviceEntity){
        // The counter is read before the download, and it is written only after the download
        // succeeds.
        String count = this.redisUtils.get(RedisKeys.getShotPhotoCount(deviceEntity.getSerialNumber()));

        try {
            // 获取设备对应的IP
            List<QdDeviceIpEntity> ipEntity = this.qdDeviceIpDao.selectList(new EntityWrapper<QdDeviceIpEntity>().eq("device_id", deviceEntity.getDeviceId()));

            // 文件路径
            String filename = System.getProperty("user.dir") + "/upload/photo/" + deviceEntity.getSerialNumber() + "/" + DateUtils.format(new Date()) + "/" + DateUtils.format(new Date(), "yyyyMMddHHmmsss") + ".jpg";
            // 拍照连接
            String url = "http://" + ipEntity.get(0).getIp() + "/p.jpeg";

            // 下载设备图片并保存到文件
            UploadImages.writeImageToDisk(url,filename);

            // A netty photograph is requested on the first call and then on every fourth. Tracing
            // the counter: empty leads to a photo and 1, then 1, 2 and 3 step to 2, 3 and 4, and
            // at 4 the next call takes a photo and resets to 1.
            if(count == null){
                this.qdDeviceCameraService.nettyPhotograph(deviceEntity.getSerialNumber());
                this.redisUtils.set(RedisKeys.getShotPhotoCount(deviceEntity.getSerialNumber()),1);
            } else {
                Integer num = Integer.parseInt(count);
                // 计数超过3次时重新拍照并重置计数
                if (num > 3 ) {
                    this.qdDeviceCameraService.nettyPhotograph(deviceEntity.getSerialNumber());
                    this.redisUtils.set(RedisKeys.getShotPhotoCount(deviceEntity.getSerialNumber()),1);
                } else {
                    this.redisUtils.set(RedisKeys.getShotPhotoCount(deviceEntity.getSerialNumber()),num+1);
                }
            }
        }
        catch (Exception e){
            // Any failure is reported only on the console, for example no IP record, a failed
            // download or a non-numeric counter. The counter is not updated in that case, and
            // nothing is passed back to the caller.
            System.out.println("开箱拍照失败-this!");
        }
    }
}
