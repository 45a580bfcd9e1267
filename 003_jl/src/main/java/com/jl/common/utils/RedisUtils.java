/*
 * Wraps the String/Object RedisTemplate for plain values and lists. Every write goes through
 * toJson: strings and boxed ints, longs, floats, doubles and booleans are stored as their text,
 * and other objects as fastjson JSON. Reads return that text, and get(key, clazz) parses it back
 * with fastjson. Null replies from the template become null, false, 0 or -2, so callers get usable
 * primitives.
 */
package com.jl.common.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis access. Values are stored as strings: strings and numbers as they are, other objects as
 * fastjson JSON, so get() returns the string and callers parse it.
 */
@Component
public class RedisUtils {
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * No expiry.
     */
    public final static long NOT_EXPIRE = -1;

    public void set(String key, Object value, long expire) {
        redisTemplate.opsForValue().set(key, toJson(value));
        // Redis SET discards any earlier TTL, so with NOT_EXPIRE the key ends up with none. Any
        // other expire value is applied in seconds as a second command after the write.
        if (expire != NOT_EXPIRE) {
            redisTemplate.expire(key, expire, TimeUnit.SECONDS);
        }
    }

    public void set(String key, Object value) {
        set(key, value, NOT_EXPIRE);
    }

    public String get(String key) {
        Object value = redisTemplate.opsForValue().get(key);
        return value == null ? null : value.toString();
    }

    public <T> T get(String key, Class<T> clazz) {
        String value = get(key);
        // Stored text is parsed as JSON into clazz. For example, "{\"id\":1}" gives a bean with id
        // 1, and "5" read as Integer gives 5. A missing key gives null.
        return value == null ? null : JSON.parseObject(value, clazz);
    }

    public boolean hasKey(String key) {
        // A null reply from the template counts as false.
        return Boolean.TRUE.equals(redisTemplate.hasKey(key));
    }

    public void delete(String key) {
        redisTemplate.delete(key);
    }

    public Set<String> keys(String pattern) {
        return redisTemplate.keys(pattern);
    }

    /**
     * Deletes every key that starts with prefix.
     */
    public void deleteKeysWithPrefix(String prefix) {
        // The pattern is prefix plus "*", so "user:" matches both "user:1" and "user:" itself. An
        // empty or null result skips the delete call.
        Set<String> keys = redisTemplate.keys(prefix + "*");
        if (keys != null && !keys.isEmpty()) {
            redisTemplate.delete(keys);
        }
    }

    /**
     * Remaining time to live in seconds (-1 no expiry, -2 no key).
     */
    public long getKeyExpire(String key) {
        Long expire = redisTemplate.getExpire(key, TimeUnit.SECONDS);
        // A null reply is reported as -2, the same value as a missing key.
        return expire == null ? -2 : expire;
    }

    /**
     * Appends to the tail of a list.
     */
    public boolean lSet(String key, Object value) {
        redisTemplate.opsForList().rightPush(key, toJson(value));
        // Always returns true. The new list length from the push is discarded.
        return true;
    }

    public Object lGetIndex(String key, long index) {
        // A negative index counts from the tail, so -1 is the last element.
        return redisTemplate.opsForList().index(key, index);
    }

    public long lGetListSize(String key) {
        Long size = redisTemplate.opsForList().size(key);
        return size == null ? 0 : size;
    }

    public Object lLeftPop(String key) {
        return redisTemplate.opsForList().leftPop(key);
    }

    /**
     * Both ends are inclusive: 0 to -1 returns the whole list, and 0 to 1 returns the first two
     * elements.
     */
    public List<Object> lGet(String key, long start, long end) {
        return redisTemplate.opsForList().range(key, start, end);
    }

    private String toJson(Object object) {
        // Only these six types are kept as plain text, so 12 is stored as "12". Any other type,
        // such as a Date or a bean, is written as fastjson JSON.
        if (object instanceof Integer || object instanceof Long || object instanceof Float
                || object instanceof Double || object instanceof Boolean || object instanceof String) {
            return String.valueOf(object);
        }
        return JSON.toJSONString(object);
    }
}
