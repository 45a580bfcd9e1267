/*
 * Builds the menu tree shown for one device and returns the device's setting block, both driven by
 * the device's remote open config. getMenuByDeviceId resolves the device and its config, then
 * picks the "function" object or a built-in default. It hands that object to getAllMenuList, which
 * loads top-level rows filtered by isShow and walks catalog entries with getMenuTreeList to attach
 * their filtered children. Each menu's name is swapped for a localized message on the way down.
 * The same function JSON is passed unchanged to every level, so one flag decides a perms key's
 * visibility wherever it appears.
 */
package com.jl.modules.device.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.Constant;
import com.jl.common.utils.I18nUtil;
import com.jl.modules.device.dao.SysMenuDeviceDao;
import com.jl.modules.device.entity.SysMenuDeviceEntity;
import com.jl.modules.device.service.SysMenuDeviceService;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.utils.BasicOpenConfigUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * Spring service bean; the Lombok constructor takes the single final field, so QdDeviceService is
 * injected through the constructor.
 */
@Slf4j
@Service("sysMenuDeviceService")
@AllArgsConstructor
public class SysMenuDeviceServiceImpl extends ServiceImpl<SysMenuDeviceDao, SysMenuDeviceEntity> implements SysMenuDeviceService {

    /**
     * Source of device rows and their open config, looked up either by id or by serial number.
     */
    private final QdDeviceService qdDeviceService;

    /**
     * Returns the children of parentId whose perms key is enabled in functionList, in the order
     * the mapper returns them; an empty or all-false functionList yields an empty list.
     */
    @Override
    public List<SysMenuDeviceEntity> queryListParentId(Long parentId, JSONObject functionList) {
        //获取所有数据
        List<SysMenuDeviceEntity> menuList = queryListParentId(parentId);
        List<SysMenuDeviceEntity> deviceMenu = new LinkedList<>();

        // Each row's perms value must be non-null, because isShow switches on it and a switch on a
        // null String throws NullPointerException.
        for(SysMenuDeviceEntity menu : menuList) {
            if(isShow(menu.getPerms(),functionList)) {
                deviceMenu.add(menu);
            }
        }

        return deviceMenu;
    }

    /**
     * Unfiltered children of parentId straight from the mapper; the filtered overload above builds
     * on it.
     */
    @Override
    public List<SysMenuDeviceEntity> queryListParentId(Long parentId) {
        return baseMapper.queryListParentId(parentId);
    }

    /**
     * 获取所有顶层菜单
     */
    private List<SysMenuDeviceEntity> getAllMenuList(JSONObject functionList) {

        // Parent id 0 marks top-level rows, and they are filtered by the same flags as their
        // children.
        List<SysMenuDeviceEntity> menuList = queryListParentId(0L, functionList);
        // The return value is not needed: getMenuTreeList sets name and child list on the very
        // entity objects held in menuList, so menuList already carries the full tree afterwards.
        getMenuTreeList(menuList, functionList);
        return menuList;
    }

    /**
     * 递归
     */
    private List<SysMenuDeviceEntity> getMenuTreeList(List<SysMenuDeviceEntity> menuList,JSONObject functionList) {

        // Holds the same entity references as menuList in the same order; nothing is dropped here,
        // since filtering already happened in queryListParentId.
        List<SysMenuDeviceEntity> subMenuList = new ArrayList<SysMenuDeviceEntity>();
        for (SysMenuDeviceEntity entity : menuList) {
            // Renames in place; names outside getI18nName's table keep their stored text.
            entity.setName(getI18nName(entity.getName()));
            //目录
            if (entity.getType() == Constant.MenuType.CATALOG.getValue()) {
                // Only catalog rows get children, fetched filtered and processed by this same
                // method, so recursion stops at rows of any other type. For example, a catalog
                // with menuId 5 whose rows under parent 5 have perms "door" and "fan", given
                // functionList {"door":true}, ends up with a one-item list holding the door menu.
                entity.setList(getMenuTreeList(queryListParentId(entity.getMenuId(),functionList), functionList));
            }
            subMenuList.add(entity);
        }

        return subMenuList;
    }

    /**
     * Maps a stored menu name to a localized message by exact match, e.g. "总览" becomes
     * I18nUtil.getMessage("device.menu.overview"); "终端" is the one entry that reads key
     * "terminal.1" rather than a device.menu key.
     */
    @Override
    public String getI18nName(String name) {
        // The name must be non-null, since switching on a null String throws NullPointerException.
        switch (name) {
            case "总览":return I18nUtil.getMessage("device.menu.overview");
            case "控制":return I18nUtil.getMessage("device.menu.control");
            case "输出":return I18nUtil.getMessage("device.menu.out");
            case "风扇":return I18nUtil.getMessage("device.menu.fan");
            case "箱门":return I18nUtil.getMessage("device.menu.door");
            case "零序检测":return I18nUtil.getMessage("device.menu.leakage");
            case "空调":return I18nUtil.getMessage("device.menu.air");
            case "重合闸":return I18nUtil.getMessage("device.menu.zch");
            case "电池":return I18nUtil.getMessage("device.menu.electric");
            case "智能空开":return I18nUtil.getMessage("device.menu.circuitBreaker");
            case "电表":return I18nUtil.getMessage("device.menu.meter");
            case "三相电表":return I18nUtil.getMessage("device.menu.meterTwo");
            case "水泵":return I18nUtil.getMessage("device.menu.waterPump");
            case "风机":return I18nUtil.getMessage("device.menu.windMachine");
            case "电量统计":return I18nUtil.getMessage("device.menu.kwh");
            case "除湿机":return I18nUtil.getMessage("device.menu.dehumidify");
            case "网络":return I18nUtil.getMessage("device.menu.network");
            case "交换机":return I18nUtil.getMessage("device.menu.pbx");
            case "管理型交换机":return I18nUtil.getMessage("device.menu.managedSwitch");
            case "防火墙":return I18nUtil.getMessage("device.menu.firewallLog");
            case "光功率":return I18nUtil.getMessage("device.menu.opticalPower");
            case "终端":return I18nUtil.getMessage("terminal.1");
            case "网络流量":return I18nUtil.getMessage("device.menu.networkFlow");
            case "协议端口开关":return I18nUtil.getMessage("device.menu.protocolPort");
            case "MAC绑定":return I18nUtil.getMessage("device.menu.macBinding");
            case "端口隔离":return I18nUtil.getMessage("device.menu.portIsolate");
            case "搜索IPC":return I18nUtil.getMessage("device.menu.queryIPC");
            case "串口设置":return I18nUtil.getMessage("device.menu.serialPortSet");
            case "摄像机":return I18nUtil.getMessage("device.menu.camera");
            case "告警":return I18nUtil.getMessage("device.menu.alert");
            case "内部告警":return I18nUtil.getMessage("device.menu.alertIn");
            case "外部告警":return I18nUtil.getMessage("device.menu.alertOut");
            case "告警联动":return I18nUtil.getMessage("device.menu.alertLinkage");
            case "供电状态":return I18nUtil.getMessage("device.menu.ac");
            case "环境监测":return I18nUtil.getMessage("device.menu.hjjc");
            case "电流检测":return I18nUtil.getMessage("device.menu.current");
            case "电压检测":return I18nUtil.getMessage("device.menu.voltage");
            case "太阳能":return I18nUtil.getMessage("device.menu.solar");
            case "雨量检测":return I18nUtil.getMessage("device.menu.rain");
            case "防火检测":return I18nUtil.getMessage("device.menu.fireDetection");
            case "充电控制器":return I18nUtil.getMessage("device.menu.chargerControl");
            case "设置":return I18nUtil.getMessage("device.menu.set");
            case "基础设置":return I18nUtil.getMessage("device.menu.settings");
            case "位置设置":return I18nUtil.getMessage("device.menu.position");
            case "关于设备":return I18nUtil.getMessage("device.menu.deviceAbout");
            case "防雷":return I18nUtil.getMessage("device.menu.thunder");
            case "烟感":return I18nUtil.getMessage("device.menu.smoke");
            case "水浸":return I18nUtil.getMessage("device.menu.soak");
        }

        // Any name outside the table, including one already translated, comes back unchanged.
        return name;
    }

    /**
     * Returns the "deviceSet" object from the config fetched by device id, falling back to the
     * built-in basic setting when there is no config or no such key.
     */
    @Override
    public JSONObject getSettingByDeviceId(Long deviceId) {
        JSONObject config = qdDeviceService.getOpenConfigByID(deviceId);

        //远程配置为空，默认功能都有
        if(config == null) {
            return BasicOpenConfigUtil.getBasicSetting();
        }

        // The value is cast, so a "deviceSet" entry that is present but not a JSON object makes
        // the cast throw ClassCastException.
        JSONObject setting = (JSONObject) config.get("deviceSet");

        //deviceSet为空，默认功能都有
        if(setting == null) {
            return BasicOpenConfigUtil.getBasicSetting();
        }

        return setting;
    }

    /**
     * Config here is fetched by the device's serial number, unlike getSettingByDeviceId which
     * fetches by id, so the device row must be loaded first.
     */
    @Override
    public List<SysMenuDeviceEntity> getMenuByDeviceId(Long deviceId) {
        QdDeviceEntity device = qdDeviceService.selectById(deviceId);

        if(device == null) {
            // An unknown device id still gets a menu, built from the default flag set of
            // getBasicMenu.
            return getBaseMenuList();
        }

        JSONObject config = qdDeviceService.getOpenConfigBySN(device.getSerialNumber());

        //远程配置为空，默认全部打开
        if(config == null) {
            return getBaseMenuList();
        }

        // Only the "function" object is read; it becomes the functionList used at every level of
        // the tree.
        JSONObject function = (JSONObject) config.get("function");

        //远程配置的function为空，默认全部打开
        if(function == null) {
            return getBaseMenuList();
        }

        // With a function object present, no defaults are merged in, so a key missing from it
        // counts as false and hides that menu.
        return getAllMenuList(function);
    }


    /**
     * Builds the tree against the default flags; every fallback path of getMenuByDeviceId ends
     * here.
     */
    public List<SysMenuDeviceEntity> getBaseMenuList() {
        return getAllMenuList(BasicOpenConfigUtil.getBasicMenu());
    }

    /**
     * Decides whether a menu with the given perms key is shown; each listed key is read from
     * config under the same name.
     */
    public boolean isShow(String name,JSONObject config) {
        // fastjson's getBooleanValue yields false for a missing key, so for example config
        // {"fan":true} shows the "fan" menu but hides "air".
        switch(name) {
            case "overview":return config.getBooleanValue("overview");
            case "control":return config.getBooleanValue("control");
            case "network":return config.getBooleanValue("network");
            case "alert":return config.getBooleanValue("alert");
            case "set":return config.getBooleanValue("set");
            case "door":return config.getBooleanValue("door");
            case "ac":return config.getBooleanValue("ac");
            case "out":return config.getBooleanValue("out");
            case "fan":return config.getBooleanValue("fan");
            case "air":return config.getBooleanValue("air");
            case "zch":return config.getBooleanValue("zch");
            case "meter":return config.getBooleanValue("meter");
            case "meterTwo":return config.getBooleanValue("meterTwo");
            case "waterPump":return config.getBooleanValue("waterPump");
            case "windMachine":return config.getBooleanValue("windMachine");
            case "meterThree":return config.getBooleanValue("meterThree");
            case "dehumidify":return config.getBooleanValue("dehumidify");
            case "leakage":return config.getBooleanValue("leakage");
            case "hjjc":return config.getBooleanValue("hjjc");
            case "ups":return config.getBooleanValue("ups");
            case "upsTwo":return config.getBooleanValue("upsTwo");
            case "electric":return config.getBooleanValue("electric");
            case "circuitBreaker":return config.getBooleanValue("circuitBreaker");
            case "solarEnergy":return config.getBooleanValue("solarEnergy");
            case "solarEnergyTwo":return config.getBooleanValue("solarEnergyTwo");
            case "solarEnergyThree":return config.getBooleanValue("solarEnergyThree");
            case "rain":return config.getBooleanValue("rain");
            case "fireDetection":return config.getBooleanValue("fireDetection");
            case "kwh":return config.getBooleanValue("kwh");
            case "chargeControl":return config.getBooleanValue("chargeControl");
            case "pbx":return config.getBooleanValue("pbx");
            case "managedSwitch":return config.getBooleanValue("managedSwitch");
            case "firewallLog":return config.getBooleanValue("firewallLog");
            case "camera":return config.getBooleanValue("camera");
            case "opticalPower":return config.getBooleanValue("opticalPower");
            case "networkFlow":return config.getBooleanValue("networkFlow");
            case "portIsolate":return config.getBooleanValue("portIsolate");
            case "protocolPort":return config.getBooleanValue("protocolPort");
            case "macBinding":return config.getBooleanValue("macBinding");
            case "queryIPC":return config.getBooleanValue("queryIPC");
            case "serialPortSet":return config.getBooleanValue("serialPortSet");
            case "alertIn":return config.getBooleanValue("alertIn");
            case "alertOut":return config.getBooleanValue("alertOut");
            case "alertLinkage":return config.getBooleanValue("alertLinkage");
            case "currentDetection":return config.getBooleanValue("currentDetection");
            case "voltageDetection":return config.getBooleanValue("voltageDetection");
            case "settings":return config.getBooleanValue("settings");
            case "position":return config.getBooleanValue("position");
            case "deviceAbout":return config.getBooleanValue("deviceAbout");
        }

        // Perms keys not listed above are never shown, whatever config holds for them.
        return false;
    }
}
