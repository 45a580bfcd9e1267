/*
 * Pages camera rows and fills two display names on each row from lookups in the PBX and
 * output-device tables; it also sends a fixed photograph command to a device through NettyUtils.
 * queryPage runs the page query first, then does the lookups for each returned record, so each
 * page costs two extra selects per row.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceCameraDao;
import com.jl.modules.sys.dao.QdDeviceOutDao;
import com.jl.modules.sys.dao.QdDevicePbxDao;
import com.jl.modules.sys.entity.QdDeviceCameraEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdDevicePbxEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceCameraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceCameraService")
public class QdDeviceCameraServiceImpl extends ServiceImpl<QdDeviceCameraDao, QdDeviceCameraEntity> implements QdDeviceCameraService {

    @Autowired
    private QdDevicePbxDao qdDevicePbxDao;

    @Autowired
    private QdDeviceOutDao qdDeviceOutDao;

    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        // Rows are filtered by device_id only when the DTO carries one; otherwise every row is
        // paged.
        Page<QdDeviceCameraEntity> page = this.selectPage(
            new Query(params).getPage(),
            new EntityWrapper<QdDeviceCameraEntity>()
            .eq(params.getDeviceId()!=null,"device_id", params.getDeviceId())
        );
        // The names are set on the page's own entity objects, so they reach the caller through
        // PageUtils and are not written back to the database.
        for (QdDeviceCameraEntity deviceCameraEntity: page.getRecords()) {
            QdDevicePbxEntity devicePbxEntity = qdDevicePbxDao.selectById(deviceCameraEntity.getLinkId());
            if (devicePbxEntity != null) {
                // Appending "" turns the link value into text, so a null link gives the text
                // "null"; a non-null pbxName then replaces it.
                deviceCameraEntity.setLinkName(devicePbxEntity.getLink() + "");
                if (devicePbxEntity.getPbxName() != null) {
                    deviceCameraEntity.setLinkName(devicePbxEntity.getPbxName());
                }
            }
            QdDeviceOutEntity deviceOutEntity = qdDeviceOutDao.selectById(deviceCameraEntity.getAcId());
            if (deviceOutEntity != null) {
                // Example: type 1 with pno 3 gives "AC-3", and any other type with pno 3 gives
                // "DC-3"; a non-null name below overrides either.
                if (deviceOutEntity.getType() == 1) {
                    deviceCameraEntity.setAcName("AC-" + deviceOutEntity.getPno());
                } else {
                    deviceCameraEntity.setAcName("DC-" + deviceOutEntity.getPno());
                }
                if (deviceOutEntity.getName() != null) {
                    deviceCameraEntity.setAcName(deviceOutEntity.getName());
                }
            }
        }
        return new PageUtils(page);
    }

    @Override
    public boolean nettyPhotograph(String deviceNo) {
        // The command has no per-device fields; deviceNo only picks the target, and the boolean
        // from sendCommandAndCheck is returned as is.
        String data = "FE96000700000000";
        return this.nettyUtils.sendCommandAndCheck(data, deviceNo, "96");
    }

}
