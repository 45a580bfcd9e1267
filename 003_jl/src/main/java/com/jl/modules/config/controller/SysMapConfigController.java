/*
 * Reads the list of map configuration entries and updates one entry by its id, both through
 * SysMapConfigService. The update endpoint is logged under the CONFIG module with MAP_CONFIG title
 * and UPDATE action. It turns the service's boolean result into an ok or an error response.
 */
package com.jl.modules.config.controller;

import com.jl.common.utils.R;
import com.jl.modules.config.entity.SysMapConfigEntity;
import com.jl.modules.config.service.SysMapConfigService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 地图配置接口
 */
@Api(tags = "地图配置接口")
@RestController
@RequestMapping("/config/map")
@AllArgsConstructor
public class SysMapConfigController {

    /**
     * Injected by the Lombok-generated constructor and used by both endpoints.
     */
    private final SysMapConfigService sysMapConfigService;

    /**
     * 获取地图配置列表
     * @return
     */
    @ApiOperation(value = "获取地图配置列表",notes = "获取地图配置列表")
    @GetMapping("/getMapConfig")
    public R getMapConfig(){
        // The whole list is returned under mapConfig, with no paging or filtering applied here.
        List<SysMapConfigEntity> mapConfig = sysMapConfigService.getMapConfig();
        return R.ok().put("mapConfig",mapConfig);
    }

    /**
     * 更新地图配置
     * @return
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.MAP_CONFIG ,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "更新地图配置",notes = "更新地图配置")
    @PostMapping("/saveMapConfig")
    public R saveMapConfig(@RequestBody SysMapConfigEntity sysMapConfigEntity){
        // updateById matches on the entity's id, so the body has to carry the id of an existing
        // row; a false result, as when no row is updated, becomes an error.
        boolean b = sysMapConfigService.updateById(sysMapConfigEntity);
        if(b){
            return R.ok();
        }else{
            // R.error() carries no specific message, so the client is not told why the update
            // failed.
            return R.error();
        }
    }

}
