package com.jl.modules.job.task;

import com.jl.common.utils.ConfigConstant;
import com.jl.modules.job.entity.ExpiredTaskEntity;
import com.jl.modules.sys.service.SysConfigService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * Licence / expiry check. The licence key format (sys_config SYS_LIFE_KEY) is not part of this
 * code, so no key can be read: the check stays in force and the service counts as stopped at
 * ConfigConstant.SERVICE_STOP_TIME.
 */
@Component
public class ExpiredTask {

    private static final String SYS_LIFE_KEY = "SYS_LIFE_KEY";

    @Autowired
    private SysConfigService sysConfigService;

    /**
     * True unless the stored key is readable and not expired.
     */
    public boolean isExpired() {
        ExpiredTaskEntity stored = getExpiredTask(sysConfigService.getValue(SYS_LIFE_KEY));
        // A key that cannot be read counts as expired; a readable key counts as expired only when
        // it is both enabled and expired.
        return stored == null || (stored.isEnable() && stored.isExpired());
    }

    /**
     * The stored key's terms; with no readable key: enabled, expired, built and ending at
     * SERVICE_STOP_TIME.
     */
    public ExpiredTaskEntity getExpiredTask() {
        ExpiredTaskEntity stored = getExpiredTask(sysConfigService.getValue(SYS_LIFE_KEY));
        if (stored != null) {
            return stored;
        }
        // Both dates are SERVICE_STOP_TIME in the server's default time zone; build keeps the same
        // epoch milliseconds.
        LocalDateTime stop = LocalDateTime.ofInstant(Instant.ofEpochMilli(ConfigConstant.SERVICE_STOP_TIME), ZoneId.systemDefault());
        ExpiredTaskEntity entity = new ExpiredTaskEntity();
        entity.setEnable(true);
        entity.setExpired(true);
        entity.setBuild(ConfigConstant.SERVICE_STOP_TIME);
        entity.setHour(0);
        entity.setBuildDate(stop);
        entity.setEndDate(stop);
        return entity;
    }

    /**
     * The terms of a key. No key format is known, so every key is unreadable: null.
     */
    public ExpiredTaskEntity getExpiredTask(String key) {
        // isExpired and getExpiredTask() both treat this null as expired, so changing it changes
        // both.
        return null;
    }
}
