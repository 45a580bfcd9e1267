/*
 * Pages fan rows by an optional device id and sends fan switch commands through NettyUtils.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.netty.utils.ConvertCode;
import com.jl.modules.netty.utils.NettyUtils;
import com.jl.modules.sys.dao.QdDeviceFanDao;
import com.jl.modules.sys.entity.QdDeviceFanEntity;
import com.jl.modules.sys.entity.dto.CommonDeviceDTO;
import com.jl.modules.sys.service.QdDeviceFanService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qdDeviceFanService")
public class QdDeviceFanServiceImpl extends ServiceImpl<QdDeviceFanDao, QdDeviceFanEntity> implements QdDeviceFanService {

    @Autowired
    private NettyUtils nettyUtils;

    @Override
    public PageUtils queryPage(CommonDeviceDTO params) {
        Page<QdDeviceFanEntity> page = this.selectPage(
            new Query(params).getPage(),
            new EntityWrapper<QdDeviceFanEntity>()
            .eq(params.getDeviceId() != null, "device_id", params.getDeviceId())
        );

        return new PageUtils(page);
    }

    @Override
    public boolean nettyUpdateFanSwitch(String deviceNo, String st, int number) {
        String data = "FEE3000700000002";
        String res = "E3";
        // A state of "3" switches to the other command prefix and reply code and sends 2 as the
        // value. Any other state is sent as its own number: "1" with number 4 sends the converted
        // 4, then the converted 1, after the default prefix.
        if("3".equals(st)) {
            data = "FEE1000700000002";
            st = "2";
            res = "E1";
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric state before anything is
        // sent.
        data = data +
                ConvertCode.decimal2fitHex(number) +
                ConvertCode.decimal2fitHex(Integer.valueOf(st));
        return this.nettyUtils.sendCommandAndCheck(data, deviceNo, res);
    }
}
