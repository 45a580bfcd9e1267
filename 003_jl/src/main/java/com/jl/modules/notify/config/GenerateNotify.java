/*
 * Builds localized notification texts for alerts and work orders from device, IP, alert,
 * work-order and account entities. Each public method first sets the thread's Spring locale to the
 * system locale from QdAboutService, so every later I18nUtil lookup resolves in that language.
 * Alert descriptions come from GetAlarmI18nData and fall back to the send.notify.4 message. Blank
 * IPs or addresses fall back to fixed messages. The SMS methods return positional String arrays,
 * and the email methods return a title or a multi-line body.
 */
package com.jl.modules.notify.config;

import com.jl.common.utils.I18nUtil;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdWorkOrderEntity;
import com.jl.modules.sys.service.QdAboutService;
import com.jl.modules.utils.GetAlarmI18nData;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Component;

/**
 * 生成消息
 */
@Component
public class GenerateNotify {

    @Autowired
    private GetAlarmI18nData getAlarmI18nData;

    @Autowired
    private QdAboutService qdAboutService;

    /**
     * SimpleDateFormat keeps mutable state, so this shared instance is used only through
     * formatDate, which locks on it.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String formatDate(Date date) {
        synchronized (simpleDateFormat) {
            return simpleDateFormat.format(date);
        }
    }

    public String[] getAlertSmsNotify(
            QdDeviceEntity device, QdAlertEntity alert, QdDeviceIpEntity ip) {
        // LocaleContextHolder is bound to the thread, so this locale stays set on the calling
        // thread after the method returns.
        LocaleContextHolder.setLocale(qdAboutService.getSystemLocale());

        String serialNumber = device.getSerialNumber();
        String ipAddress = StringUtils.isNotBlank(ip.getIp()) ? ip.getIp() : I18nUtil.getMessage("send.notify.2");
        String address = StringUtils.isNotBlank(device.getAddress()) ? device.getAddress() : I18nUtil.getMessage("send.notify.3");

        //获取告警国际化,替换告警描述
        String describe = I18nUtil.getMessage("send.notify.4");
        // formAlert gets a one-element list; if it yields nothing, the default description above
        // is kept.
        List<QdAlertEntity> qdAlertEntities = getAlarmI18nData.formAlert(Collections.singletonList(alert));
        if (!qdAlertEntities.isEmpty()) {
            describe = qdAlertEntities.get(0).getDescribe();
        }

        String date = formatDate(alert.getCreateTime());

        // Callers depend on this position order: serial number, IP, address, description, then
        // alert creation time.
        return new String[]{serialNumber, ipAddress, address, describe, date};
    }

    /**
     * 告警邮件标题
     */
    public String getAlertEmailTitle() {
        LocaleContextHolder.setLocale(qdAboutService.getSystemLocale());
        return I18nUtil.getMessage("send.notify.1");
    }

    public String getAlertEmailNotify(QdDeviceEntity device, QdAlertEntity alert, QdDeviceIpEntity ip) {
        LocaleContextHolder.setLocale(qdAboutService.getSystemLocale());

        StringBuilder builder = new StringBuilder();

        //获取告警国际化,替换告警描述
        String describe = I18nUtil.getMessage("send.notify.4");
        List<QdAlertEntity> qdAlertEntities = getAlarmI18nData.formAlert(Collections.singletonList(alert));
        if (!qdAlertEntities.isEmpty()) {
            describe = qdAlertEntities.get(0).getDescribe();
        }

        // Each line of the body is a localized label, a colon and a value, with the description in
        // brackets on top. A blank address falls back to send.notify.9 here, while the SMS array
        // uses send.notify.3.
        builder.append("【").append(describe).append("】").append("\n")
                .append(I18nUtil.getMessage("send.notify.5")).append(": ").append(device.getSerialNumber()).append("\n")
                .append(I18nUtil.getMessage("send.notify.6")).append(": ")
                .append(StringUtils.isNotBlank(ip.getIp()) ? ip.getIp() : I18nUtil.getMessage("send.notify.2"))
                .append("\n")
                .append(I18nUtil.getMessage("send.notify.7")).append(": ")
                .append(StringUtils.isNotBlank(device.getAddress()) ? device.getAddress() : I18nUtil.getMessage("send.notify.9"))
                .append("\n")
                .append(I18nUtil.getMessage("send.notify.8")).append(": ").append(formatDate(alert.getCreateTime()));
        return builder.toString();
    }

    public String[] getWorkOrderSms(QdWorkOrderEntity workOrder, QdAlertEntity alert, QdDeviceEntity device, QdAccountEntity account) {
        LocaleContextHolder.setLocale(qdAboutService.getSystemLocale());

        // This uses the single-entity formAlert, so its description is taken directly, without the
        // empty-result fallback of the alert methods.
        QdAlertEntity qdAlertEntity = getAlarmI18nData.formAlert(alert);

        // The array has eight positions: current time, order number, device serial, alert
        // description, address or fallback, account name, the send.notify.10 message, and
        // work-order creation time.
        return new String[]{
                formatDate(new Date()),
                workOrder.getOrderNo(),
                device.getSerialNumber(),
                qdAlertEntity.getDescribe(),
                StringUtils.isNotBlank(device.getAddress())?device.getAddress():I18nUtil.getMessage("send.notify.9"),
                account.getName(),
                I18nUtil.getMessage("send.notify.10"),
                formatDate(workOrder.getCreateTime())
        };
    }
}
