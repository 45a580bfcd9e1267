/*
 * Maintains the list of alert recipients, where each row points either to a back-office user
 * (user_type 1, SysUserService) or to an app account (user_type 2, QdAccountService). Listing
 * fills name, phone and email for each row from the matching source. The "not in" lists page the
 * users or accounts whose ids are not yet recorded for that type. New rows start with both
 * switches off and are toggled per channel later. Deleting recipients also removes their links in
 * the notify-person table, and deleteByUser maps user ids to recipient ids before reusing that
 * path.
 */
package com.jl.modules.config.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.modules.config.dao.QdAlertPersonDao;
import com.jl.modules.config.entity.QdAlertPersonEntity;
import com.jl.modules.config.entity.QdNotifyPersonEntity;
import com.jl.modules.config.service.QdAlertPersonService;
import com.jl.modules.config.service.QdNotifyPersonService;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.QdAccountService;
import com.jl.modules.sys.service.SysUserService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 告警人员对应服务层实现
 */
@Service("qdAlertPersonService")
public class QdAlertPersonServiceImpl extends ServiceImpl<QdAlertPersonDao, QdAlertPersonEntity> implements QdAlertPersonService {

    /**
     * Source of contact details for recipients with user_type 1.
     */
    @Autowired
    private SysUserService sysUserService;

    /**
     * Source of contact details for recipients with user_type 2.
     */
    @Autowired
    private QdAccountService qdAccountService;

    //延迟注入，避免循环依赖
    @Lazy
    @Autowired
    private QdNotifyPersonService qdNotifyPersonService;

    @Override
    public PageUtils getPersonList(int page, int limit) {
        // Runs one lookup per row; a user or account that no longer exists comes back null and the
        // getter throws, and other user_type values leave the contact fields unset.
        Page<QdAlertPersonEntity> qdAlertPersonEntityPage = this.selectPage(new Page<>(page, limit));
        qdAlertPersonEntityPage.getRecords().forEach(e -> {
            if (e.getUserType() == 1) {
                SysUserEntity sysUserEntity = sysUserService.selectById(e.getUserId());
                e.setUsername(sysUserEntity.getUsername());
                e.setPhone(sysUserEntity.getMobile());
                e.setEmail(sysUserEntity.getEmail());
            } else if (e.getUserType() == 2) {
                QdAccountEntity qdAccountEntity = qdAccountService.selectById(e.getUserId());
                e.setUsername(qdAccountEntity.getName());
                e.setPhone(qdAccountEntity.getPhone());
                e.setEmail(qdAccountEntity.getEmail());
            }
        });
        return new PageUtils(qdAlertPersonEntityPage);
    }

    @Override
    public PageUtils getNotInPersonList(int page, int limit) {
        // Collects the ids of recipients with user_type 1 so the user page below shows only users
        // that have not been added yet.
        List<QdAlertPersonEntity> qdAlertPersonEntities = this.selectList(new EntityWrapper<QdAlertPersonEntity>().eq("user_type", 1));
        List<Long> collect = qdAlertPersonEntities.stream().map(QdAlertPersonEntity::getUserId).collect(Collectors.toList());
        Page<SysUserEntity> userList = sysUserService.selectPage(new Page<>(page, limit), new EntityWrapper<SysUserEntity>().notIn("user_id", collect));
        return new PageUtils(userList);
    }

    @Override
    public PageUtils getNotInPersonListByApp(int page, int limit) {
        List<QdAlertPersonEntity> qdAlertPersonEntities = this.selectList(new EntityWrapper<QdAlertPersonEntity>().eq("user_type", 2));
        List<Long> collect = qdAlertPersonEntities.stream().map(QdAlertPersonEntity::getUserId).collect(Collectors.toList());
        // Same as the user list, but for app accounts, matched on the account id column.
        Page<QdAccountEntity> userList = qdAccountService.selectPage(new Page<>(page, limit), new EntityWrapper<QdAccountEntity>().notIn("id", collect));
        return new PageUtils(userList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean setNotifySwitchByPerson(long id, int type, boolean status) {
        // Only SMS (1) and email (2) exist at person level; there is no GENERATE_ORDER flag here,
        // and a missing id gives a null entity that throws.
        QdAlertPersonEntity entity = this.selectById(id);
        if (type == 1) {
            entity.setAlertSms(status);
            entity.setUpdateTime(new Date());
            return this.updateById(entity);
        } else if (type == 2) {
            entity.setAlertEmail(status);
            entity.setUpdateTime(new Date());
            return this.updateById(entity);
        }
        return false;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addPerson(Map<String, Object> map) {
        // Expects "ids" to be an ArrayList of strings and "type" to parse as an int; for example
        // ids ["3","8"] with type 2 inserts two rows for app accounts 3 and 8.
        List<?> ids = ((ArrayList<?>) map.get("ids"));
        int type = Integer.parseInt(map.get("type").toString());
        // Existing rows are not checked, so a repeated id adds another row; a failed cast or parse
        // rolls back every insert made so far.
        ids.forEach(e -> {
            QdAlertPersonEntity q = new QdAlertPersonEntity();
            q.setUserId(Long.parseLong((String) e));
            q.setUserType(type);
            q.setAlertSms(false);
            q.setAlertEmail(false);
            q.setCreateTime(new Date());
            this.insert(q);
        });
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByPerson(Long[] ids) {
        // Recipient rows go first, then the links whose person_id is in the same array, in one
        // transaction so that both are removed or neither; the result is true whatever the counts.
        this.deleteBatchIds(Arrays.asList(ids));
        qdNotifyPersonService.delete(new EntityWrapper<QdNotifyPersonEntity>().in("person_id", ids));
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByUser(Long[] userIds, int personType) {
        List<Long> ids = new LinkedList<>();
        for (Long userId : userIds) {
            // Each user id is resolved by user_id and type, and user ids without a recipient row
            // are skipped.
            QdAlertPersonEntity person = this.selectOne(new EntityWrapper<QdAlertPersonEntity>()
                    .eq("user_id", userId).eq("user_type", personType));
            if (person != null) {
                ids.add(person.getId());
            }
        }

        // When no user had a recipient row, nothing is deleted and true is still returned.
        if (!ids.isEmpty()) {
            // This internal call runs within this method's transaction, so the link deletion
            // commits or rolls back together with it.
            return deleteByPerson(ids.toArray(new Long[0]));
        }
        return true;
    }
}
