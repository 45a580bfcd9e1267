/*
 * Manages the link rows that pair a notify_id with an alert person_id. The paging methods first
 * read link rows from this table. They then page the alert-person table by including or excluding
 * those person ids, and pass the page through getTransformPersonList. That method fills username,
 * phone and email from the system-user table (userType 1) or the account table (userType 2). The
 * add methods skip pairs that already exist and batch-insert the rest, returning false when
 * nothing was new. queryNotifyPersonByWarnno turns a notify id into phone numbers or email
 * addresses.
 */
package com.jl.modules.config.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.modules.config.dao.QdNotifyPersonDao;
import com.jl.modules.config.entity.QdAlertPersonEntity;
import com.jl.modules.config.entity.QdNotifyPersonEntity;
import com.jl.modules.config.service.QdAlertPersonService;
import com.jl.modules.config.service.QdNotifyPersonService;
import com.jl.modules.sys.entity.QdAccountEntity;
import com.jl.modules.sys.entity.SysUserEntity;
import com.jl.modules.sys.service.QdAccountService;
import com.jl.modules.sys.service.SysUserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * QdNotifyPerson服务实现类
 */
@Service("qdNotifyPersonService")
public class QdNotifyPersonServiceImpl extends ServiceImpl<QdNotifyPersonDao, QdNotifyPersonEntity> implements QdNotifyPersonService {
    private static final Logger log = LoggerFactory.getLogger(QdNotifyPersonServiceImpl.class);

    @Resource
    private QdAlertPersonService qdAlertPersonService;
    @Resource
    private SysUserService sysUserService;
    @Resource
    private QdAccountService qdAccountService;

    @Override
    public PageUtils getPageByAlert(int notifyId, int page, int limit) {
        // Reads every link for the notify id and uses their person ids as the IN list. When there
        // are none, an empty page is returned without issuing a query that has an empty IN.
        List<QdNotifyPersonEntity> personList = selectList(new EntityWrapper().eq("notify_id", notifyId));
        if (personList.size() > 0) {
            List<Integer> personIds = personList.stream().map(QdNotifyPersonEntity::getPersonId).collect(Collectors.toList());
            // Page and limit apply to the alert persons, not to the link rows, so the total counts
            // distinct persons linked to this notify id.
            Page<QdAlertPersonEntity> qdAlertPersonEntityPage = qdAlertPersonService.selectPage(new Page<>(page, limit), new EntityWrapper().in("id", personIds));
            qdAlertPersonEntityPage.setRecords(getTransformPersonList(qdAlertPersonEntityPage.getRecords()));
            return new PageUtils(qdAlertPersonEntityPage);
        }
        return new PageUtils(new Page<>());
    }

    /**
     * synchronized keeps concurrent calls on this bean from interleaving the existence check with
     * the insert. A notify id is queued only when no (personId, id) row is stored. For example,
     * ids {3,4} with 3 already bound inserts only 4. A value repeated in ids is queued twice,
     * because the check reads only stored rows. Returns false when ids is empty or every id is
     * already bound.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public synchronized boolean setNotifyByPerson(int personId, int[] ids) {
        //校验是否已经绑定
        List<QdNotifyPersonEntity> list = new ArrayList<>();
        for (int id : ids) {
            QdNotifyPersonEntity notifyPerson = selectOne(new EntityWrapper().eq("person_id", personId).eq("notify_id", id));
            if (notifyPerson == null) {
                QdNotifyPersonEntity e = new QdNotifyPersonEntity();
                e.setPersonId(personId);
                e.setNotifyId(id);
                e.setCreateTime(new Date());
                list.add(e);
            }
        }
        if (list.size() == 0) {
            return false;
        }

        return insertBatch(list);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delNotifyByPerson(int personId, int[] ids) {
        // Each pair is deleted on its own. Pairs that do not exist delete nothing, and the method
        // returns true either way.
        for (int id : ids) {
            delete(new EntityWrapper().eq("person_id", personId).eq("notify_id", id));
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean delNotifyByAlert(int notifyId, int[] personIds) {
        // Mirrors delNotifyByPerson, with the notify id fixed and the persons varying; it also
        // always returns true.
        for (int personId : personIds) {
            delete(new EntityWrapper().eq("person_id", personId).eq("notify_id", notifyId));
        }
        return true;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean addNotNotifyPerson(int notifyId, int[] personIds) {
        List<QdNotifyPersonEntity> list = new LinkedList<>();
        for (int personId : personIds) {
            // A count of zero means the pair is absent. This is the same skip rule as
            // setNotifyByPerson, but without the lock.
            if (selectCount(new EntityWrapper().eq("person_id", personId).eq("notify_id", notifyId)) == 0) {
                QdNotifyPersonEntity e = new QdNotifyPersonEntity();
                e.setPersonId(personId);
                e.setNotifyId(notifyId);
                e.setCreateTime(new Date());
                list.add(e);
            }
        }

        if (list.size() == 0) {
            return false;
        }
        return insertBatch(list);
    }

    @Override
    public PageUtils getPersonsByNotNotify(int notifyId, int page, int limit) {
        List<QdNotifyPersonEntity> notifyList = selectList(new EntityWrapper().eq("notify_id", notifyId));
        List<Integer> personIds = notifyList.stream().map(QdNotifyPersonEntity::getPersonId).collect(Collectors.toList());
        // The size check drops the NOT IN clause when the notify id has no links, so every alert
        // person is listed.
        Page<QdAlertPersonEntity> notNotifyPerson = qdAlertPersonService.selectPage(new Page<>(page, limit), new EntityWrapper().notIn(personIds.size() > 0, "id", personIds));
        notNotifyPerson.setRecords(getTransformPersonList(notNotifyPerson.getRecords()));
        return new PageUtils(notNotifyPerson);
    }

    /**
     * notifyType 1 collects the phones of persons with SMS enabled, and notifyType 2 collects the
     * emails of persons with email enabled; any other value yields an empty list. Each contact is
     * looked up in the user table (userType 1) or the account table (userType 2); other user types
     * are skipped. Order follows the alert-person query, and duplicates are kept.
     */
    @Override
    public List<String> queryNotifyPersonByWarnno(Long notifyId, int notifyType) {
        List<QdNotifyPersonEntity> notifyList = selectList(new EntityWrapper().eq("notify_id", notifyId));
        List<String> list = new LinkedList<>();
        if (!notifyList.isEmpty()) {
            List<Integer> personIds = notifyList.stream().map(QdNotifyPersonEntity::getPersonId).collect(Collectors.toList());
            List<QdAlertPersonEntity> personList = qdAlertPersonService.selectList(new EntityWrapper().in("id", personIds));
            personList.forEach(e -> {
                if (notifyType == 1 && e.isAlertSms()) {
                    if (e.getUserType() == 1) {
                        SysUserEntity sysUserEntity = sysUserService.selectById(e.getUserId());
                        list.add(sysUserEntity.getMobile());
                    } else if (e.getUserType() == 2) {
                        QdAccountEntity qdAccountEntity = qdAccountService.selectById(e.getUserId());
                        list.add(qdAccountEntity.getPhone());
                    }
                } else if (notifyType == 2 && e.isAlertEmail()) {
                    if (e.getUserType() == 1) {
                        SysUserEntity sysUserEntity = sysUserService.selectById(e.getUserId());
                        list.add(sysUserEntity.getEmail());
                    } else if (e.getUserType() == 2) {
                        QdAccountEntity qdAccountEntity = qdAccountService.selectById(e.getUserId());
                        list.add(qdAccountEntity.getEmail());
                    }
                }
            });
        }
        return list;
    }

    @Override
    public PageUtils getCopyPersonList(int personId, int page, int limit) {
        // Excludes only the given person, listing the candidates its notify settings could be
        // copied to.
        Page<QdAlertPersonEntity> qdAlertPersonEntityPage = qdAlertPersonService.selectPage(new Page<>(page, limit), new EntityWrapper().notIn("id", personId));
        qdAlertPersonEntityPage.setRecords(getTransformPersonList(qdAlertPersonEntityPage.getRecords()));
        return new PageUtils(qdAlertPersonEntityPage);
    }

    /**
     * Replaces the target persons' notify links with copies of the origin person's links. Returns
     * false without changes when the origin has no links.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean copyPerson(int originId, Integer[] ids) {
        List<QdNotifyPersonEntity> originList = selectList(new EntityWrapper().eq("person_id", originId));
        if (originList.size() == 0) {
            return false;
        }

        // Removes every existing link of the targets. If this deletes no rows, the method returns
        // false and inserts nothing, so targets that had no links yet are not filled.
        boolean deleteFlag = delete(new EntityWrapper().in("person_id", (Object[]) ids));
        if (!deleteFlag) {
            //被复制对象必须具有提醒接口记录
            return false;
        }

        List<QdNotifyPersonEntity> insertList = new LinkedList<>();
        if (originList.size() > 0) {
            Date now = new Date();
            // Builds the cross product of targets and origin links. For example, 2 targets and 3
            // origin links give 6 rows, all sharing one timestamp.
            for (Integer id : ids) {
                for (QdNotifyPersonEntity notify : originList) {
                    QdNotifyPersonEntity insert = new QdNotifyPersonEntity();
                    insert.setNotifyId(notify.getNotifyId());
                    insert.setPersonId(id);
                    insert.setCreateTime(now);
                    insertList.add(insert);
                }
            }
            return insertBatch(insertList);
        }
        return false;
    }

    /**
     * Mutates and returns the same list instance, with one lookup per entry. Entries whose
     * userType is neither 1 nor 2 are left unchanged.
     */
    @Override
    public List<QdAlertPersonEntity> getTransformPersonList(List<QdAlertPersonEntity> list) {
        list.forEach(e -> {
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
        return list;
    }
}
