/*
 * Serves paged listings of large-screen records: queryPage turns the paging DTO into a
 * MyBatis-Plus page through Query, selects with an empty wrapper and wraps the page in PageUtils.
 */
package com.jl.modules.sys.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.sys.dao.QdLargeScreenDao;
import com.jl.modules.sys.entity.QdLargeScreenEntity;
import com.jl.modules.sys.service.QdLargeScreenService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 大屏 服务实现
 */
@Service("qdLargeScreenService")
public class QdLargeScreenServiceImpl extends ServiceImpl<QdLargeScreenDao, QdLargeScreenEntity> implements QdLargeScreenService {
    private static final Logger log = LoggerFactory.getLogger(QdLargeScreenServiceImpl.class);

    /**
     * 分页查询
     *
     * @param cpdto cpdto
     * @return PageUtils
     */
    @Override
    public PageUtils queryPage(CommonPageDTO cpdto) {
        // An empty EntityWrapper adds no conditions, so paging covers every row of the table.
        Page<QdLargeScreenEntity> page = this.selectPage(
                new Query<QdLargeScreenEntity>(cpdto).getPage(),
                new EntityWrapper<QdLargeScreenEntity>()
        );

        return new PageUtils(page);
    }
}
