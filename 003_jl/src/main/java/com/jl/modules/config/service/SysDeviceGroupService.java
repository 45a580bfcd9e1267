/*
 * Declares device-group management: a paged query driven by a page DTO, save and update from one
 * save DTO, a pre-delete check that returns maps of string lists per group, batch deletion by id
 * array, and a full list for export.
 */
package com.jl.modules.config.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.exportEntitys.SysDeviceGroupExportEntity;
import com.jl.common.utils.PageUtils;
import com.jl.modules.config.entity.DTO.SysDeviceGroupDTO.SysDeviceGroupPageDTO;
import com.jl.modules.config.entity.DTO.SysDeviceGroupDTO.SysDeviceGroupSaveDTO;
import com.jl.modules.config.entity.SysDeviceGroupEntity;

import java.util.List;
import java.util.Map;

public interface SysDeviceGroupService extends IService<SysDeviceGroupEntity> {

    PageUtils queryPage(SysDeviceGroupPageDTO dto);

    boolean save(SysDeviceGroupSaveDTO dto);

    boolean update(SysDeviceGroupSaveDTO dto);

    List<Map<String, List<String>>> verifyDelete(Long[] groupIds);

    boolean deleteBatch(Long[] groupIds);

    List<SysDeviceGroupExportEntity> queryAllDeviceGroupList();
}
