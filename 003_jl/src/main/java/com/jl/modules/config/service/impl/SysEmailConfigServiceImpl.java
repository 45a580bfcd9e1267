/*
 * Serves the email configuration rows. Listing returns every row with the password blanked. Saving
 * updates a row and refreshes the Redis copy under sys:config:email. getConfig reads that Redis
 * key first and, on a miss, loads the first database row and caches it, so it depends on
 * saveEmailConfig to keep the cache current.
 */
package com.jl.modules.config.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.config.dao.SysEmailConfigDao;
import com.jl.modules.config.entity.SysEmailConfigEntity;
import com.jl.modules.config.service.SysEmailConfigService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysEmailConfigService")
public class SysEmailConfigServiceImpl extends ServiceImpl<SysEmailConfigDao, SysEmailConfigEntity> implements SysEmailConfigService {
    private static final Logger log = LoggerFactory.getLogger(SysEmailConfigServiceImpl.class);

    @Resource
    private RedisUtils redisUtils;

    @Override
    public List<SysEmailConfigEntity> getEmailConfig() {
        List<SysEmailConfigEntity> sysEmailConfigEntities = this.selectList(null);
        // The password is cleared on the entities loaded by this query; nothing here writes them
        // back, so the stored rows keep their password.
        sysEmailConfigEntities.forEach(e -> e.setEmailPassword(""));

        return sysEmailConfigEntities;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveEmailConfig(SysEmailConfigEntity sysEmailConfigEntity) {
        sysEmailConfigEntity.setUpdateTime(new Date());
        if (this.updateById(sysEmailConfigEntity)) {
            // The row is reloaded by id after the update and that copy is cached, so Redis holds
            // the stored row rather than the caller's object.
            redisUtils.set("sys:config:email", this.selectById(sysEmailConfigEntity.getId()));
            return true;
        }
        return false;
    }

    @Override
    public SysEmailConfigEntity getConfig() {
        try {
            // 优先从redis中拿。
            SysEmailConfigEntity result;
            // On a miss the first row of the list is the configuration; an empty table makes
            // get(0) throw, and the catch turns that into null.
            if (!redisUtils.hasKey("sys:config:email")) {
                List<SysEmailConfigEntity> sysEmailConfigEntities = this.selectList(null);
                redisUtils.set("sys:config:email", sysEmailConfigEntities.get(0));
                result = sysEmailConfigEntities.get(0);
            } else {
                String jsonStr = redisUtils.get("sys:config:email");
                result = JSON.parseObject(jsonStr, SysEmailConfigEntity.class);
            }

            return result;
        } catch (Exception e) {
            // Any failure from Redis, the database or JSON parsing yields null, so callers must
            // handle a null configuration.
            return null;
        }
    }
}
