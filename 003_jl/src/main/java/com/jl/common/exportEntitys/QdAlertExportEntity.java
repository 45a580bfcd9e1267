/*
 * Holds one alert row as plain strings for spreadsheet export. Lombok generates the accessors, the
 * builder and the all-args constructor. EXCEL_FIELDS_ALERT and getExcelHeaders are paired by
 * index: entry i of one names the property and entry i of the other gives its localized column
 * title.
 */
package com.jl.common.exportEntitys;

import com.jl.common.utils.I18nUtil;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.Locale;

@Data
@Builder
@AllArgsConstructor
public class QdAlertExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceSn;//告警ID
    private String regionName;//所属区域
    private String ip;//IP
    private String address;//地址
    private String alertType;//告警类别
    private String alertName;//告警名称
    private String describe;//描述
    private String status;//状态
    private String createTime;//开始时间
    private String disposeTime;//处理时间

    /**
     * Each entry repeats a field name above in column order, so renaming a field means changing
     * its string here too, at the same position as its header key.
     */
    public static final String[] EXCEL_FIELDS_ALERT = new String[]{
            "deviceSn","regionName","ip","address","alertType",
            "alertName","describe","status","createTime","disposeTime"
    };

    public static String[] getExcelHeaders() {
        // The locale is resolved once so that all ten titles come out in the same language.
        Locale locale = I18nUtil.getLocal();
        // Keys export.alert.1 to export.alert.10 follow the order of EXCEL_FIELDS_ALERT, so a new
        // column needs a new key at the matching index.
        return new String[]{
                I18nUtil.getMessage("export.alert.1", locale),
                I18nUtil.getMessage("export.alert.2", locale),
                I18nUtil.getMessage("export.alert.3", locale),
                I18nUtil.getMessage("export.alert.4", locale),
                I18nUtil.getMessage("export.alert.5", locale),
                I18nUtil.getMessage("export.alert.6", locale),
                I18nUtil.getMessage("export.alert.7", locale),
                I18nUtil.getMessage("export.alert.8", locale),
                I18nUtil.getMessage("export.alert.9", locale),
                I18nUtil.getMessage("export.alert.10", locale)
        };
    }
}
