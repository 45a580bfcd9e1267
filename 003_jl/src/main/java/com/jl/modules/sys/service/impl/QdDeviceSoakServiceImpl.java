/*
 * Pages soak-device rows through MyBatis-Plus. Query turns the DTO into page settings, and
 * device_id is an optional filter.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceSoakDao;
import com.jl.modules.sys.entity.QdDeviceSoakEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceSoakService;

import org.springframework.stereotype.Service;

@Service("qdDeviceSoakService")
public class QdDeviceSoakServiceImpl extends ServiceImpl<QdDeviceSoakDao, QdDeviceSoakEntity> implements QdDeviceSoakService {

    @Override
    public PageUtils queryPage(CommonDeviceDTO dto) {
        // The eq condition applies only when deviceId is non-null, so a null id pages over the
        // rows of every device.
        Page<QdDeviceSoakEntity> page = this.selectPage(
                new Query<QdDeviceSoakEntity>(dto).getPage(),
                new EntityWrapper<QdDeviceSoakEntity>().eq(dto.getDeviceId()!=null, "device_id", dto.getDeviceId())
        );
        return new PageUtils(page);
    }
}
