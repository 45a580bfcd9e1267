/*
 * Serves user accounts. It resolves a user's menu ids through their single role. It lists users,
 * paged or in full, and fills each one with its role, department and device group names while
 * clearing password and salt. It creates and updates users with a salted SHA-256 password and
 * changes passwords by compare-and-set. It also returns all emails and issues SMS login codes.
 * insertDetails is the shared enrichment step used by both queryPage and queryAllUser. Login codes
 * are stored in Redis under LOGIN_CODE_ plus the phone number, and sending is handed to
 * NotifyQueue.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.annotation.DataFilter;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.PhoneCodeVer;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.config.dao.SysDeviceGroupDao;
import com.jl.modules.config.entity.SysDeviceGroupEntity;
import com.jl.modules.notify.config.NotifyDelayed;
import com.jl.modules.notify.config.NotifyQueue;
import com.jl.modules.sys.dao.SysDeptDao;
import com.jl.modules.sys.dao.SysRoleDao;
import com.jl.modules.sys.dao.SysRoleMenuDao;
import com.jl.modules.sys.dao.SysUserDao;
import com.jl.modules.sys.entity.SysDeptEntity;
import com.jl.modules.sys.entity.SysRoleEntity;
import com.jl.modules.sys.entity.SysRoleMenuEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.SysUserService;
import com.jl.modules.sys.shiro.ShiroUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysUserService")
public class SysUserServiceImpl extends ServiceImpl<SysUserDao, SysUserEntity> implements SysUserService {
    @Autowired
    private SysUserDao sysUserDao;
    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private NotifyQueue notifyQueue;
    @Resource
    private SysRoleDao sysRoleDao;
    @Resource
    private SysDeptDao sysDeptDao;
    @Resource
    private SysRoleMenuDao sysRoleMenuDao;
    @Resource
    private SysDeviceGroupDao sysDeviceGroupDao;

    @Override
    public List<Long> queryAllMenuId(Long userId, Integer menuType) {

        SysUserEntity user = this.selectById(userId);
        // An unknown user id yields an empty list rather than null.
        if (user == null) {
            return new ArrayList<>();
        }

        // A user carries one roleId, so their menus are exactly that role's links of the requested
        // menu type.
        List<SysRoleMenuEntity> roleMenu = sysRoleMenuDao.selectList(new EntityWrapper<SysRoleMenuEntity>().eq("role_id", user.getRoleId()).eq("menu_type",menuType));

        if (!roleMenu.isEmpty()) {
            return roleMenu.stream().map(SysRoleMenuEntity::getMenuId).collect(Collectors.toList());
        }
        return new ArrayList<>();
    }

    @Override
    @DataFilter(subDept = true, user = false)
    public PageUtils queryPage(Map<String, Object> params) {
        String username = (String)params.get("username");

        // The username like is skipped when blank, and the raw sql_filter fragment from params is
        // appended only when that key is present.
        Page<SysUserEntity> page = this.selectPage(
            new Query<SysUserEntity>(params).getPage(),
            new EntityWrapper<SysUserEntity>()
                .like(StringUtils.isNotBlank(username),"username", username)
                .addFilterIfNeed(params.get("sql_filter") != null, (String)params.get("sql_filter"))
        );
        // Records are enriched in place before being wrapped, so the page sent out never carries
        // password or salt.
        insertDetails(page.getRecords());
        return new PageUtils(page);
    }

    /**
     * Uses three batch lookups (roles, departments, device groups) whatever the list size, then
     * joins them in memory through id-keyed maps. Distinct ids come from the Sets, so ten users
     * sharing role 2 cause one role fetch. The entities passed in are changed in place.
     */
    public void insertDetails(List<SysUserEntity> originalList){
        if (originalList == null || originalList.isEmpty()){
            return ;
        }

        Set<Long> roleIds = originalList.stream().map(SysUserEntity::getRoleId).collect(Collectors.toSet());
        List<SysRoleEntity> roleList = sysRoleDao.selectBatchIds(roleIds);
        Map<Long, SysRoleEntity> roleMap = roleList.stream().collect(Collectors.toMap(SysRoleEntity::getRoleId, sysRoleEntity -> sysRoleEntity));

        Set<Long> deptIds = originalList.stream().map(SysUserEntity::getDeptId).collect(Collectors.toSet());
        List<SysDeptEntity> deptList = sysDeptDao.selectBatchIds(deptIds);
        Map<Long, SysDeptEntity> deptMap = deptList.stream().collect(Collectors.toMap(SysDeptEntity::getDeptId, sysDeptEntity -> sysDeptEntity));

        Set<Long> deviceGroupIds = originalList.stream().map(SysUserEntity::getDeviceGroupId).collect(Collectors.toSet());
        List<SysDeviceGroupEntity> deviceGroupList = sysDeviceGroupDao.selectBatchIds(deviceGroupIds);
        Map<Long, SysDeviceGroupEntity> deviceGroupMap = deviceGroupList.stream().collect(Collectors.toMap(SysDeviceGroupEntity::getId, sysDeviceGroupEntity -> sysDeviceGroupEntity));

        for (SysUserEntity sysUserEntity : originalList){
            // Clears the secret fields on the caller's objects themselves, so anyone holding these
            // entities afterwards sees them as null.
            sysUserEntity.setPassword(null);
            sysUserEntity.setSalt(null);
            SysDeptEntity dept = deptMap.get(sysUserEntity.getDeptId());
            // Each name is set only when its lookup matched; a user whose department, role or
            // group was not found keeps the name field unset.
            if (dept != null){
                sysUserEntity.setDeptName(dept.getName());
            }
            SysRoleEntity role = roleMap.get(sysUserEntity.getRoleId());
            if (role != null){
                sysUserEntity.setRoleName(role.getRoleName());
            }
            SysDeviceGroupEntity deviceGroup = deviceGroupMap.get(sysUserEntity.getDeviceGroupId());
            if (deviceGroup != null){
                sysUserEntity.setDeviceGroupName(deviceGroup.getName());
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(SysUserEntity user) {
        // Every new user gets their own 20-character alphanumeric salt, stored beside the hash so
        // that later updates can rehash with it.
        String salt = RandomStringUtils.randomAlphanumeric(20);
        user.setSalt(salt);
        user.setPassword(ShiroUtils.sha256(user.getPassword(), user.getSalt()));
        user.setCreateTime(new Date());
        this.insert(user);
    }

    @Override
    public List<Long> getMenuIdList(Long userId,Integer menuType) {
        return baseMapper.getMenuIdList(userId,menuType);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysUserEntity user) {
        // A blank password becomes null so that updateById, which skips null fields, leaves the
        // stored hash unchanged.
        if (StringUtils.isBlank(user.getPassword())) {
            user.setPassword(null);
        } else {
            // The new password is hashed with the user's existing salt, so the salt never changes
            // on update; an unknown user id returns without writing anything.
            SysUserEntity originalUser = this.selectById(user.getUserId());
            if (originalUser == null) {
                return ;
            }
            user.setPassword(ShiroUtils.sha256(user.getPassword(), originalUser.getSalt()));
        }
        this.updateById(user);
    }

    @Override
    public boolean updatePassword(Long userId, String password, String newPassword) {
        // Works as a compare-and-set: the row changes only when both user_id and the stored
        // password column match, and false means nothing was updated. Both arguments are compared
        // and written as given, so they must already be in stored hashed form.
        SysUserEntity userEntity = new SysUserEntity();
        userEntity.setPassword(newPassword);
        return this.update(userEntity,
                new EntityWrapper<SysUserEntity>().eq("user_id", userId).eq("password", password));
    }

    @Override
    public List<String> queryAllEmail() {
        return sysUserDao.queryAllEmail();
    }

    @Override
    public R sendSms(String phone, String captcha) {
        String kaptcha = ShiroUtils.getKaptcha("KAPTCHA_SESSION_KEY");
        // The image captcha held in the session is checked, ignoring case, before any code is
        // generated or sent.
        if(!captcha.equalsIgnoreCase(kaptcha)){
            return R.error(I18nUtil.getMessage("error.login.6"));
        }
        // 获取验证码
        String code = PhoneCodeVer.getSixCode();
        // 验证码有效期 300 秒
        redisUtils.set("LOGIN_CODE_"+phone,code,300L);
        // The notification parameters are the code and the fixed value 5, sent to a single
        // recipient, the given phone.
        String[] p = {code,String.valueOf(5)};
        NotifyDelayed notifyDelayed = new NotifyDelayed(1, Collections.singletonList(phone), 3, p);
        // 放入队列进行验证码发送
        boolean b = notifyQueue.addTask(notifyDelayed);
        // The code is already stored in Redis even when queueing fails and an error is returned.
        if(b){
            return R.ok();
        }
        return R.error(I18nUtil.getMessage("sms.send.failed"));
    }

    @Override
    public List<SysUserEntity> queryAllUser() {
        // A null wrapper loads every user, and all of them are enriched the same way queryPage
        // enriches one page.
        List<SysUserEntity> sysUserEntities = this.selectList(null);
        insertDetails(sysUserEntities);
        return sysUserEntities;
    }

}
