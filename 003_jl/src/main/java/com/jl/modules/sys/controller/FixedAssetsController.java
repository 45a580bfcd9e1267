/*
 * Serves fixed-asset records and their binding to a device, keyed by the pair of asset_bind_id and
 * type. Plain CRUD goes through FixedAssetsService and returns R responses. checkBindDevice and
 * bindDevice share one rule: a device id plus type may be bound to at most one asset, so
 * bindDevice repeats the lookup before it writes. Unbinding clears that pair on each given asset,
 * so the device can be bound again.
 */
package com.jl.modules.sys.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.modules.sys.entity.FixedAssetsEntity;
import com.jl.modules.sys.service.FixedAssetsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 固定资产
 */
@Api(tags = "资产管理接口")
@RestController
@RequestMapping("sys/fixedAssets")
public class FixedAssetsController {

    @Autowired
    private FixedAssetsService fixedAssetsService;

    @ApiOperation(value = "获取资产管理列表", notes = "获取资产管理分页列表数据")
    @GetMapping("/list")
    public R list(@RequestParam Map<String, Object> params){
        // The service returns the page as a plain map rather than a PageUtils object, and it is
        // placed under the key "page" as built.
        Map<String, Object> page = fixedAssetsService.queryPage(params);

        return R.ok().put("page", page);
    }

    @ApiOperation(value = "获取资产管理信息", notes = "根据id获取资产管理信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        Map<String, Object> fixedAssets = fixedAssetsService.queryById(id);

        return R.ok().put("fixedAssets", fixedAssets);
    }

    @ApiOperation(value = "新增资产管理信息", notes = "新增资产管理信息")
    @PostMapping("/save")
    public R save(@RequestBody Map<String, Object> params){
        fixedAssetsService.saveFixed(params);
        return R.ok();
    }

    @ApiOperation(value = "修改资产管理信息", notes = "修改资产管理信息")
    @PostMapping("/update")
    public R update(@RequestBody Map<String, Object> params){
        fixedAssetsService.updateFixedById(params);
        return R.ok();
    }

    @ApiOperation(value = "删除资产管理信息", notes = "根据id批量删除资产管理信息")
    @PostMapping("/delete")
    public R delete(@RequestBody Long[] ids){
        fixedAssetsService.deleteBatchIds(Arrays.asList(ids));
        return R.ok();
    }

    @ApiOperation(value = "查询设备有没有被绑定", notes = "根据设备id查询设备有没有被绑定")
    @GetMapping("/checkBindDevice/{deviceId}/{type}")
    public R checkBindDevice(@PathVariable("deviceId") String deviceId, @PathVariable("type") Integer type){
        // Looks for any asset already holding this device id with the same type; a device bound
        // under a different type does not match.
        FixedAssetsEntity fixedAssets = fixedAssetsService.selectOne(
                new EntityWrapper<FixedAssetsEntity>().eq("asset_bind_id",deviceId).eq("type",type));

        // A match means the device is taken, and the client gets the localized error for key
        // fixed.assets.13; no match gives a plain ok.
        if(fixedAssets != null){
            return R.error(I18nUtil.getMessage("fixed.assets.13"));
        }

        return R.ok();
    }
    @ApiOperation(value = "根据设备号查询设备绑定信息", notes = "根据设备号查询设备绑定信息")
    @GetMapping("/getAssetsByDeviceId/{deviceId}/{type}")
    public R getAssetsByDeviceId(@PathVariable String deviceId,@PathVariable Integer type){
        Map<String, Object> assetsByDeviceId = fixedAssetsService.getAssetsByDeviceId(deviceId, type);

        return R.ok().put("assets",assetsByDeviceId);
    }

    @ApiOperation(value = "绑定设备", notes = "根据id和设备id绑定设备")
    @PostMapping("/bindDevice/{assetId}/{deviceId}/{type}")
    public R bindDevice(@PathVariable("assetId") String assetId,@PathVariable("deviceId") String deviceId,@PathVariable("type")Integer type){
        // The same occupancy check as checkBindDevice runs again here, so a bind is refused even
        // when a client calls it without checking first.
        FixedAssetsEntity fixedAssets = fixedAssetsService.selectOne(new EntityWrapper<FixedAssetsEntity>().eq("asset_bind_id", deviceId).eq("type", type));
        if(fixedAssets != null){
            return R.error(I18nUtil.getMessage("fixed.assets.13"));
        }
        // The asset is loaded by its string id, and the device id and type are set on it before
        // the whole entity is written back.
        FixedAssetsEntity entity = fixedAssetsService.selectById(assetId);
        entity.setAssetBindId(deviceId);
        entity.setType(type);
        // The boolean from updateById decides between ok and a generic error.
        if(fixedAssetsService.updateById(entity)){
            return R.ok();
        }
        return R.error();
    }

    @ApiOperation(value = "解绑设备", notes = "根据id批量解绑设备")
    @PostMapping("/unbind")
    public R unbind(@RequestBody Long[] ids){
        // Ids with no matching asset are skipped without error. Each found asset gets an empty
        // asset_bind_id and type 0, so later lookups for its former device and type no longer find
        // it.
        for(Long id : ids){
            FixedAssetsEntity asset = fixedAssetsService.selectById(id);
            if(asset != null){
                asset.setAssetBindId("");
                asset.setType(0);
                fixedAssetsService.updateById(asset);
            }
        }
        return R.ok();
    }
}
