/*
 * Collects read-only system information for display. Database host, port and name are parsed from
 * the primary datasource URL. Login, map and network settings are read straight from Spring
 * properties. Two rows from the system config table are added, and the cloud client entry has its
 * status message localized. Each method builds a new map per call and keeps no state between
 * calls.
 */
package com.jl.modules.config.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.config.service.SysInfoService;
import com.jl.modules.sys.dao.SysConfigDao;
import com.jl.modules.sys.entity.SysConfigEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service("sysInfoService")
public class SysInfoServiceImpl implements SysInfoService {

    @Autowired
    private Environment environment;
    @Autowired
    private SysConfigDao sysConfigDao;

    @Override
    public Map<String, String> getDbInfo() {
        Map<String, String> map = new HashMap<>();
        // The database type is a fixed string, not read from the connection.
        map.put("dbType", "8.4.2 MySQL Community Server");
        String regex = "//([^:/]+):(\\d+)/([^?]+)";

        Pattern pattern = Pattern.compile(regex);
        try {
            // requireNonNull throws when the URL property is unset, and the catch below fills all
            // three fields with the literal text null; a URL that is set but has a different shape
            // gives unknown instead.
            Matcher matcher = pattern.matcher(Objects.requireNonNull(environment.getProperty("spring.datasource.druid.first.url")));
            if (matcher.find()) {
                map.put("dbHost", matcher.group(1));
                map.put("dbPort", matcher.group(2));
                map.put("dbName", matcher.group(3));
            } else {
                map.put("dbHost", "unknown");
                map.put("dbPort", "unknown");
                map.put("dbName", "unknown");
            }
        } catch (NullPointerException e) {
            map.put("dbHost", "null");
            map.put("dbPort", "null");
            map.put("dbName", "null");
        }

        // The username may be null when the property is absent; HashMap accepts null values.
        map.put("dbUsername", environment.getProperty("spring.datasource.druid.first.username"));

        return map;
    }

    @Override
    public Map<String, String> getLoginInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("loginTimeout", environment.getProperty("jldyx.tokenTimeout"));
        return map;
    }

    @Override
    public Map<String, String> getMapUrlInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("baiduUrl", environment.getProperty("jldyx.map.baidu"));
        map.put("googleUrl", environment.getProperty("jldyx.map.google"));
        return map;
    }

    @Override
    public Map<String, Object> getNetworkInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("udpPort", environment.getProperty("jldyx.selectDevPort"));
        map.put("nettyPort", environment.getProperty("jldyx.nettyPort"));
        map.put("nettyHeart", environment.getProperty("jldyx.deviceOfflineTime"));
        // The whole config entity for this key is stored, or null when no row exists.
        map.put("udpUpdateDevice", sysConfigDao.queryByKey("UDP_UPDATE_DEVICE"));

        SysConfigEntity entity = sysConfigDao.queryByKey("CLOUD_CLIENT_NAME");
        if (entity != null) {
            // The stored value is parsed as JSON and its msg text is replaced by a localized
            // message: cloud.9 when it contains 成功, otherwise cloud.10. The rewritten JSON is set
            // on this entity for the response, and nothing here saves it back.
            JSONObject jsonObject = JSONObject.parseObject(entity.getParamValue());
            String msg = jsonObject.getString("msg");
            if (msg.contains("成功")) {
                jsonObject.put("msg", I18nUtil.getMessage("cloud.9"));
            } else {
                jsonObject.put("msg", I18nUtil.getMessage("cloud.10"));
            }
            entity.setParamValue(jsonObject.toString());
        }
        map.put("cloudClient", entity);
        return map;
    }

}
