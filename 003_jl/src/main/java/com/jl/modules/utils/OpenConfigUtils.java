package com.jl.modules.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Alarm input/output channel names from a device's open_config.
 * <p>
 * Names live under "alertOutName": per direction as {"input": {"1": "name"}, "output": {...}},
 * or, as in BasicOpenConfigUtil, flat {"1": "name", ...}, which names the inputs.
 */
public class OpenConfigUtils {

    public static final String WARNNO = "warnno";
    public static final String NAME = "name";

    /**
     * One {warnno, name} map per named channel of the given direction ("input" or "output");
     * empty when the config names none.
     */
    public static List<Map<String, String>> getAlertOutNameList(JSONObject config, String type) {
        List<Map<String, String>> list = new ArrayList<>();
        if (config == null) {
            return list;
        }
        JSONObject names = config.getJSONObject("alertOutName");
        if (names == null) {
            return list;
        }
        Object section = names.get(type);
        // Keys are stored as strings. List order follows the map's iteration, not the channel
        // numbers.
        if (section instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) section).entrySet()) {
                list.add(entry(String.valueOf(e.getKey()), e.getValue()));
            }
        } else if (section == null && "input".equals(type)) {
            // Flat entries name the inputs.
            for (Map.Entry<String, Object> e : names.entrySet()) {
                // Skips nested maps such as an "output" section, so they are not taken as channel
                // names.
                if (!(e.getValue() instanceof Map)) {
                    list.add(entry(e.getKey(), e.getValue()));
                }
            }
        }
        return list;
    }

    /**
     * The name for the channel number, or null.
     */
    public static String getAlertOutNameByListAndWarnno(List<Map<String, String>> list, String warnno) {
        if (list == null || warnno == null) {
            return null;
        }
        for (Map<String, String> m : list) {
            // Matched as strings, so "1" matches "1" but not "01". The first match wins.
            if (warnno.equals(m.get(WARNNO))) {
                return m.get(NAME);
            }
        }
        return null;
    }

    private static Map<String, String> entry(String warnno, Object name) {
        Map<String, String> m = new HashMap<>();
        m.put(WARNNO, warnno);
        // A missing name stays null rather than becoming the text "null".
        m.put(NAME, name == null ? null : String.valueOf(name));
        return m;
    }
}
