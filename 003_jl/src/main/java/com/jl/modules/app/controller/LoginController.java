/*
 * Handles app login and logout with tokens stored in Redis. Login checks the account and the MD5
 * of the password, then stores the account, with its password cleared, under a random UUID token
 * with an expiry. That token is returned to the client. Logout gets the current token from
 * AppAuthFilter and deletes the matching Redis key, so later lookups of that token find nothing.
 */
package com.jl.modules.app.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.filter.AppAuthFilter;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.MD5;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.app.entity.dto.LoginDTO;
import com.jl.modules.app.entity.vo.LoginVo;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.service.QdAccountService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequiredArgsConstructor
@RequestMapping("/app")
public class LoginController {
    /**
     * Read from the jldyx.appTokenTimeOut property, then multiplied by 60 when the token is
     * stored.
     */
    @Value("${jldyx.appTokenTimeOut}")
    private int APP_TOKEN_TIMEOUT;
    private final QdAccountService qdAccountService;
    private final RedisUtils redisUtils;

    @Log(moduleType = LogModuleType.SYSTEM, title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.LOGIN, operatorType = LogOperatorType.MOBILE)
    @PostMapping("/login")
    public R login(@RequestBody LoginDTO loginDTO){
        // Blank account and blank password each return their own validation message with code 500,
        // before any database lookup.
        if(StringUtils.isBlank(loginDTO.getAccount())){
            return R.error(500, I18nUtil.getMessage("validate.error.1"));
        }
        if(StringUtils.isBlank(loginDTO.getPassword())){
            return R.error(500, I18nUtil.getMessage("validate.error.2"));
        }
        // Accounts are looked up by an exact match on the account column.
        QdAccountEntity qdAccountEntity = qdAccountService.selectOne(new EntityWrapper<QdAccountEntity>().eq("account", loginDTO.getAccount()));
        if(qdAccountEntity==null){
            // An unknown account and a wrong password return the same error.login.1 message, so
            // the response does not show which check failed.
            return R.error(500,I18nUtil.getMessage("error.login.1"));
        }
        // The stored password is compared as the MD5 digest of the submitted password.
        String setPasswordMd5 = MD5.MD5Encode(loginDTO.getPassword());
        if(!setPasswordMd5.equals(qdAccountEntity.getPassword())){
            return R.error(500,I18nUtil.getMessage("error.login.1"));
        }
        // The password is cleared before caching and before returning, so neither the Redis entry
        // nor the response holds it.
        qdAccountEntity.setPassword(null);
        String token = UUID.randomUUID().toString();
        // The key comes from RedisKeys for this token, and the expiry is the configured value
        // times 60 as a long; a setting of 30 gives 1800.
        redisUtils.set(RedisKeys.getAppAuthTokenKey(token),qdAccountEntity,APP_TOKEN_TIMEOUT*60L);

        LoginVo loginVo = new LoginVo();
        loginVo.setAccount(qdAccountEntity);
        loginVo.setToken(token);
        return R.ok().put("data",loginVo);
    }

    /**
     * Removes only the Redis entry for the caller's token.
     */
    @GetMapping("/logout")
    public R logout(){
        String token = AppAuthFilter.getToken();
        redisUtils.delete(RedisKeys.getAppAuthTokenKey(token));
        return R.ok();
    }
}
