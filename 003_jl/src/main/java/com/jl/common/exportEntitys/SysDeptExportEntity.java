package com.jl.common.exportEntitys;

import com.jl.common.utils.I18nUtil;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 部门导入导出实体类
 */
@Data
@Builder
@AllArgsConstructor
public class SysDeptExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 部门编码，如 1-2-3
    private String deptCode;
    // 部门名称
    private String name;
    // 负责人
    private String leaderName;
    // 联系电话
    private String leaderPhone;
    // 地址
    private String address;
    // 排序号
    private String orderNum;
    // 上级部门Id，导入时根据编码设置，不在表格中
    private String parentId;

    /**
     * Column order of the sheet; index i matches header i and rowData.get(i).
     */
    public static final String[] EXCEL_FIELDS_DEPT = {
            "deptCode", "name", "leaderName", "leaderPhone", "address", "orderNum"
    };

    /**
     * Needs at least six cells, none null. parentId stays null.
     */
    public SysDeptExportEntity(ArrayList<String> rowData) {
        // Rows from ExcelRead.readExcel hold "" for blank cells and are padded to the header
        // width, so six header columns keep these get calls in range. A numeric code cell loses a
        // trailing ".0", while text such as 1-2-3 is kept.
        this.deptCode = rowData.get(0).trim();
        this.name = rowData.get(1).trim();
        this.leaderName = rowData.get(2).trim();
        this.leaderPhone = rowData.get(3).trim();
        this.address = rowData.get(4).trim();
        this.orderNum = rowData.get(5).trim();
    }

    /**
     * Headers in EXCEL_FIELDS_DEPT order, keys export.dept.1 to export.dept.6.
     */
    public static String[] getExcelHeaders() {
        Locale locale = I18nUtil.getLocal();
        // There are six headers, one for each EXCEL_FIELDS_DEPT entry; parentId has no column.
        return new String[]{
                I18nUtil.getMessage("export.dept.1", locale),
                I18nUtil.getMessage("export.dept.2", locale),
                I18nUtil.getMessage("export.dept.3", locale),
                I18nUtil.getMessage("export.dept.4", locale),
                I18nUtil.getMessage("export.dept.5", locale),
                I18nUtil.getMessage("export.dept.6", locale)};
    }
}
