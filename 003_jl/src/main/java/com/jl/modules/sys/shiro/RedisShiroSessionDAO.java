/*
 * Keeps Shiro sessions in Redis as well as in the in-memory cache that EnterpriseCacheSessionDAO
 * maintains. Create, update and delete each run the parent's cache step first, then write or
 * remove the Redis key "user:shiro:session:" plus the session id. Reads try the local cache and go
 * to Redis only on a miss. Sessions are stored as Java-serialized bytes encoded in Base64, and
 * every write resets the key's expiry.
 */
package com.jl.modules.sys.shiro;

import java.io.Serializable;
import java.util.Base64;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.eis.EnterpriseCacheSessionDAO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.SerializationUtils;

/**
 * Shiro重写 Redis 存储 SessionDao
 * 存入Redis使用
 */
@Component
public class RedisShiroSessionDAO extends EnterpriseCacheSessionDAO {
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;
    /**
     * Lifetime in seconds that every session key gets on each write.
     */
    @Value("${jldyx.tokenTimeout}")
    private int SESSION_TIMEOUT;
    /**
     * 创建session，保存到redis
     */
    @Override
    protected Serializable doCreate(Session session) {
        // The parent assigns the id, which must exist before the Redis key can be built from it.
        Serializable sessionId = super.doCreate(session);
        String key = "user:shiro:session:" + sessionId.toString();
        setShiroSession(key, session);
        return sessionId;
    }

    /**
     * 获取session
     */
    @Override
    protected Session doReadSession(Serializable sessionId) {
        // 先从缓存中获取session，如果没有再去redis中获取
        Session session = super.doReadSession(sessionId);
        // On a local miss the Redis copy is decoded; null from both stores means the session does
        // not exist.
        if (session == null) {
            String key = "user:shiro:session:" + sessionId.toString();
            session = getShiroSession(key);
        }
        return session;
    }

    /**
     * 更新session
     */
    @Override
    protected void doUpdate(Session session) {
        super.doUpdate(session);
        String key = "user:shiro:session:" + session.getId().toString();
        setShiroSession(key, session);
    }

    /**
     * 删除session
     */
    @Override
    protected void doDelete(Session session) {
        super.doDelete(session);
        String key = "user:shiro:session:" + session.getId().toString();
        // After this a read misses both the cache and Redis, so the session id yields null.
        redisTemplate.delete(key);
    }

    /**
     * 从redis中获取session，key为完整的redis键
     */
    private Session getShiroSession(Serializable key) {
        // The value is stored as a Base64 string, so it is cast back to String before decoding.
        String sessionObj = (String) redisTemplate.opsForValue().get(key.toString());
        if (StringUtils.isNotBlank(sessionObj)) {
            // Java serialization keeps the attribute types, such as the principal collection. A
            // value in another form, such as the JSON of an earlier version, counts as no session.
            try {
                return (Session) SerializationUtils.deserialize(Base64.getDecoder().decode(sessionObj));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        // A missing or blank value means no stored session.
        return null;
    }

    /**
     * 将session存入redis
     */
    private void setShiroSession(String key, Session session) {
        // The value key is rebuilt here from the session id, so the key argument only affects the
        // expire call below. Both refer to one entry because every caller passes the same prefix
        // plus id. This first TTL is the session's own timeout in milliseconds.
        redisTemplate.opsForValue().set("user:shiro:session:" + session.getId().toString(), Base64.getEncoder().encodeToString(SerializationUtils.serialize(session)), session.getTimeout(), TimeUnit.MILLISECONDS);
        // This replaces the TTL just set, so the entry ends SESSION_TIMEOUT seconds after its
        // latest write whatever the session timeout is; with 1800, for example, the key lives 30
        // minutes past the last update.
        redisTemplate.expire(key, SESSION_TIMEOUT, TimeUnit.SECONDS);
    }

    /**
     * Lists only sessions in the local cache; sessions present only in Redis are not included.
     */
    @Override
    public Collection<Session> getActiveSessions() {
        return super.getActiveSessions();
    }
}
