package com.jl.common.exportEntitys;

import com.jl.common.utils.I18nUtil;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 用户导入导出实体类
 */
@Data
@Builder
@AllArgsConstructor
public class SysUserExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 用户名
    private String username;
    // 邮箱
    private String email;
    // 手机号
    private String mobile;
    // 状态 Y=正常 N=禁用
    private String status;
    // 部门名称
    private String deptName;
    // 角色名称
    private String roleName;
    // 设备组名称
    private String deviceGroupName;

    /**
     * Column order of the sheet; index i matches header i and rowData.get(i).
     */
    public static final String[] EXCEL_FIELDS_USER = {
            "username", "email", "mobile", "status", "deptName", "roleName", "deviceGroupName"
    };

    /**
     * Needs at least seven cells, none null.
     */
    public SysUserExportEntity(ArrayList<String> rowData) {
        // Rows from ExcelRead.readExcel hold "" for blank cells and are padded to the header
        // width, so seven header columns keep these calls in range. Names stay text here and are
        // matched elsewhere.
        this.username = rowData.get(0).trim();
        this.email = rowData.get(1).trim();
        this.mobile = rowData.get(2).trim();
        this.status = rowData.get(3).trim();
        this.deptName = rowData.get(4).trim();
        this.roleName = rowData.get(5).trim();
        this.deviceGroupName = rowData.get(6).trim();
    }

    /**
     * Headers in EXCEL_FIELDS_USER order, keys export.user.10 to export.user.16 (1 to 9 are the
     * import error messages).
     */
    public static String[] getExcelHeaders() {
        // A new column needs a key after export.user.16, since keys 1 to 9 are already taken.
        Locale locale = I18nUtil.getLocal();
        return new String[]{
                I18nUtil.getMessage("export.user.10", locale),
                I18nUtil.getMessage("export.user.11", locale),
                I18nUtil.getMessage("export.user.12", locale),
                I18nUtil.getMessage("export.user.13", locale),
                I18nUtil.getMessage("export.user.14", locale),
                I18nUtil.getMessage("export.user.15", locale),
                I18nUtil.getMessage("export.user.16", locale)};
    }
}
