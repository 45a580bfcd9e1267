/*
 * Decides, for an alert, whether SMS and email notifications go out, and delivers them. sendNotify
 * reads the global SMS and EMAIL switches from system config and the per-alert SMS and email
 * flags. It gathers recipients and the device's IP record, then queues one NotifyDelayed task per
 * channel on NotifyQueue instead of sending directly. sendSms and sendEmail do the actual delivery
 * and read their provider settings from the database on every call. sendTestSms and sendTestEmail
 * reach the same paths with fixed content. Lombok's @AllArgsConstructor makes Spring inject every
 * final field through one constructor.
 */
package com.jl.modules.notify;

import cn.hutool.extra.mail.MailAccount;
import cn.hutool.extra.mail.MailException;
import cn.hutool.extra.mail.MailUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.github.qcloudsms.SmsSingleSender;
import com.github.qcloudsms.SmsSingleSenderResult;
import com.github.qcloudsms.httpclient.DefaultHTTPClient;
import com.github.qcloudsms.httpclient.HTTPException;
import com.github.qcloudsms.httpclient.HTTPRequest;
import com.github.qcloudsms.httpclient.HTTPResponse;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.config.dao.QdAlertNotifyDao;
import com.jl.modules.config.dao.QdAlertPersonDao;
import com.jl.modules.config.entity.QdAlertNotifyEntity;
import com.jl.modules.config.entity.SysEmailConfigEntity;
import com.jl.modules.config.entity.SysSmsConfigEntity;
import com.jl.modules.config.service.QdNotifyPersonService;
import com.jl.modules.config.service.SysEmailConfigService;
import com.jl.modules.config.service.SysSmsConfigService;
import com.jl.modules.notify.config.GenerateNotify;
import com.jl.modules.notify.config.NotifyDelayed;
import com.jl.modules.notify.config.NotifyQueue;
import com.jl.modules.sys.dao.QdDeviceAlertOutDao;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.entity.QdAlertEntity;
import com.jl.modules.sys.entity.QdDeviceAlertOutEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.SysConfigService;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

import lombok.AllArgsConstructor;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 发送通知
 */
@Component
@AllArgsConstructor
public class SendNotifyService {

    private static final Logger log = LoggerFactory.getLogger(SendNotifyService.class);

    /**
     * Supplies the global "SMS" and "EMAIL" switches; notification on a channel needs the value
     * "1".
     */
    private final SysConfigService sysConfigService;

    private final QdAlertNotifyDao qdAlertNotifyDao;
    private final QdAlertPersonDao qdAlertPersonDao;
    private final QdNotifyPersonService qdNotifyPersonService;
    private final QdDeviceIpService qdDeviceIpService;
    private final GenerateNotify generateNotify;
    private final SysSmsConfigService sysSmsConfigService;
    private final SysEmailConfigService sysEmailConfigService;
    private final NotifyQueue notifyQueue;
    private final QdDeviceDao qdDeviceDao;
    private final QdDeviceAlertOutDao qdDeviceAlertOutDao;
    /**
     * Read only by sendSms, for the jldyx.sms.url property.
     */
    private final Environment environment;

    /**
     * 发送告警通知
     */
    public void sendNotify(QdDeviceEntity deviceEntity,  QdAlertEntity entity, int warnNo, int type){
        // If no device is passed, it is looked up by the alert's device serial number. If that
        // lookup also fails, the method returns quietly and no notification is queued.
        if(deviceEntity == null){
            deviceEntity = qdDeviceDao.selectByMacNo(entity.getDeviceSn());
            if(deviceEntity == null) return;
        }
        // Any value other than "1", including null, turns the channel off whatever the per-alert
        // flags say.
        String smsFlag = sysConfigService.getValue("SMS");
        String emailFlag = sysConfigService.getValue("EMAIL");

        long notifyId = 0;
        boolean smsState = false;
        boolean emailState = false;

        //进行通知配置查询
        switch (type){
            // Types 1, 3, 4 and 5 read their settings from qd_alert_notify rows matching
            // alert_type = type and alert_id = warnNo. Only the first row is used, and its id
            // becomes notifyId for the recipient lookup.
            case 1:
            case 3:
            case 4:
            case 5:
                List<QdAlertNotifyEntity> entities = qdAlertNotifyDao.selectList(new EntityWrapper()
                        .eq("alert_type", type)
                        .eq("alert_id", warnNo));
                if(entities.isEmpty()) {
                    log.warn("发送通知查询告警类型错误！");
                    return;
                }
                notifyId = entities.get(0).getId();
                smsState = entities.get(0).isAlertSms();
                emailState = entities.get(0).isAlertEmail();
                break;
            // Type 2 reads its flags from the alert-out record with the alert's own id and ignores
            // warnNo. If that record is missing, both flags stay false and nothing is sent;
            // notifyId stays 0.
            case 2:
                QdDeviceAlertOutEntity qdDeviceAlertOutEntity = qdDeviceAlertOutDao.selectById(entity.getAlertId());
                if(qdDeviceAlertOutEntity != null){
                    smsState = qdDeviceAlertOutEntity.isAlertSms();
                    emailState = qdDeviceAlertOutEntity.isAlertEmail();
                }
                break;
            // Unknown types log a warning and return before any recipient or device lookup.
            default:
                log.warn("发送通知查询告警类型错误！");
                return;
        }

        //判断是否发送短信
        if ("1".equals(smsFlag) && smsState) {
            // Despite its name, this list holds SMS recipients. Both lookups pass 1 here and 2 in
            // the email branch: type 2 asks by type alone, and the others ask by the notify id
            // found above.
            List<String> emails;
            if (type == 2) {
                //不定长
                emails = qdAlertPersonDao.queryNotifyPersonByType(1);
            } else {
                emails = qdNotifyPersonService.queryNotifyPersonByWarnno(notifyId, 1);
            }
            if(!emails.isEmpty()){
                // Only the device's first IP record feeds the message. When it has none, a new,
                // unfilled entity is added so that get(0) still works and the message is built
                // from it.
                List<QdDeviceIpEntity> qdDeviceIp = qdDeviceIpService.selectList(new EntityWrapper<QdDeviceIpEntity>().eq("device_id",deviceEntity.getDeviceId()));
                if(qdDeviceIp.isEmpty()){
                    qdDeviceIp.add(new QdDeviceIpEntity());
                }
                // The SMS task is built with 1 in the first position, where the email task below
                // uses 2. Its message comes from generateNotify.getAlertSmsNotify.
                NotifyDelayed taskOne = new NotifyDelayed(1, emails, 1, generateNotify.getAlertSmsNotify(deviceEntity, entity, qdDeviceIp.get(0)));
                notifyQueue.addTask(taskOne);
            }
        }

        //判断是否发送邮件
        if ("1".equals(emailFlag) &&  emailState) {
            List<String> emails;
            if (type == 2) {
                //不定长
                emails = qdAlertPersonDao.queryNotifyPersonByType(2);
            } else {
                emails = qdNotifyPersonService.queryNotifyPersonByWarnno(notifyId, 2);
            }
            if(!emails.isEmpty()){
                List<QdDeviceIpEntity> qdDeviceIp = qdDeviceIpService.selectList(new EntityWrapper<QdDeviceIpEntity>().eq("device_id",deviceEntity.getDeviceId()));
                if(qdDeviceIp.isEmpty()){
                    qdDeviceIp.add(new QdDeviceIpEntity());
                }
                // The email task gets its title from getAlertEmailTitle and its body from
                // getAlertEmailNotify, with the same device and IP inputs as the SMS.
                NotifyDelayed taskOne = new NotifyDelayed(2, emails, generateNotify.getAlertEmailTitle(), generateNotify.getAlertEmailNotify(deviceEntity, entity, qdDeviceIp.get(0)));
                notifyQueue.addTask(taskOne);
            }
        }

    }

    /**
     * synchronized, so calls on this bean send one SMS at a time. type picks the template id: 1
     * uses the alert id, 2 the work-order id and 3 the login id; any other type returns false.
     * data must be a String[], because the cast at the send call fails with an unchecked exception
     * that the catch does not cover.
     */
    public synchronized boolean sendSms(int type, String phone, Object data){
        int _type = 0;
        SysSmsConfigEntity smsConfig = sysSmsConfigService.getConfig();
        if (smsConfig == null) {
            log.error("短信配置为空！");
            return false;
        }
        // The library posts to its provider's fixed address; jldyx.sms.url replaces it.
        String smsUrl = environment.getProperty("jldyx.sms.url");
        SmsSingleSender sender;
        // The app id is parsed as an int, so a non-numeric value throws NumberFormatException. The
        // anonymous client overwrites request.url on every request it makes.
        sender = new SmsSingleSender(Integer.parseInt(smsConfig.getSmsAppid()),smsConfig.getSmsKey(), new DefaultHTTPClient() {
            @Override
            public HTTPResponse fetch(HTTPRequest request) throws IOException, URISyntaxException {
                request.url = smsUrl;
                return super.fetch(request);
            }
        });
        // Template ids are read and parsed from the config on each call, so a config change takes
        // effect on the next send.
        if (type == 1){
            //告警推送
            _type = Integer.parseInt(smsConfig.getSmsAlertId());
        } else if (type == 2){
            //工单通知
            _type = Integer.parseInt(smsConfig.getSmsWorkOrderId());
        } else if (type == 3){
            //验证码登录
            _type = Integer.parseInt(smsConfig.getSmsLoginId());
        } else {
            return false;
        }
        try {
            // Sends with the configured area code and signature; the two trailing library
            // arguments are empty strings.
            SmsSingleSenderResult result = sender.sendWithParam(smsConfig.getSmsAreaCode(),phone,_type,(String[]) data,smsConfig.getSmsSign(),"","");
            // The result's string form is parsed as JSON, and only an errmsg of exactly "OK"
            // counts as sent. A missing errmsg becomes the text "null" and is treated as failure.
            JSONObject jsonObject = (JSONObject) JSONObject.parse(result.toString());
            //判断是否发送成功
            if(String.valueOf(jsonObject.get("errmsg")).equals("OK")){
               return true;
            } else {
                log.error(jsonObject.get("errmsg") + "," + I18nUtil.getMessage("sms.send.failed"));
                return false;
            }
        } catch (HTTPException | IOException e) {
            log.error("短信发送失败！" + e.getMessage());
            return false;
        }
    }

    /**
     * synchronized like sendSms. The checks run in order: config, SMTP host, port, sender address,
     * then username and password only when auth is on. The first gap logs and returns false before
     * any connection is tried.
     */
    public synchronized boolean sendEmail(List<String> recipients, String title, String content){
        SysEmailConfigEntity emailConfig = sysEmailConfigService.getConfig();
        if (emailConfig == null) {
            log.error("邮件配置为空！");
            return false;
        }
        if (StringUtils.isBlank(emailConfig.getEmailSmtpHost())) {
            log.error("【邮件发送失败】未初始化SMTP服务器域名");
            return false;
        }
        if (emailConfig.getEmailSmtpPort() == null) {
            log.error("【邮件发送失败】未初始化SMTP服务器端口");
            return false;
        }
        if (StringUtils.isBlank(emailConfig.getEmailFrom())) {
            log.error("【邮件发送失败】未初始化发件人邮箱");
            return false;
        }
        if (emailConfig.isEnableAuth()) {
            if (StringUtils.isBlank(emailConfig.getEmailUsername())) {
                log.error("【邮件发送失败】未初始化邮箱用户名");
                return false;
            }
            if (StringUtils.isBlank(emailConfig.getEmailPassword())) {
                log.error("【邮件发送失败】未初始化邮箱密码");
                return false;
            }
        }
        try {
            // A new MailAccount is built for each call from the current config. Credentials are
            // set only when auth is enabled, matching the checks above.
            MailAccount account = new MailAccount();
            account.setAuth(emailConfig.isEnableAuth());
            account.setHost(emailConfig.getEmailSmtpHost());
            account.setPort(emailConfig.getEmailSmtpPort());
            account.setFrom(emailConfig.getEmailFrom());
            if (emailConfig.isEnableAuth()) {
                account.setUser(emailConfig.getEmailUsername());
                account.setPass(emailConfig.getEmailPassword());
            }
            account.setSslEnable(emailConfig.isEnableSsl());
            account.setStarttlsEnable(emailConfig.isEnableStarttls());
            // The last argument false sends the content as plain text, not HTML.
            MailUtil.send(account, recipients, title, content, false);
            return true;
        } catch (Exception e) {
            // A MailException whose message contains "error in parsing code" after its first
            // character is reported as a successful send. Every other exception logs and returns
            // false.
            if(e instanceof MailException && e.getMessage().indexOf("error in parsing code") > 0){
                return true;
            }
            log.error("【邮件发送失败】" + e.getMessage());
            return false;
        }
    }


    /**
     * Sends fixed placeholder parameters, five for type 1, eight for type 2 and two for type 3,
     * through sendSms's template choice. Other types return false before the SMS config is read.
     */
    public boolean sendTestSms(int type, String phone){
        String[] testStr;
       if (type == 1){
           testStr = new String[]{"test1","test2","test3","test4","test5"};
       } else if (type == 2){
           testStr = new String[]{"test1","test2","test3","test4","test5","test6","test7","test8"};
       } else if (type == 3){
           testStr = new String[]{"1","2"};
       } else {
           return false;
       }
        return this.sendSms(type,phone,testStr);
    }

    /**
     * Returns false when there is no email config. Otherwise the subject is a localized text plus
     * the username, and the body is a localized text filled with host, port, sender, username and
     * localized open/close labels for auth, SSL and STARTTLS. sendEmail then re-reads the config
     * and sends it.
     */
    public boolean sendTestEmail(List<String> toEmails){
        SysEmailConfigEntity sysEmailConfigEntity = sysEmailConfigService.getConfig();
        if (sysEmailConfigEntity == null) return false;
        // 邮件标题，附带发件人用户名
        String subject = I18nUtil.getMessage("config.center.email.17") + sysEmailConfigEntity.getEmailUsername();
        // 邮件内容
        String text = I18nUtil.getMessage("config.center.email.18",
                new Object[]{sysEmailConfigEntity.getEmailSmtpHost(),
                        sysEmailConfigEntity.getEmailSmtpPort(),
                        sysEmailConfigEntity.getEmailFrom(),
                        sysEmailConfigEntity.getEmailUsername(),
                        sysEmailConfigEntity.isEnableAuth() ? I18nUtil.getMessage("open") : I18nUtil.getMessage("close"),
                        sysEmailConfigEntity.isEnableSsl() ? I18nUtil.getMessage("open") : I18nUtil.getMessage("close"),
                        sysEmailConfigEntity.isEnableStarttls() ? I18nUtil.getMessage("open") : I18nUtil.getMessage("close")});
        return this.sendEmail(toEmails,subject,text);
    }

}
