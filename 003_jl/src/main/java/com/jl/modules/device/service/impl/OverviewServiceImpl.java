/*
 * Builds the overview panel for one device: the device's open config decides which sections are
 * shown, and each enabled section is filled from the matching device table. getPanelByDevice picks
 * the panel flags, either the config's overview object or a basic default, and panel2data swaps
 * each true flag for data. Sections backed by a table fall back to an empty entity, or to dashes
 * for electricity, when the device has no row.
 */
package com.jl.modules.device.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.modules.device.service.OverviewService;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceAirEntity;
import com.jl.modules.sys.entity.QdDeviceDoorEntity;
import com.jl.modules.sys.entity.QdDeviceElectricEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.entity.QdDeviceUpsEntity;
import com.jl.modules.sys.entity.QdDeviceZchEntity;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceAirService;
import com.jl.modules.sys.service.QdDeviceDoorService;
import com.jl.modules.sys.service.QdDeviceElectricService;
import com.jl.modules.sys.service.QdDeviceFanService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdDeviceUpsService;
import com.jl.modules.sys.service.QdDeviceZchService;
import com.jl.modules.utils.BasicOpenConfigUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("overviewService")
public class OverviewServiceImpl implements OverviewService {
    private static final Logger log = LoggerFactory.getLogger(OverviewServiceImpl.class);

    @Autowired
    private QdDeviceService qdDeviceService;

    @Autowired
    private QdDeviceAcService qdDeviceAcService;

    @Autowired
    private QdDeviceFanService qdDeviceFanService;

    @Autowired
    private QdDeviceDoorService qdDeviceDoorService;

    @Autowired
    private QdDeviceZchService qdDeviceZchService;

    @Autowired
    private QdDeviceAirService qdDeviceAirService;

    @Autowired
    private QdDeviceUpsService qdDeviceUpsService;

    @Autowired
    private QdDeviceElectricService qdDeviceElectricService;

    @Override
    public JSONObject getPanelByDevice(Long id) {
        // A missing config and a config without an overview both fall back to the same basic panel
        // flags.
        JSONObject config = qdDeviceService.getOpenConfigByID(id);
        if (config == null) {
            return panel2data(id, BasicOpenConfigUtil.getBasicOverview());
        }
        // The overview object is taken from the config by reference and panel2data writes data
        // into it, so the returned JSON is that same object with its flags replaced.
        JSONObject panel = (JSONObject) config.get("overview");
        if (panel == null) {
            return panel2data(id, BasicOpenConfigUtil.getBasicOverview());
        }
        return panel2data(id, panel);
    }

    /**
     * Each panel key that is true is replaced by the matching data; a key that is absent is
     * treated as false and left as it is.
     */
    private JSONObject panel2data(Long id, JSONObject panel) {
        // Loaded once up front because the tempHum and lamp sections read their values straight
        // from the device row rather than from a separate table.
        QdDeviceEntity device =  qdDeviceService.selectById(id);
        if (panel.getBooleanValue("electricity")) {
            // Only the first matching AC row is used; if there is none, both fields show a dash so
            // the section keeps the same shape.
            List<QdDeviceAcEntity> acList = qdDeviceAcService.selectList(new EntityWrapper().eq("device_id", id));
            JSONObject data = new JSONObject();
            if (acList.size() > 0) {
                // The voltage value comes from the row's cella field.
                data.put("voltage", acList.get(0).getCella());
                data.put("elec", acList.get(0).getElec());
            } else {
                data.put("voltage", "-");
                data.put("elec", "-");
            }
            panel.put("electricity", data);
        }

        if (panel.getBooleanValue("tempHum")) {
            JSONObject data = new JSONObject();
            data.put("temp", device.getTemp());
            data.put("hum", device.getHumidity());
            panel.put("tempHum", data);
        }

        if (panel.getBooleanValue("door")) {
            // As in the other table-backed sections, the first row is used and an empty entity
            // replaces the flag when none exists, so an enabled key is always overwritten with an
            // object.
            List<QdDeviceDoorEntity> door = qdDeviceDoorService.selectList(new EntityWrapper().eq("device_id", id));
            if (door.size() > 0) {
                panel.put("door", door.get(0));
            } else {
                panel.put("door", new QdDeviceDoorEntity());
            }
        }

        if (panel.getBooleanValue("fan")) {
            List<QdDeviceFanEntity> fan = qdDeviceFanService.selectList(new EntityWrapper().eq("device_id", id));
            if (fan.size() > 0) {
                panel.put("fan", fan.get(0));
            } else {
                panel.put("fan", new QdDeviceFanEntity());
            }
        }

        if (panel.getBooleanValue("zch")) {
            // Reads a single row through selectOne instead of taking the first element of a list,
            // and checks for null rather than size.
            QdDeviceZchEntity zch  = (QdDeviceZchEntity) qdDeviceZchService.selectOne(new EntityWrapper().eq("device_id", id));
            if (zch != null) {
                panel.put("zch", zch);
            } else {
                panel.put("zch", new QdDeviceZchEntity());
            }
        }

        if (panel.getBooleanValue("air")) {
            List<QdDeviceAirEntity> air = qdDeviceAirService.selectList(new EntityWrapper().eq("device_id", id));
            if (air.size() > 0) {
                panel.put("air", air.get(0));
            } else {
                panel.put("air", new QdDeviceAirEntity());
            }
        }

        if (panel.getBooleanValue("lamp")) {
            JSONObject data = new JSONObject();
            // The lamp section pairs the device's own deviceId with its alarm lamp status, both
            // read from the row loaded above.
            data.put("id", device.getDeviceId());
            data.put("status", device.getAlarmLamp());
            panel.put("lamp", data);
        }

        if (panel.getBooleanValue("ups")) {
            List<QdDeviceUpsEntity> ups = qdDeviceUpsService.selectList(new EntityWrapper().eq("device_id", id));
            if (ups.size() > 0) {
                panel.put("ups", ups.get(0));
            } else {
                panel.put("ups", new QdDeviceUpsEntity());
            }
        }

        if (panel.getBooleanValue("battery")) {
            List<QdDeviceElectricEntity> battery = qdDeviceElectricService.selectList(new EntityWrapper().eq("device_id", id));
            if (battery.size() > 0) {
                panel.put("battery", battery.get(0));
            } else {
                panel.put("battery", new QdDeviceElectricEntity());
            }
        }
        // Returns the same panel object that was passed in, now mixing untouched false flags with
        // data objects.
        return panel;
    }
}
