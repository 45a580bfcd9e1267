/*
 * Read-only paged access to the lightning device table on top of MyBatis-Plus ServiceImpl:
 * queryPage takes paging values from the DTO through Query and filters by device_id only when one
 * is given.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdDeviceThunderDao;
import com.jl.modules.sys.entity.QdDeviceThunderEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceThunderService;

import org.springframework.stereotype.Service;

/**
 * 雷电设备表
 *
 */
@Service("qdDeviceThunderService")
public class QdDeviceThunderServiceImpl extends ServiceImpl<QdDeviceThunderDao, QdDeviceThunderEntity> implements QdDeviceThunderService {

    @Override
    public PageUtils queryPage(CommonDeviceDTO commonDeviceDTO) {
        // A null device id skips the condition and pages over every row.
        Page<QdDeviceThunderEntity> page = this.selectPage(
                new Query(commonDeviceDTO).getPage(),
                new EntityWrapper<QdDeviceThunderEntity>().eq(commonDeviceDTO.getDeviceId() != null, "device_id", commonDeviceDTO.getDeviceId())
        );

        return new PageUtils(page);
    }

}
