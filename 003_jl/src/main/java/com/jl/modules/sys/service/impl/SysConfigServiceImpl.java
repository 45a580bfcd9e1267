/*
 * Stores system parameters as key/value rows and builds grouped settings from them. getValue and
 * setValue are the keyed read and write used by the login and popup settings methods. Login
 * settings are also cached in Redis under sys:config:login: getLoginConfig fills the cache on
 * first read and saveLoginConfig overwrites it. getPublicKey creates a key pair for encrypting a
 * password.
 */
package com.jl.modules.sys.service.impl;

import com.alibaba.druid.filter.config.ConfigTools;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.sys.dao.SysConfigDao;
import com.jl.modules.sys.entity.SysConfigEntity;
import com.jl.modules.sys.service.SysConfigService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysConfigService")
public class SysConfigServiceImpl extends ServiceImpl<SysConfigDao, SysConfigEntity> implements SysConfigService {

    private static final Logger log = LoggerFactory.getLogger(SysConfigServiceImpl.class);
    @Autowired
    private RedisUtils redisUtils;

    @Override
    public void save(SysConfigEntity config) {
        insert(config);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysConfigEntity config) {
        // Writes every column by id, so fields left null on config are written as null.
        updateAllColumnById(config);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateValueByKey(String key, String value) {
        baseMapper.updateValueByKey(key, value);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBatch(Long[] ids) {
        this.deleteBatchIds(Arrays.asList(ids));
    }

    @Override
    public String getValue(String key) {
        SysConfigEntity config = baseMapper.queryByKey(key);
        // Returns null when no row exists for the key.
        return config == null ? null : config.getParamValue();
    }

    @Override
    public void setValue(String key, Object value) {
        // A row for the key must already exist; the value is stored as String.valueOf(value), so
        // null becomes "null".
        SysConfigEntity param_key = this.selectOne(new EntityWrapper<SysConfigEntity>().eq("param_key", key));

        param_key.setParamValue(String.valueOf(value));
        update(param_key);
    }

    @Override
    public Map<String, String> getPublicKey(String password) throws Exception {
        // Druid's genKeyPair returns the private key first and the public key second. The password
        // is encrypted with the private key, and the returned public key can decrypt it.
        String[] arr = ConfigTools.genKeyPair(512);

        Map<String,String> map = new HashMap<>();
        map.put("publicKey",arr[1]);
        map.put("password",ConfigTools.encrypt(arr[0],password));

        return map;
    }

    @Override
    public Map<String, String> getLoginConfig() {
        Map<String, String> map = new HashMap<>();
        // The first read builds the map from five config rows and caches it as JSON; later reads
        // use the cached copy instead of the rows.
        if (!redisUtils.hasKey("sys:config:login")) {
            map.put("openLoginVerify", getValue("LOGIN_VERIFY_OPEN"));
            map.put("openLoginLock", getValue("LOGIN_FAIL_LOCK"));
            map.put("lockCount", getValue("LOGIN_LOCK_COUNT"));
            map.put("lockTimeout", getValue("LOGIN_LOCK_TIMEOUT"));
            map.put("openSmsVerify", getValue("LOGIN_PHONE"));
            String jsonStr = JSON.toJSONString(map);
            redisUtils.set("sys:config:login", jsonStr);
        } else {
            String jsonStr = redisUtils.get("sys:config:login");
            // Parses the cached JSON back into a String map.
            map = JSON.parseObject(jsonStr, new TypeReference<Map<String, String>>(){}, new Feature[0]);
        }
        return map;
    }

    @Override
    public void saveLoginConfig(Map<String, Object> params) {
        // Lock count and timeout are written only when locking is switched on; otherwise the
        // stored values stay. Each flag is normalized: "1" stays "1" and anything else, such as
        // "true", becomes "2".
        if ("1".equals(String.valueOf(params.get("openLoginLock")))) {
            setValue("LOGIN_LOCK_COUNT", String.valueOf(params.get("lockCount")));
            setValue("LOGIN_LOCK_TIMEOUT", String.valueOf(params.get("lockTimeout")));
        }
        setValue("LOGIN_FAIL_LOCK", "1".equals(String.valueOf(params.get("openLoginLock"))) ? "1" : "2");
        setValue("LOGIN_VERIFY_OPEN", "1".equals(String.valueOf(params.get("openLoginVerify"))) ? "1" : "2");
        setValue("LOGIN_PHONE", "1".equals(String.valueOf(params.get("openSmsVerify"))) ? "1" : "2");

        // The cache receives the request parameters as given, so getLoginConfig returns these
        // values rather than the normalized rows.
        redisUtils.set("sys:config:login", JSON.toJSONString(params));
    }


    @Override
    public Map<String, String> getPopupInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("popupStatus", getValue("POPUP_STATUS"));
        map.put("popupTimeout", getValue("POPUP_TIMEOUT"));
        return map;
    }

    @Override
    public void savePopupConfig(Map<String, String> map) {
        // popupStatus "1" is kept and anything else is stored as "2"; the timeout is stored as
        // given.
        setValue("POPUP_STATUS", "1".equals(map.get("popupStatus")) ? "1" : "2" ) ;
        setValue("POPUP_TIMEOUT", map.get("popupTimeout"));
    }


}
