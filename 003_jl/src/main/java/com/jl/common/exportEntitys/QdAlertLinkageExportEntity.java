/*
 * Holds one alert-linkage row of nine strings. It is built either through the Lombok builder or
 * all-args constructor, or from a row list of cell values.
 */
package com.jl.common.exportEntitys;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

@Data
@Builder
@AllArgsConstructor
public class QdAlertLinkageExportEntity implements Serializable  {
    private String serialNumber;//告警编号
    private String alertType;//告警类型
    private String warnNo;//告警代码
    private String childWarnNo;//子告警代码
    private String alertName;//告警名称
    private String linkageType;//联动哨类型
    private String linkageWarnNo;//联动告警编号
    private String linkageName;//联动哨名称
    private String operationType;//操作类型
    private static final long serialVersionUID = 1L;

    /**
     * Reads indexes 0 to 8 in fixed column order and trims each value, so " A1 " at index 0 gives
     * serialNumber "A1". Entries past index 8 are ignored. A shorter list throws
     * IndexOutOfBoundsException, and a null cell throws NullPointerException on trim.
     */
    public QdAlertLinkageExportEntity(ArrayList<String> rowData){
        serialNumber = rowData.get(0).trim();
        alertType = rowData.get(1).trim();
        warnNo = rowData.get(2).trim();
        childWarnNo = rowData.get(3).trim();
        alertName = rowData.get(4).trim();
        linkageType = rowData.get(5).trim() ;
        linkageWarnNo = rowData.get(6).trim() ;
        linkageName = rowData.get(7).trim() ;
        operationType = rowData.get(8).trim() ;
    }
}
