/*
 * Serves system-wide "about" settings: the interface language, the login page content and a
 * shutdown of user sessions. getSystemLocale reads a language code from Redis, falls back to the
 * first about row and caches its webLang, then maps the code to a Locale. getLoginPageContent sets
 * that locale for the current thread before it looks up the translated labels through I18nUtil.
 * closeWeb walks the active Shiro sessions held by the Redis session DAO and logs out each
 * signed-in user except the one named admin.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.dao.QdAboutDao;
import com.jl.modules.sys.entity.QdAboutEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.QdAboutService;
import com.jl.modules.sys.service.SysConfigService;
import com.jl.modules.sys.shiro.RedisShiroSessionDAO;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.subject.Subject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;

@Service("qdAboutService")
public class QdAboutServiceImpl extends ServiceImpl<QdAboutDao, QdAboutEntity> implements QdAboutService {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private RedisShiroSessionDAO redisShiroSessionDAO;
    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private SysConfigService sysConfigService;

    @Override
    public PageUtils queryPage(Map<String, Object> params) {
        Page<QdAboutEntity> page = this.selectPage(
                new Query<QdAboutEntity>(params).getPage(),
                new EntityWrapper<QdAboutEntity>()
        );

        return new PageUtils(page);
    }

    @Override
    public Locale getSystemLocale() {
        // The code is cached under sys:config:locale only when an about row exists; with no rows,
        // lang stays "0" and every call reads the table again.
        String locale = redisUtils.get("sys:config:locale");
        String lang = "0";
        if(StringUtils.isBlank(locale)) {
            List<QdAboutEntity> abouts = this.selectList(null);
            if(!abouts.isEmpty()) {
                lang = abouts.get(0).getWebLang();
                redisUtils.set("sys:config:locale",lang);
            }
        }else {
            lang = locale;
        }
        // e.g. code "3" gives ru_RU, while "0" and any unlisted code fall through to simplified
        // Chinese.
        switch (lang) {
            case "1": return Locale.US;//英语
            case "2": return new Locale("es", "ES");//西班牙语
            case "3": return new Locale("ru", "RU");//俄罗斯语
            case "4": return new Locale("it", "IT");//意大利语
            case "5": return new Locale("pt", "PT");//葡萄牙语
            case "6": return new Locale("de", "DE");//德语
            case "7": return new Locale("fr", "FR");//法语
            default: return Locale.SIMPLIFIED_CHINESE;//简体中文
        }
    }

    @Override
    public Map<String, String> getLoginPageContent() {
        Locale systemLocale = this.getSystemLocale();
        // The locale goes into Spring's thread-bound LocaleContextHolder before the labels are
        // looked up, and it stays set on this thread after the method returns.
        LocaleContextHolder.setLocale(systemLocale);
        Map<String, String> map = new HashMap<String, String>();
        QdAboutEntity about = this.selectList(null).get(0);
        map.put("pageUrl",about.getLoginPageUrl());
        map.put("logoUrl",about.getLogo());
        map.put("shortName",about.getShortName());
        map.put("hello", I18nUtil.getMessage("hello"));
        // A welcome text stored on the about row takes precedence; only when it is blank is the
        // translated default used.
        map.put("welcome", StringUtils.isBlank(about.getWelcome())?I18nUtil.getMessage("welcome"):about.getWelcome());
        map.put("adminLogin",I18nUtil.getMessage("admin_login"));
        map.put("loginBtn",I18nUtil.getMessage("login.btn"));
        map.put("loginName",I18nUtil.getMessage("login.name"));
        map.put("loginPassword",I18nUtil.getMessage("login.password"));
        map.put("btnCode",I18nUtil.getMessage("login.btn.code"));
        map.put("changeCode",I18nUtil.getMessage("login.code"));
        map.put("phoneNumber",I18nUtil.getMessage("config.center.sms.24"));
        map.put("smsCode",I18nUtil.getMessage("config.sms.code"));
        map.put("sendCode",I18nUtil.getMessage("config.send.code"));
        map.put("locale",systemLocale.toLanguageTag());
        map.put("notEmpty",I18nUtil.getMessage("config.center.not.empty"));
        // LOGIN_PHONE is checked first: "1" there gives "3"; otherwise LOGIN_VERIFY_OPEN "1" gives
        // "2"; else "1". With both enabled the result is "3".
        map.put("loginWay", "1".equals(sysConfigService.getValue("LOGIN_PHONE"))?"3"
            : "1".equals(sysConfigService.getValue("LOGIN_VERIFY_OPEN"))? "2" : "1");
        return map;
    }

    @Override
    public boolean closeWeb() {
        try{
            Collection<Session> activeSessions = redisShiroSessionDAO.getActiveSessions();
            for(Session activeSession : activeSessions){
                // The Subject is bound to the stored session id, so getPrincipal and logout act on
                // that session rather than on the caller's.
                Subject subject = new Subject.Builder().sessionId(activeSession.getId()).buildSubject();
                // Sessions with no principal are skipped, and the principal is cast to
                // SysUserEntity so the user named admin stays logged in.
                if(subject.getPrincipal() != null && !"admin".equals(((SysUserEntity) subject.getPrincipal()).getUsername())){
                    subject.logout();
                    //清除存在redis里面的session
                    redisUtils.delete("user:shiro:session:"+activeSession.getId());
                }
            }
            // Any exception stops the loop and returns false, while the sessions handled before it
            // stay logged out.
            return true;
        }catch (Exception e){
            log.error("关闭站点失败！"+e.getMessage());
            return false;
        }
    }

}
