/*
 * Pages smoke-device rows through MyBatis-Plus. Query turns the DTO into page settings, and
 * device_id is an optional filter.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceSmokeDao;
import com.jl.modules.sys.entity.QdDeviceSmokeEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSmokeService;

import org.springframework.stereotype.Service;

@Service("qdDeviceSmokeService")
public class QdDeviceSmokeServiceImpl extends ServiceImpl<QdDeviceSmokeDao, QdDeviceSmokeEntity> implements QdDeviceSmokeService {

    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        // The eq condition applies only when deviceId is non-null, so a null id pages over the
        // rows of every device.
        Page<QdDeviceSmokeEntity> page = this.selectPage(
                new Query<QdDeviceSmokeEntity>(dto).getPage(),
                new EntityWrapper<QdDeviceSmokeEntity>().eq(dto.getDeviceId()!=null, "device_id", dto.getDeviceId())
        );
        return new PageUtils(page);
    }
}
