/*
 * Pages through the AC entries of one device for the app, matching serial_number against the
 * requested serial. Results are sorted by ac_no, so the order of entries across pages does not
 * depend on how the database happens to return rows.
 */
package com.jl.modules.app.controller;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.common.utils.R;
import com.jl.modules.app.entity.dto.DevicePageDTO;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.service.QdDeviceAcService;

import lombok.AllArgsConstructor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/ac")
@AllArgsConstructor
public class DeviceAcController {
    private final QdDeviceAcService qdDeviceAcService;
    @GetMapping("/getDeviceAcList")
    public R getDeviceAcList(DevicePageDTO devicePageDTO){
        Page<QdDeviceAcEntity> page = qdDeviceAcService.selectPage(new Query<>(devicePageDTO).getPage(),new EntityWrapper().eq("serial_number",devicePageDTO.getDeviceSn()).orderBy("ac_no"));
        return R.ok().put("data",new PageUtils(page));
    }
}
