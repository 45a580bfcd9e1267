/*
 * Serves SMS configuration rows. Listing blanks the key on each row. Saving updates the row and
 * caches the reloaded row under sys:config:sms. getConfig reads Redis first and falls back to the
 * first database row.
 */
package com.jl.modules.config.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.config.dao.SysSmsConfigDao;
import com.jl.modules.config.entity.SysSmsConfigEntity;
import com.jl.modules.config.service.SysSmsConfigService;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysSmsConfigService")
public class SysSmsConfigServiceImpl extends ServiceImpl<SysSmsConfigDao, SysSmsConfigEntity> implements SysSmsConfigService {
    private static final Logger log = LoggerFactory.getLogger(SysSmsConfigServiceImpl.class);

    @Resource
    private RedisUtils redisUtils;

    @Override
    public List<SysSmsConfigEntity> getSmsConfig() {
        List<SysSmsConfigEntity> sysSmsConfigEntities = this.selectList(null);
        // The key is cleared only on the loaded copies returned to the caller.
        sysSmsConfigEntities.forEach(e -> e.setSmsKey(""));
        return sysSmsConfigEntities;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveSmsConfig(SysSmsConfigEntity sysSmsConfigEntity) {
        if (this.updateById(sysSmsConfigEntity)) {
            // Caching the reloaded row keeps getConfig in line with the table after a successful
            // update; a failed update leaves the cache as it was.
            redisUtils.set("sys:config:sms", this.selectById(sysSmsConfigEntity.getId()));
            return true;
        }
        return false;
    }

    /**
     * Null comes only from an empty table on a cache miss; Redis and parse errors are not caught
     * here and reach the caller.
     */
    @Nullable
    @Override
    public SysSmsConfigEntity getConfig() {
        // 优先从redis中拿。
        SysSmsConfigEntity result;
        if (!redisUtils.hasKey("sys:config:sms")) {
            List<SysSmsConfigEntity> sysSmsConfigEntities = this.selectList(null);
            // Nothing is cached when the table is empty, so the next call queries the database
            // again.
            if (sysSmsConfigEntities.isEmpty()) {
                return null;
            }
            redisUtils.set("sys:config:sms", sysSmsConfigEntities.get(0));
            result = sysSmsConfigEntities.get(0);
        } else {
            String jsonStr = redisUtils.get("sys:config:sms");
            // The cached value is read as a JSON string and parsed back into the entity.
            result = JSON.parseObject(jsonStr, SysSmsConfigEntity.class);
        }
        return result;
    }
}
