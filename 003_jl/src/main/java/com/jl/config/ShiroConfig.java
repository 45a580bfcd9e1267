/*
 * Wires Shiro for the web app. A session manager keeps sessions through the Redis-backed session
 * DAO and carries the id in the JL-Access-Token cookie. The security manager combines that session
 * manager with UserRealm for authentication. That security manager then backs both the URL filter
 * chain and the annotation advisor.
 */
package com.jl.config;

import com.jl.modules.sys.shiro.RedisShiroSessionDAO;
import com.jl.modules.sys.shiro.UserRealm;
import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.spring.LifecycleBeanPostProcessor;
import org.apache.shiro.spring.security.interceptor.AuthorizationAttributeSourceAdvisor;
import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.apache.shiro.web.servlet.SimpleCookie;
import org.apache.shiro.web.session.mgt.DefaultWebSessionManager;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shiro配置：会话保存在Redis，令牌为Cookie JL-Access-Token
 */
@Configuration
public class ShiroConfig {

    @Bean
    public DefaultWebSessionManager sessionManager(RedisShiroSessionDAO sessionDAO,
                                                   @Value("${jldyx.tokenTimeout}") long tokenTimeout) {
        DefaultWebSessionManager sessionManager = new DefaultWebSessionManager();
        sessionManager.setSessionDAO(sessionDAO);
        // tokenTimeout is in seconds, but Shiro wants milliseconds, so 1800 becomes 1,800,000 ms
        // (30 minutes).
        sessionManager.setGlobalSessionTimeout(tokenTimeout * 1000);
        // Sessions are checked on a schedule, and those idle past the timeout are invalidated.
        sessionManager.setSessionValidationSchedulerEnabled(true);
        // Keeps the session id out of URLs, so it only travels in the cookie.
        sessionManager.setSessionIdUrlRewritingEnabled(false);
        // Clients must send the session id back in a cookie with this name, not the default one.
        sessionManager.setSessionIdCookie(new SimpleCookie("JL-Access-Token"));
        return sessionManager;
    }

    @Bean
    public SecurityManager securityManager(UserRealm userRealm, DefaultWebSessionManager sessionManager) {
        DefaultWebSecurityManager securityManager = new DefaultWebSecurityManager();
        securityManager.setRealm(userRealm);
        securityManager.setSessionManager(sessionManager);
        return securityManager;
    }

    @Bean("shiroFilter")
    public ShiroFilterFactoryBean shiroFilter(SecurityManager securityManager) {
        ShiroFilterFactoryBean shiroFilter = new ShiroFilterFactoryBean();
        shiroFilter.setSecurityManager(securityManager);
        // Requests to authc paths without a logged-in session are redirected here.
        shiroFilter.setLoginUrl("/login.html");
        Map<String, String> filterMap = new LinkedHashMap<>();
        // anon paths skip authentication: the app API, captcha, login and SMS, the login page
        // content, maintenance account login and password update, the detail pages and the login
        // page itself.
        filterMap.put("/app/**", "anon");
        filterMap.put("/captcha", "anon");
        filterMap.put("/sys/login", "anon");
        filterMap.put("/sys/sendSms", "anon");
        filterMap.put("/sys/qdabout/getLoginPageContent", "anon");
        filterMap.put("/sys/qdaccount/login", "anon");
        filterMap.put("/sys/qdaccount/updatePassword", "anon");
        filterMap.put("/showDetail/**", "anon");
        filterMap.put("/login.html", "anon");
        // Shiro matches these entries in insertion order and the first match wins, which is why a
        // LinkedHashMap is used. This catch-all must stay last. Any path not listed above needs an
        // authenticated session.
        filterMap.put("/**", "authc");
        shiroFilter.setFilterChainDefinitionMap(filterMap);
        return shiroFilter;
    }

    /**
     * Declared static so this post-processor can be registered early without first creating this
     * configuration class.
     */
    @Bean
    public static LifecycleBeanPostProcessor lifecycleBeanPostProcessor() {
        return new LifecycleBeanPostProcessor();
    }

    /**
     * Lets Shiro annotations on bean methods, such as permission checks, be enforced against this
     * security manager.
     */
    @Bean
    public AuthorizationAttributeSourceAdvisor authorizationAttributeSourceAdvisor(SecurityManager securityManager) {
        AuthorizationAttributeSourceAdvisor advisor = new AuthorizationAttributeSourceAdvisor();
        advisor.setSecurityManager(securityManager);
        return advisor;
    }
}
