package com.jl.common.exportEntitys;

import com.jl.common.utils.I18nUtil;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.Locale;

/**
 * Row of one work order export; every value is already a display string.
 */
@Data
@Builder
@AllArgsConstructor
public class QdWorkOrderExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String orderNo;//工单编号
    private String deviceSn;//设备编号
    private String ip;//IP
    private String regionName;//所属区域
    private String address;//地址
    private String alertName;//告警名称
    private String describe;//描述
    private String orderType;//工单类型
    private String status;//状态
    private String accountName;//维护人员
    private String createTime;//创建时间
    private String finishTime;//完成时间
    private String takenTime;//耗时

    /**
     * Property names in export column order; entry i is paired with header i.
     */
    public static final String[] EXCEL_FIELDS_WORK_ORDER = new String[]{
            "orderNo", "deviceSn", "ip", "regionName", "address", "alertName", "describe",
            "orderType", "status", "accountName", "createTime", "finishTime", "takenTime"
    };

    /**
     * Headers in EXCEL_FIELDS_WORK_ORDER order, keys export.work.order.1 to 13 (14 to 16 are the
     * order type labels).
     */
    public static String[] getExcelHeaders() {
        Locale locale = I18nUtil.getLocal();
        // The header count follows EXCEL_FIELDS_WORK_ORDER, so each added field needs its own
        // export.work.order.N key. A 14th field would read key 14, which is already an order type
        // label.
        String[] headers = new String[EXCEL_FIELDS_WORK_ORDER.length];
        for (int i = 0; i < headers.length; i++) {
            // Keys are 1-based: header 0 reads export.work.order.1.
            headers[i] = I18nUtil.getMessage("export.work.order." + (i + 1), locale);
        }
        return headers;
    }
}
