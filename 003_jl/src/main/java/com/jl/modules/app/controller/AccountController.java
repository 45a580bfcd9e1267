/*
 * Lets an app user change their own password. The account is found from the cached token entry,
 * reloaded from the database, and its stored MD5 hash compared with the hash of the old password
 * before the new hash is saved. After a successful update the token entry is deleted, so the same
 * token no longer resolves to an account.
 */
package com.jl.modules.app.controller;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.filter.AppAuthFilter;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.MD5;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.app.entity.dto.UpdatePasswordDTO;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogOperatorType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.service.QdAccountService;

import lombok.AllArgsConstructor;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/account")
@AllArgsConstructor
public class AccountController {
    private final RedisUtils redisUtils;
    private final QdAccountService qdAccountService;
    @Log(moduleType = LogModuleType.SYSTEM, title = LogTitleType.SYS_ACCOUNT, actionType = LogActionType.PASSWORD_UPDATE,operatorType = LogOperatorType.MOBILE)
    @PostMapping("/updatePassword")
    public R updatePassword(@RequestBody UpdatePasswordDTO updatePasswordDTO){
        // Rejects a blank new password, or one that differs from its confirmation, before any
        // Redis or database access. For example, "abc" against "abd" returns a plain error.
        if (StringUtils.isBlank(updatePasswordDTO.getNewPassword()) || !updatePasswordDTO.getNewPassword().equals(updatePasswordDTO.getConfirmPassword())){
            return R.error();
        }
        String token = AppAuthFilter.getToken();
        QdAccountEntity qdAccountEntity =JSONObject.parseObject(redisUtils.get(RedisKeys.getAppAuthTokenKey(token)),QdAccountEntity.class);
        // The cached copy is used only for its id. Reloading means the current stored hash is the
        // one checked, even if the password changed after login.
        qdAccountEntity = qdAccountService.selectById(qdAccountEntity.getId());
        if (!MD5.MD5Encode(updatePasswordDTO.getOldPassword()).equals(qdAccountEntity.getPassword())){
            return R.error(I18nUtil.getMessage("old.pwd.error"));
        }
        qdAccountEntity.setPassword(MD5.MD5Encode(updatePasswordDTO.getNewPassword()));
        if (qdAccountService.updateById(qdAccountEntity)){
            // 修改密码后使当前登录令牌失效
            redisUtils.delete(RedisKeys.getAppAuthTokenKey(token));
            return R.ok();
        }else {
            return R.error(I18nUtil.getMessage("update.failed"));
        }
    }
}
