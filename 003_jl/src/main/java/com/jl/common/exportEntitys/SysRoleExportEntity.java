/*
 * Carries one role for export: its name, remark and the menus it grants, with Lombok-generated
 * accessors, builder and toString.
 */
package com.jl.common.exportEntitys;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 角色导出实体类
 */
@Data
@ToString
@Builder
public class SysRoleExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 角色名称
    private String roleName;
    // 备注
    private String remark;
    // 菜单列表
    private List<SysRoleMenuExportEntity> menuList;
}
