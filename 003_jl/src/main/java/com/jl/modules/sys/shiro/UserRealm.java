/*
 * Authenticates users by username and gives Shiro their permission strings. Login looks the user
 * up, rejects unknown or disabled accounts, and hands the stored hash and salt to the parent
 * realm. The parent checks the submitted password with the SHA-256 matcher that the setter
 * override installs. The user entity returned at login becomes the primary principal, and
 * authorization reads it back to choose the permission source: user id 1 gets every permission
 * known to the menu tables, and any other user gets the permissions of their role.
 */
package com.jl.modules.sys.shiro;

import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.config.dao.SysMenuConfigDao;
import com.jl.modules.config.entity.SysMenuConfigEntity;
import com.jl.modules.device.dao.SysMenuDeviceDao;
import com.jl.modules.device.entity.SysMenuDeviceEntity;
import com.jl.modules.sys.dao.SysUserDao;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysRoleMenuService;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.LockedAccountException;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UnknownAccountException;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authc.credential.CredentialsMatcher;
import org.apache.shiro.authc.credential.HashedCredentialsMatcher;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.util.ByteSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 认证
 *
 */
@Component
public class UserRealm extends AuthorizingRealm {
    @Autowired
    private SysUserDao sysUserDao;
    @Autowired
    private SysMenuConfigDao sysMenuConfigDao;
    @Autowired
    private SysMenuDeviceDao sysMenuDeviceDao;
    @Autowired
    private SysRoleMenuService sysRoleMenuService;

    //授权(验证权限时调用)
    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        // The cast holds because doGetAuthenticationInfo stores the SysUserEntity itself as the
        // principal.
        SysUserEntity user = (SysUserEntity) principals.getPrimaryPrincipal();
        Long userId = user.getUserId();

        //系统管理员，拥有最高权限
        Set<String> permsSet = new HashSet<>();
        // Id 1 gets the full administrator set without any role lookup.
        if (userId == 1) {
            permsSet.addAll(sysRoleMenuService.queryAllPermissions());

            // Config and device menu rows can hold several comma-separated permissions in one
            // perms value. For example "cfg:list,cfg:save" adds two strings. Collecting into sets
            // first drops repeated perms values.
            Set<String> configMenuSets = sysMenuConfigDao.selectList(null).stream().map(SysMenuConfigEntity::getPerms).collect(Collectors.toSet());
            Set<String> deviceMenuSets = sysMenuDeviceDao.selectList(null).stream().map(SysMenuDeviceEntity::getPerms).collect(Collectors.toSet());
            for (String str : configMenuSets) {
                // StringUtils.isNotBlank is false for null and for whitespace-only values, so rows
                // without permissions add nothing.
                if (StringUtils.isNotBlank(str)) {
                    Collections.addAll(permsSet, str.split(","));
                }
            }
            for (String str : deviceMenuSets) {
                if (StringUtils.isNotBlank(str)) {
                    Collections.addAll(permsSet, str.split(","));
                }
            }

        } else {
            // Permissions of the user's role are gathered for the system, config and device menu
            // types and merged into one set, so a string found under several types appears once.
            permsSet.addAll(sysRoleMenuService.queryPermissionsByRoleId(user.getRoleId(), Constant.MenuType.SYSTEM.getValue()));
            permsSet.addAll(sysRoleMenuService.queryPermissionsByRoleId(user.getRoleId(), Constant.MenuType.CONFIG.getValue()));
            permsSet.addAll(sysRoleMenuService.queryPermissionsByRoleId(user.getRoleId(), Constant.MenuType.DEVICE.getValue()));
        }

        SimpleAuthorizationInfo info = new SimpleAuthorizationInfo();
        // Shiro checks each requested permission against this set.
        info.setStringPermissions(permsSet);
        return info;
    }

    //认证(登录时访问)
    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken authcToken) throws AuthenticationException {
        UsernamePasswordToken token = (UsernamePasswordToken) authcToken;

        //查询用户信息
        SysUserEntity user = new SysUserEntity();
        user.setUsername(token.getUsername());
        // The query uses an entity that holds only the submitted username.
        user = sysUserDao.selectOne(user);

        //账号不存在
        if (user == null) {
            // Unknown usernames are rejected before any password check; the message text is
            // resolved from the i18n key.
            throw new UnknownAccountException(I18nUtil.getMessage("error.login.4"));
        }

        //账号锁定
        if (user.getStatus() == 0) {
            // Status 0 marks a disabled account, which is refused even when the password would
            // match.
            throw new LockedAccountException(I18nUtil.getMessage("error.login.5"));
        }

        //交给AuthenticatingRealm使用CredentialsMatcher进行密码匹配
        return new SimpleAuthenticationInfo(user, user.getPassword(), ByteSource.Util.bytes(user.getSalt()), getName());
    }

    /**
     * Ignores whatever matcher is injected and installs SHA-256 with 16 hash iterations. A stored
     * password therefore only matches if it was hashed with the user's salt, the same algorithm
     * and the same iteration count; otherwise no login succeeds.
     */
    @Override
    public void setCredentialsMatcher(CredentialsMatcher credentialsMatcher) {
        HashedCredentialsMatcher shaCredentialsMatcher = new HashedCredentialsMatcher();
        shaCredentialsMatcher.setHashAlgorithmName("SHA-256");
        shaCredentialsMatcher.setHashIterations(16);
        super.setCredentialsMatcher(shaCredentialsMatcher);
    }

}
