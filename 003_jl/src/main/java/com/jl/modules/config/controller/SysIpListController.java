/*
 * REST endpoints under /config/ipList let clients page through, read, create, edit and delete IP
 * list entries stored through SysIpListService. Listing filters on an optional type parameter.
 * Create and edit both reject a blank or malformed IP before any database call. Create folds a
 * repeated IP into the row that already holds it, while edit refuses an IP that another row holds.
 * Each write endpoint carries @Log with the CONFIG module and WHITE_BLACK_LIST title, plus its own
 * action type.
 */
package com.jl.modules.config.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.IPUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.modules.config.entity.SysIpListEntity;
import com.jl.modules.config.service.SysIpListService;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.controller.AbstractController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Map;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 黑白名单接口
 **/
@Api(tags = "黑白名单接口")
@RestController
@RequestMapping("/config/ipList")
@AllArgsConstructor
public class SysIpListController extends AbstractController {

    /**
     * Injected through the Lombok-generated constructor; every endpoint in this controller reads
     * or writes through it.
     */
    private final SysIpListService sysIpListService;

    /**
     * 获取黑/白名单列表
     * @param params
     * @return
     */
    @ApiOperation(value = "获取黑/白名单列表",notes = "查询所有黑/白名单")
    @GetMapping("/list")
    public R list(@RequestParam Map<String,Object> params){
        // Query builds the page request from the request params. The wrapper adds a type condition
        // only when a type param is present, so without one every row can appear.
        Page<SysIpListEntity> page=sysIpListService.selectPage(
                new Query<SysIpListEntity>(params).getPage(),
                new EntityWrapper<SysIpListEntity>()
                        .eq(params.get("type")!=null,"type",params.get("type"))
        );
        // Counts with the same optional type filter but without paging, so count is the total of
        // matching rows, not the size of this page; keep both conditions in step when changing the
        // filter.
        int count = sysIpListService.selectCount(new EntityWrapper<SysIpListEntity>().eq(params.get("type")!=null,"type",params.get("type")));

        // The client receives only the current page's records plus the total, not the Page object.
        return R.ok().put("data", page.getRecords()).put("count", count);
    }

    /**
     * 获取黑/白名单信息
     * @param id
     * @return
     */
    @ApiOperation(value = "获取黑/白名单",notes = "黑/白名单主键查询")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") String id){
        // There is no existence check: an unknown id still gives an ok response, with data set to
        // whatever selectById returns.
        SysIpListEntity entity = sysIpListService.selectById(id);
        return R.ok().put("data",entity);
    }

    /**
     * 保存黑白名单
     * @param entity
     * @return
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.WHITE_BLACK_LIST ,actionType = LogActionType.INSERT)
    @ApiOperation(value = "新增黑白名单",notes = "新增黑白名单")
    @PostMapping("/save")
    public R save(@RequestBody SysIpListEntity entity){
        //IP为空不能保存
        if(entity.getIp() == null || entity.getIp().trim().isEmpty()){
            // A whitespace-only IP counts as blank, and this check runs first so the validator
            // below never receives null.
            return R.error(I18nUtil.getMessage("config.center.ip.list.8"));
        }

        // The IP goes to the validator exactly as sent, without trimming.
        if(!IPUtils.isValidIPAddress(entity.getIp())){
            return R.error(I18nUtil.getMessage("config.center.ip.list.7"));
        }
        // Looks for a stored row with exactly the same IP string, which makes save an upsert keyed
        // on IP rather than on id.
        SysIpListEntity e=sysIpListService.selectOne(new EntityWrapper<SysIpListEntity>().eq("ip",entity.getIp()));
        if(e == null){
            // A new IP is inserted as the request entity was sent.
            sysIpListService.insert(entity);
        }else{
            // For a known IP, only ip and type are copied onto the stored row and other request
            // fields are dropped. Example: saving an IP already stored with type 1, now sent with
            // type 2, changes that row to type 2 rather than adding a second row.
            e.setIp(entity.getIp());
            e.setType(entity.getType());
            sysIpListService.updateById(e);
        }

        return R.ok();
    }

    /**
     * 修改黑白名单
     * @param entity
     * @return
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.WHITE_BLACK_LIST ,actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改黑白名单",notes = "修改黑白名单")
    @PostMapping("/update")
    public R update(@RequestBody SysIpListEntity entity){
        //IP为空不能保存
        if(entity.getIp() == null || entity.getIp().trim().isEmpty()){
            return R.error(I18nUtil.getMessage("config.center.ip.list.8"));
        }
        if(!IPUtils.isValidIPAddress(entity.getIp())){
            return R.error(I18nUtil.getMessage("config.center.ip.list.7"));
        }
        // Same exact-IP lookup as in save, used here only to detect a clash with another row.
        SysIpListEntity e=sysIpListService.selectOne(new EntityWrapper<SysIpListEntity>().eq("ip",entity.getIp()));
        // Example: row 5 holds an IP and row 7 is edited to that same IP; the ids differ, so
        // message key 9 is returned. Editing a row while keeping its own IP finds that same row,
        // and the edit passes.
        if(e != null && !e.getId().equals(entity.getId()) && e.getIp().equals(entity.getIp())){
            return R.error(I18nUtil.getMessage("config.center.ip.list.9"));
        }
        // Writes the whole request entity by its id, unlike save, which copies only ip and type
        // onto the stored row.
        sysIpListService.updateById(entity);
        return R.ok();
    }

    /**
     * 删除黑/白名单
     * @param ids
     * @return
     */
    @Log(moduleType = LogModuleType.CONFIG, title = LogTitleType.WHITE_BLACK_LIST ,actionType = LogActionType.DELETE)
    @ApiOperation(value = "删除黑/白名单",notes = "根据id批量删除告警信息")
    @PostMapping("/delete")
    public R delete(@RequestBody Long [] ids){
        // An empty array returns success without touching the database.
        if(ids.length < 1){
            return R.ok();
        }

        // All listed ids go out in one batch call; its result is not checked, so the response is
        // ok either way.
        sysIpListService.deleteBatchIds(Arrays.asList(ids));
        return R.ok();
    }

}
