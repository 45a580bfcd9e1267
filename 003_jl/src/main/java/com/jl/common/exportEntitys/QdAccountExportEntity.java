package com.jl.common.exportEntitys;

import com.jl.common.utils.I18nUtil;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 维护人员导入导出实体类
 */
@Data
@Builder
@AllArgsConstructor
public class QdAccountExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 登录账号
    private String account;
    // 姓名
    private String name;
    // 电话
    private String phone;
    // 邮箱
    private String email;
    // 状态 Y=启用 N=禁用
    private String status;

    /**
     * Column order of the sheet; index i matches header i and rowData.get(i).
     */
    public static final String[] EXCEL_FIELDS_ACCOUNT = {
            "account", "name", "phone", "email", "status"
    };

    /**
     * Needs at least five cells, none null.
     */
    public QdAccountExportEntity(ArrayList<String> rowData) {
        // Rows from ExcelRead.readExcel hold "" for blank cells and are padded to the header
        // width. A sheet with five header columns therefore keeps these get and trim calls in
        // range.
        this.account = rowData.get(0).trim();
        this.name = rowData.get(1).trim();
        this.phone = rowData.get(2).trim();
        this.email = rowData.get(3).trim();
        this.status = rowData.get(4).trim();
    }

    /**
     * Headers in EXCEL_FIELDS_ACCOUNT order, keys export.account.1 to export.account.5.
     */
    public static String[] getExcelHeaders() {
        Locale locale = I18nUtil.getLocal();
        return new String[]{
                I18nUtil.getMessage("export.account.1", locale),
                I18nUtil.getMessage("export.account.2", locale),
                I18nUtil.getMessage("export.account.3", locale),
                I18nUtil.getMessage("export.account.4", locale),
                I18nUtil.getMessage("export.account.5", locale)};
    }
}
