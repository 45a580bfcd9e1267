/*
 * Declares the alert-recipient operations: paging recipients and the users or app accounts not yet
 * added, adding them, switching SMS or email per recipient, and deleting by recipient id or by
 * user id and type.
 */
package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.utils.PageUtils;
import com.jl.modules.config.entity.QdAlertPersonEntity;

import java.util.Map;

public interface QdAlertPersonService extends IService<QdAlertPersonEntity> {

    PageUtils getPersonList(int page, int limit);

    PageUtils getNotInPersonList(int page, int limit);

    PageUtils getNotInPersonListByApp(int page, int limit);

    boolean setNotifySwitchByPerson(long id, int type, boolean status);

    void addPerson(Map<String, Object> map);

    boolean deleteByPerson(Long[] ids);

    /** 同步用户删除 */
    boolean deleteByUser(Long[] userIds,int userType);
}
