/*
 * Holds one channel-dealer region as a flat row for spreadsheet import and export. The list
 * constructor reads cells by fixed position, EXCEL_FIELDS_GROUP names the same fields in the same
 * order, and getExcelHeaders gives the localized column titles in that order, so the three must
 * change together.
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
 * 渠道商区域实体类
 */
@Data
@Builder
@AllArgsConstructor
public class QdRegionExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 区域Id
    private String regionId;
    // 父区域Id
    private String parentRegionId;
    // 区域编码
    private String regionCode;
    // 区域名称
    private String regionName;
    // 责任人
    private String leaderName;
    // 联系电话
    private String leaderPhone;
    // 省
    private String province;
    // 城市
    private String city;
    // 区县
    private String town;
    // 详细地址
    private String address;
    // 状态
    private String status;
    // 排序号
    private String sortNumber;

    /**
     * Field names in column order: position i here matches rowData.get(i) in the constructor and
     * the i-th header, e.g. index 8 is status.
     */
    public static final String EXCEL_FIELDS_GROUP[] = {
            "regionCode","regionName","leaderName", "leaderPhone","province","city","town",
            "address","status", "sortNumber"
    };

    /**
     * Needs at least ten non-null cells, or get or trim throws. regionId and parentRegionId are
     * not in the sheet and stay null.
     */
    public QdRegionExportEntity(ArrayList<String> rowData) {
        this.regionCode = rowData.get(0).trim();
        this.regionName = rowData.get(1).trim();
        this.leaderName = rowData.get(2).trim();
        this.leaderPhone = rowData.get(3).trim();
        this.province = rowData.get(4).trim();
        this.city = rowData.get(5).trim();
        this.town = rowData.get(6).trim();
        this.address = rowData.get(7).trim();
        this.status = rowData.get(8).trim();
        this.sortNumber = rowData.get(9).trim();
    }

    /**
     * Resolves each title with the current locale from I18nUtil. The first column uses key
     * export.group.12, then keys 3 to 11 follow for the remaining nine fields.
     */
    public static String[] getExcelHeaders(){
        Locale locale = I18nUtil.getLocal();
        return new String[]{
                I18nUtil.getMessage("export.group.12",locale),
                I18nUtil.getMessage("export.group.3",locale),
                I18nUtil.getMessage("export.group.4",locale),
                I18nUtil.getMessage("export.group.5",locale),
                I18nUtil.getMessage("export.group.6",locale),
                I18nUtil.getMessage("export.group.7",locale),
                I18nUtil.getMessage("export.group.8",locale),
                I18nUtil.getMessage("export.group.9",locale),
                I18nUtil.getMessage("export.group.10",locale),
                I18nUtil.getMessage("export.group.11",locale)};
    }
}
