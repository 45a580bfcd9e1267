/*
 * Holds one device row for spreadsheet import and export, with 22 text columns. An incoming row
 * arrives as a list of cell strings and is mapped to fields by position. EXCEL_FIELDS names the
 * properties in that same order, and getExcelHeaders builds localized column titles in that order
 * too, so list index i, field i and header i must stay aligned whenever a column is added, removed
 * or moved. Lombok supplies the accessors, a builder and a constructor taking all 22 fields.
 */
package com.jl.common.exportEntitys;

import com.jl.common.utils.I18nUtil;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 设备列表导入导出Entity
 *
 */
@AllArgsConstructor
@Data
@Builder
public class QdDeviceExportEntity implements Serializable
{
    /**
     * Fixed serialization version, so the serialized form keeps the same version value even when
     * fields change.
     */
    private static final long serialVersionUID = 1L;

    //CSI6101V序列号
    private String serialNumber;
    //设备IP地址
    private String ipAddress;
    //子网掩码
    private String subnetMask;
    //网关
    private String gateway;
    //端口
    private String port;
    //设备S(开路)/L(短路)状态
    private String state;
    //品牌
    private String brand;
    //供应商
    private String supplier;
    //组一
    private String groupOne;
    //组二
    private String groupTwo;
    //组三
    private String groupThree;
    //安装场景
    private String locationMode;
    //场景一
    private String installLocationOne;
    //场景二
    private String installLocationTwo;
    //场景三
    private String installLocationThree;
    //详细地址
    private String detailsAddress;
    //设备经度
    private String longitude;
    //设备纬度
    private String latitude;
    //温度(℃)
    private String temperature;
    //湿度(RH)
    private String humidity;
    //版本号
    private String version;
    //布防信息
    private String armStatus;


    /**
     * Maps cells by position: index 0 becomes the serial number and index 21 the arm status. The
     * list needs at least 22 elements, or get throws IndexOutOfBoundsException. Elements past
     * index 21 are ignored. A null cell throws NullPointerException at its trim call.
     */
    public QdDeviceExportEntity(ArrayList<String> values) {
        // Each value is trimmed, so a cell such as " 8080 " is stored as "8080". Inner spaces are
        // kept.
        this.serialNumber = values.get(0).trim();
        this.ipAddress = values.get(1).trim();
        this.subnetMask = values.get(2).trim();
        this.gateway = values.get(3).trim();
        this.port = values.get(4).trim();
        this.state = values.get(5).trim();
        this.brand = values.get(6).trim();
        this.supplier = values.get(7).trim();
        this.groupOne = values.get(8).trim();
        this.groupTwo = values.get(9).trim();
        this.groupThree = values.get(10).trim();
        this.locationMode = values.get(11).trim();
        this.installLocationOne = values.get(12).trim();
        this.installLocationTwo = values.get(13).trim();
        this.installLocationThree = values.get(14).trim();
        this.detailsAddress = values.get(15).trim();
        this.longitude = values.get(16).trim();
        this.latitude = values.get(17).trim();
        this.temperature = values.get(18).trim();
        this.humidity = values.get(19).trim();
        this.version = values.get(20).trim();
        this.armStatus = values.get(21).trim();
    }

    /**
     * Property names in the constructor's index order: "port" sits at index 4, matching
     * values.get(4) and header key export.device.5.
     */
    public static final String[] EXCEL_FIELDS = new String[]
    {
        "serialNumber", "ipAddress", "subnetMask", "gateway", "port", "state", "brand", "supplier", "groupOne", "groupTwo",
        "groupThree", "locationMode", "installLocationOne", "installLocationTwo", "installLocationThree", "detailsAddress",
        "longitude", "latitude", "temperature", "humidity", "version", "armStatus"
    };


    /**
     * Builds the header row, with one localized title per entry of EXCEL_FIELDS.
     */
    public static String[] getExcelHeaders() {
        // The locale is read once and reused for all 22 lookups, so every title in the row comes
        // from the same locale.
        Locale local = I18nUtil.getLocal();

        // Message keys are numbered from 1 while array positions start at 0. Key export.device.n
        // therefore labels column n−1; for example, export.device.22 labels armStatus at index 21.
        String[] Excel_Headers = new String[]
        {
                I18nUtil.getMessage("export.device.1", local),                  //CSI6101V序列号
                I18nUtil.getMessage("export.device.2", local),                  //设备IP地址
                I18nUtil.getMessage("export.device.3", local),                  //子网掩码
                I18nUtil.getMessage("export.device.4", local),                  //网关
                I18nUtil.getMessage("export.device.5", local),                  //端口
                I18nUtil.getMessage("export.device.6", local),                  //设备S(开路)/L(短路)状态
                I18nUtil.getMessage("export.device.7", local),                  //品牌
                I18nUtil.getMessage("export.device.8", local),                  //供应商
                I18nUtil.getMessage("export.device.9", local),                  //组一
                I18nUtil.getMessage("export.device.10", local),                 //组二
                I18nUtil.getMessage("export.device.11", local),                 //组三
                I18nUtil.getMessage("export.device.12", local),                 //安装场景
                I18nUtil.getMessage("export.device.13", local),                 //场景一
                I18nUtil.getMessage("export.device.14", local),                 //场景二
                I18nUtil.getMessage("export.device.15", local),                 //场景三
                I18nUtil.getMessage("export.device.16", local),                 //详细地址
                I18nUtil.getMessage("export.device.17", local),                 //设备经度
                I18nUtil.getMessage("export.device.18", local),                 //设备纬度
                I18nUtil.getMessage("export.device.19", local),                 //温度(℃)
                I18nUtil.getMessage("export.device.20", local),                 //湿度(RH)
                I18nUtil.getMessage("export.device.21", local),                 //版本号
                I18nUtil.getMessage("export.device.22", local),                 //布防信息
        };

        // A new array is built on each call, so one caller's edits do not reach other callers.
        return Excel_Headers;
    }
}
