/*
 * Service contract for automatic device tasks stored as entities, covering how they are listed,
 * picked for the current minute, enabled or disabled and run on demand.
 */
package com.jl.modules.device.service;

import com.baomidou.mybatisplus.service.IService;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.PageUtils;
import com.jl.modules.device.entity.QdDeviceScheduleEntity;
import com.jl.modules.device.entity.vo.ScheduleOptionVo;

import java.util.List;

/**
 * 自动任务Service
 */
public interface QdScheduleService  extends IService<QdDeviceScheduleEntity> {

    /**
     * Status of an enabled task; switchStatus toggles between this and DEACTIVATE, and only tasks
     * with this status are matched by time.
     */
    Integer NOLMAL = 1;
    Integer DEACTIVATE = 0;

    /**
     * 分页查询定时任务
     * @param pageDTO
     * @return
     */
    PageUtils queryPage(CommonPageDTO pageDTO);

    /**
     * Returns enabled tasks whose run time equals the current hour and minute and whose week field
     * contains today's weekday number.
     */
    List<QdDeviceScheduleEntity> getScheduleByTime();

    /**
     * 获取所有操作类型
     * @return
     */
    List<ScheduleOptionVo> getAllOperation();

    /**
     * 获取所有设备编号
     * @return
     */
    List<String> getAllDeviceSn(Integer deviceType);

    /**
     * 新增自动任务
     * @param schedule
     * @return
     */
    boolean insertSchedule(QdDeviceScheduleEntity schedule);

    /**
     * 切换任务启/禁用状态
     * @param ids 启/禁用的任务id
     */
    boolean switchStatus(List<Long> ids);

    /**
     * 手动执行任务
     * @param ids 执行的任务id列表
     */
    void execute(List<Long> ids);


}
