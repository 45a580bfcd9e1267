/*
 * Work-order summary for a workbench view: counts of completed, incomplete and unassigned orders,
 * plus the incomplete orders themselves.
 */
package com.jl.modules.app.entity.vo;

import com.jl.modules.sys.entity.QdWorkOrderEntity;

import java.util.List;

import lombok.Data;

@Data
public class OrderWorkbenchVo {

    // 已完成
    private int  completed;

    // 未完成
    private int incomplete;

    // 未设定人员
    private int unclaimed;

    // 未完成数据
    private List<QdWorkOrderEntity> incompleteList;
}
