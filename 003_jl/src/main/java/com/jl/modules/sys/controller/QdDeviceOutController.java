/*
 * Manages a device's output ports: listing them, switching one port or every port of a device,
 * editing a port, and several read-only lookups. Write handlers follow one order: call the device
 * through the output service, update the database, then patch the JSON list cached in Redis under
 * a key derived from the serial number. Patching keeps the cache in step without rebuilding it,
 * and an absent or empty cached list is left as it is. Lookups read the database directly through
 * EntityWrapper conditions.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备输出信息
 *
 */
@Api(tags = "设备输出接口")
@RestController
@RequestMapping("sys/qddeviceout")
@AllArgsConstructor
@Slf4j
public class QdDeviceOutController {

    private final QdDeviceOutService qdDeviceOutService;

    private final QdDeviceService qdDeviceService;

    private final RedisUtils redisUtils;

    /**
     *  获取设备输出设置信息列表
     * @return 返回结果
     */
    @ApiOperation(value = "获取设备输出设置信息列表", notes = "获取设备输出设置信息分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){

        PageUtils page = qdDeviceOutService.queryPage(dto);

        return R.ok().put("page", page);
    }

    /**
     * 操作设备单个输出端口
     * @param id 设备输出ID
     * @param status 状态 1、开 2、关 3、复位
     * @return 返回结果
     */
    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_OUT, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作设备单个输出端口", notes = "根据id操作设备单个输出端口（1、开 2、关 3、复位）")
    @GetMapping("/updateStatus/{id}/{status}")
    public R updateStatus(@PathVariable("id")Long id, @PathVariable("status")int status){

        // The stored row supplies the serial number and port number (pno) that address the device.
        // The request carries only the id and the target status.
        QdDeviceOutEntity deviceOutEntity = qdDeviceOutService.selectById(id);
        if(qdDeviceOutService.nettyUpdateDeviceOutStatus(deviceOutEntity.getSerialNumber(),deviceOutEntity.getPno(),status)){ //调用设备是否成功
            // The stored status collapses to two values. A status of 2 (off) stays 2, while 1 (on)
            // and 3 (reset) are both saved as 1, so a reset port is recorded as on.
            deviceOutEntity.setStatus(1);
            if(status == 2){
                deviceOutEntity.setStatus(2);
            }
            qdDeviceOutService.updateById(deviceOutEntity);
            //更新缓存信息
            List<QdDeviceOutEntity> redisList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceOutListKey(deviceOutEntity.getSerialNumber())),QdDeviceOutEntity.class);
            // Only an existing, non-empty cached list is patched; the cache is never created here.
            if(!CollectionUtils.isEmpty(redisList)){
                for (QdDeviceOutEntity e :redisList){
                    // Port numbers are compared through intValue, so the numeric values decide the
                    // match rather than boxed object references.
                    if(e.getPno().intValue() == deviceOutEntity.getPno().intValue()){
                        e.setStatus(deviceOutEntity.getStatus());
                    }
                }
                redisUtils.set(RedisKeys.getDeviceOutListKey(deviceOutEntity.getSerialNumber()),redisList);
            }
            return R.ok();
        }else {
            return R.error(I18nUtil.getMessage("all.error"));
        }
    }

    /**
     * 操作设备所有输出端口
     * @param id 设备ID
     * @param status 状态 1、开 2、关 3、复位
     * @return 返回结果
     */
    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_OUT, actionType = LogActionType.SWITCH_ALL_STATUS)
    @ApiOperation(value = "操作设备所有输出端口", notes = "操作设备所有输出端口（1、开 2、关 3、复位）")
    @GetMapping("/updateStatusAll/{id}/{status}")
    public R updateStatusAll(@PathVariable("id")Long id, @PathVariable("status")String status){

        QdDeviceEntity entity = qdDeviceService.selectById(id);
        // Here the path status is a string. Integer.valueOf throws NumberFormatException for
        // non-numeric text, so such a request fails before it reaches the device.
        if(qdDeviceOutService.nettyUpdateDeviceOutStatusAll(entity.getSerialNumber(),Integer.valueOf(status))){ //调用设备是否成功
            // This is the same mapping as for a single port. "2" gives 2, and any other accepted
            // status, such as "3" for reset, gives 1.
            int type = 1;
            if("2".equals(status)){
                type = 2;
            }
            // Updates every output row of the device in one call. The cached list is then set
            // entry by entry to the same value, with no port check.
            qdDeviceOutService.updateStatusByDeviceId(entity.getDeviceId(),type);
            //更新缓存信息
            List<QdDeviceOutEntity> redisList = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceOutListKey(entity.getSerialNumber())),QdDeviceOutEntity.class);
            if(!CollectionUtils.isEmpty(redisList)){
                for (QdDeviceOutEntity e :redisList){
                    e.setStatus(type);
                }
                redisUtils.set(RedisKeys.getDeviceOutListKey(entity.getSerialNumber()),redisList);
            }
            return R.ok();
        }else {
            return R.error(I18nUtil.getMessage("all.error"));
        }
    }

    /**
     * 通过ID获取设备输出信息
     * @param id 设备输出ID
     * @return 返回结果
     */
    @ApiOperation(value = "获取设备输出信息", notes = "根据id获取设备输出信息")
    @GetMapping("/info/{id}")
    public R info(@PathVariable("id") Long id){
        QdDeviceOutEntity qdDeviceOut = qdDeviceOutService.selectById(id);
        return R.ok().put("qdDeviceOut", qdDeviceOut);
    }

    /**
     * 获取设备所有输出端口
     * @param deviceId 设备ID
     * @return 返回结果
     */
    @ApiOperation(value = "获取设备所有输出端口", notes = "根据设备id获取设备所有输出端口")
    @GetMapping("/getListById/{id}")
    public R getListById(@PathVariable("id") Long deviceId){
        // Returns every output row whose device_id matches, unpaged and not filtered by type.
        List<QdDeviceOutEntity> list = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>().eq("device_id",deviceId));
        return R.ok().put("list", list);
    }

    /**
     * 设备详情界面获取数据
     * @param deviceId 设备ID
     * @param type 1水浸  2消防
     * @return 返回结果
     */
    @ApiOperation(value = "设备详情页获取数据", notes = "设备详情页获取数据")
    @GetMapping("/getOutInfoList/{deviceId}/{type}")
    public R getOutInfoList(@PathVariable("deviceId") Long deviceId,@PathVariable("type") Integer type){
        // The device row is used only for its serial number, so outputs are matched on
        // serial_number rather than device_id.
        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);
        List<QdDeviceOutEntity> list;
        //超过150则为水浸
        if(type == 1){
            //水浸
            list = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>()
                    .eq("serial_number",qdDeviceEntity.getSerialNumber()).eq("type",1).gt("cella",150));
        }else {
            // Any type other than 1 lands here, and this branch has no type condition. Type 1 asks
            // for rows with type 1 and cella above 150, and the rest ask for cella below 150, so a
            // cella of exactly 150 appears in neither list.
            list = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>()
                    .eq("serial_number",qdDeviceEntity.getSerialNumber()).lt("cella",150));
        }
        return R.ok().put("list", list);
    }


    /**
     * 修改设备输出信息
     * @return 返回结果
     */
    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_OUT, actionType = LogActionType.UPDATE)
    @ApiOperation(value = "修改设备输出信息", notes = "修改设备输出信息")
    @PostMapping("/update")
    public R update(@RequestBody QdDeviceOutEntity qdDeviceOut){
        //查询设备输出PNO
        QdDeviceOutEntity entity = qdDeviceOutService.selectById(qdDeviceOut.getId());
        // The port number comes from the stored row, not the request body, because it addresses
        // the device and keys the cache match below.
        qdDeviceOut.setPno(entity.getPno());

        // A new maximum current is pushed to the device only when one is sent and differs from the
        // stored value. For example, stored 10 and sent 10 skips the call. The result of the call
        // does not stop the database update that follows.
        if(qdDeviceOut.getMaxElec() != null && !qdDeviceOut.getMaxElec().equals(entity.getMaxElec())){
            qdDeviceOutService.nettyUpdateElecMax(entity.getSerialNumber(),qdDeviceOut.getPno(),qdDeviceOut.getMaxElec());
        }

        // The cache is patched only after the row update reports success, and only name and
        // maximum current are copied into the matching cached entry.
        if(qdDeviceOutService.updateById(qdDeviceOut)){
            //更新缓存信息
            List<QdDeviceOutEntity> list = JSONObject.parseArray(redisUtils.get(RedisKeys.getDeviceOutListKey(qdDeviceOut.getSerialNumber())),QdDeviceOutEntity.class);
            // The cache key is built from the serial number in the request body, whereas the
            // status handlers take it from the stored row.
            if(!CollectionUtils.isEmpty(list)){
                for (QdDeviceOutEntity e :list){
                    if(e.getPno().intValue() == qdDeviceOut.getPno().intValue()){
                        e.setName(qdDeviceOut.getName());
                        e.setMaxElec(qdDeviceOut.getMaxElec());
                    }
                }
                redisUtils.set(RedisKeys.getDeviceOutListKey(qdDeviceOut.getSerialNumber()),list);
            }
            return R.ok();
        }else {
            return R.error();
        }
    }

    /**
     * 通过设备id查询告警饼图
     */
    @ApiOperation("通过设备id查询告警饼图")
    @GetMapping("/getDeviceOutData/{deviceId}")
    public R getDeviceOutData(@PathVariable Long deviceId){
        // Runs the same query as getListById, but returns the rows under the key "data".
        List<QdDeviceOutEntity> list = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>().eq("device_id",deviceId));
        return R.ok().put("data",list);
    }

}
