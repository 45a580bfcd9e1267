/*
 * Lists output-setting records and switches a single output setting on or off through the device.
 * The switch handler reads the stored row for its serial number and port number, then asks the
 * service to send the command. It saves the new state only when that call returns true, and no
 * cache is touched.
 */
package com.jl.modules.sys.controller;

import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.R;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceOutSetEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceOutSetService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备输出设置
 *
 */
@Api(tags = "设备输出设置接口")
@RestController
@RequestMapping("sys/qddeviceoutset")
@AllArgsConstructor
@Slf4j
public class QdDeviceOutSetController {

    private final QdDeviceOutSetService qdDeviceOutSetService;

    /**
     *  获取设备输出设置信息列表
     * @return 返回结果
     */
    @ApiOperation(value = "获取设备输出设置信息列表", notes = "获取设备输出设置信息分页列表数据")
    @GetMapping("/list")
    public R list(CommonDeviceDTO dto){

        // Query parameters bind into the shared device DTO, and the page comes back under "page".
        PageUtils page = qdDeviceOutSetService.queryPage(dto);

        return R.ok().put("page", page);
    }

    /**
     * 操作设备单个输出端口
     * @param id 设备输出ID
     * @param status 状态 1、开 2、关
     * @return 返回结果
     */
    @Log(moduleType = LogModuleType.DEVICE,title = LogTitleType.DEVICE_OUT, actionType = LogActionType.SWITCH_STATUS)
    @ApiOperation(value = "操作设备单个输出端口", notes = "根据id操作设备单个输出端口（1、开 2、关）")
    @GetMapping("/updateOutSetStatus/{id}/{status}")
    public R updateOutSetStatus(@PathVariable("id")Long id, @PathVariable("status")int status){

        // Only the id and the target status come from the request; the device address comes from
        // this stored row.
        QdDeviceOutSetEntity deviceOutSetEntity = qdDeviceOutSetService.selectById(id);
        if(qdDeviceOutSetService.nettyUpdateDeviceOutSetStatus(deviceOutSetEntity.getSerialNumber(),deviceOutSetEntity.getPno(),status)){ //调用设备是否成功
            // The entity field here is state, not status. A status of 2 is stored as 2 and every
            // other value as 1, so status 1 gives state 1.
            deviceOutSetEntity.setState(1);
            if(status == 2){
                deviceOutSetEntity.setState(2);
            }
            qdDeviceOutSetService.updateById(deviceOutSetEntity);
            return R.ok();
        }else {
            // When the device call returns false, the row is left unchanged and a localized
            // failure message is returned.
            return R.error(I18nUtil.getMessage("failure"));
        }
    }
}
