/*
 * Holds one menu entry inside a role export, pairing a menu id with its menu type code.
 */
package com.jl.common.exportEntitys;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

import java.io.Serializable;

/**
 * 角色菜单导出实体类
 */
@Data
@ToString
@Builder
public class SysRoleMenuExportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    // 菜单ID
    private Long menuId;
    // 菜单类型
    private Integer menuType;
}
