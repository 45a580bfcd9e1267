/*
 * Builds the default feature configuration as fastjson objects. getBasicAll nests five sections,
 * each produced by its own getter. Each call builds new objects holding only booleans, numbers and
 * strings, so changing a returned object does not affect later calls. Most sections are flat maps
 * of on/off flags; the switch section holds a port count, and the alert-out section maps slot
 * numbers to display names.
 */
package com.jl.modules.utils;

import com.alibaba.fastjson.JSONObject;

public class BasicOpenConfigUtil {

    /**
     * The section keys differ from the getter names: menu flags go under "function" and device
     * settings under "deviceSet".
     */
    public static JSONObject getBasicAll(){
        JSONObject openConfig = new JSONObject();
        openConfig.put("function", getBasicMenu());
        openConfig.put("overview", getBasicOverview());
        openConfig.put("switch", getBasicSwitch());
        openConfig.put("deviceSet", getBasicSetting());
        openConfig.put("alertOutName", getBasicAlertOutName());

        return openConfig;
    }

    /**
     * Menu flags: the overview, control, alert and settings pages are on, along with AC, outputs,
     * alert in/out/linkage, door, fan, position and device info. Network, device-specific
     * monitors, PBX, camera, meter and the advanced port settings are off.
     */
    public static JSONObject getBasicMenu() {
        JSONObject config = new JSONObject();
        config.put("overview", true);
        config.put("control", true);
        config.put("network", false);
        config.put("alert", true);
        config.put("set", true);

        config.put("ac", true);
        config.put("out", true);
        config.put("alertIn", true);
        config.put("alertOut", true);
        config.put("alertLinkage", true);

        config.put("door", true);
        config.put("fan", true);
        config.put("leakage", false);
        config.put("opticalPower", false);

        config.put("air", false);
        config.put("zch", false);
        config.put("hjjc", false);
        config.put("ups", false);
        config.put("electric", false);
        config.put("circuitBreaker", false);
        config.put("thunder", false);
        config.put("smoke", false);
        config.put("soak", false);

        config.put("pbx", false);
        config.put("camera", false);
        config.put("networkFlow", false);
        config.put("meter", false);

        config.put("settings", true);
        config.put("portIsolate", false);
        config.put("protocolPort", false);
        config.put("macBinding", false);
        config.put("queryIPC", false);
        config.put("serialPortSet", false);

        config.put("position", true);
        config.put("deviceAbout", true);

        return config;
    }

    /**
     * Of the device settings, only IP, restart and factory reset are on.
     */
    public static JSONObject getBasicSetting(){
        JSONObject setting = new JSONObject();
        setting.put("ip", true);
        setting.put("temp", false);
        setting.put("humidity", false);
        setting.put("GPRSType", false);
        setting.put("GPS", false);
        setting.put("restart", true);
        setting.put("factoryReset", true);
        setting.put("setSwitchAddress", false);
        return setting;
    }

    /**
     * The overview enables the electricity, temperature/humidity, door and fan cards and disables
     * the rest.
     */
    public static JSONObject getBasicOverview(){
        JSONObject overview = new JSONObject();
        overview.put("electricity", true);
        overview.put("tempHum", true);
        overview.put("door", true);
        overview.put("fan", true);

        overview.put("zch", false);
        overview.put("air", false);
        overview.put("ups", false);
        overview.put("battery", false);
        overview.put("meter", false);
        overview.put("lamp", false);
        overview.put("shotPhoto", false);
        return overview;
    }

    public static JSONObject getBasicSwitch(){
        JSONObject switchJson = new JSONObject();
        // An integer, unlike the boolean flags elsewhere; the default is 8 ports.
        switchJson.put("portNumber", 8);
        return switchJson;
    }

    /**
     * The keys are the strings "1" to "3", so readers must look them up as strings, not numbers.
     */
    public static JSONObject getBasicAlertOutName(){
        JSONObject alertOutName = new JSONObject();
        alertOutName.put("1", "箱门告警");
        alertOutName.put("2", "防雷告警");
        alertOutName.put("3", "水浸告警");
        return alertOutName;
    }
}
