/*
 * Serves the configuration center's navigation for the current user: a top bar list and a full
 * menu list. Each list is fetched with the user id supplied by getUserId from AbstractController.
 * Neither endpoint takes parameters, so the entries returned depend only on the logged-in user.
 */
package com.jl.modules.config.controller;

import com.jl.common.utils.R;
import com.jl.modules.config.entity.SysMenuConfigEntity;
import com.jl.modules.config.service.SysMenuConfigService;
import com.jl.modules.sys.controller.AbstractController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 配置中心菜单接口
 **/
@Api(tags = "配置中心菜单接口")
@RestController
@RequestMapping("/config/menu")
@AllArgsConstructor
public class SysMenuConfigController extends AbstractController {
    /**
     * Injected by the Lombok constructor; it holds all menu lookup logic.
     */
    private final SysMenuConfigService sysMenuConfigService;

    /**
     * 获取配置中心顶部导航列表
     * @return
     */
    @ApiOperation(value = "获取配置中心顶部导航列表",notes = "获取配置中心顶部导航列表")
    @GetMapping("/topNav")
    public R topNav(){
        // Any per-user filtering of the top bar happens inside the service, keyed on this user id.
        List<SysMenuConfigEntity> topNav = sysMenuConfigService.getTopNav(getUserId());
        return R.ok().put("topNav",topNav);
    }

    /**
     * 获取配置中心导航列表
     */
    @ApiOperation(value = "获取配置中心导航列表",notes = "获取配置中心导航列表")
    @GetMapping("/getMenuConfigList")
    public R getMenuConfigList(){
        // The menu list comes back under the menuList key, separate from the topNav key used
        // above.
        List<SysMenuConfigEntity> menuList = sysMenuConfigService.getUserMenuList(getUserId());
        return R.ok().put("menuList",menuList);
    }

}
