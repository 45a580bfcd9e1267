/*
 * Handles automatic tasks on top of the generic MyBatis-Plus service for the schedule table.
 * Stored tasks keep module, title and operation as enum ordinals, which transfer turns into
 * localized labels for paging and getAllOperation exposes as a tree for building tasks. Tasks are
 * picked for the current minute and weekday, toggled between enabled and disabled in one
 * transaction, or handed to the schedule queue for an immediate run.
 */
package com.jl.modules.device.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.entity.DTO.CommonPageDTO;
import com.jl.common.utils.Constant;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.PageUtils;
import com.jl.common.utils.Query;
import com.jl.modules.device.config.ScheduleDelayed;
import com.jl.modules.device.config.ScheduleQueue;
import com.jl.modules.device.dao.QdScheduleDao;
import com.jl.modules.device.entity.QdDeviceScheduleEntity;
import com.jl.modules.device.entity.vo.ScheduleOptionVo;
import com.jl.modules.device.enums.ScheduleModule;
import com.jl.modules.device.enums.ScheduleOperation;
import com.jl.modules.device.enums.ScheduleTitle;
import com.jl.modules.device.service.QdScheduleService;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.entity.QdDeviceEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 自动任务Service接口实现类
 */
@Service
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
public class QdScheduleServiceImpl extends ServiceImpl<QdScheduleDao, QdDeviceScheduleEntity> implements QdScheduleService {

    /**
     * Both instance fields are filled through the constructor Lombok generates; the static
     * HIDDEN_TITLES is not part of it.
     */
    private final QdDeviceDao qdDeviceDao;

    private final ScheduleQueue scheduleQueue;

    /**
     * Titles left out of the option tree so they cannot be picked for a new task, though transfer
     * still labels stored tasks that use them.
     */
    private static final EnumSet<ScheduleTitle> HIDDEN_TITLES = EnumSet.of(ScheduleTitle.OTHER,ScheduleTitle.DEVICE_AIR_TWO);

    @Override
    public PageUtils queryPage(CommonPageDTO pageDTO) {
        // The wrapper has no conditions, so every task is paged without filtering.
        Page<QdDeviceScheduleEntity> page = this.selectPage(
                new Query(pageDTO).getPage(),
                new EntityWrapper<>()
        );
        transfer(page.getRecords());
        return new PageUtils(page);
    }

    /**
     * 自动任务表分页数据实体转换，添加国际化
     * @param list
     */
    private static void transfer(List<QdDeviceScheduleEntity> list){
        for(QdDeviceScheduleEntity schedule : list){
            // Out-of-range ordinals fall back to each enum's OTHER constant, so a stored module 7
            // is labeled with the log.other message.
            schedule.setModuleStr(I18nUtil.getMessage(ScheduleModule.getByOrdinal(schedule.getModule()).getI18n()));
            schedule.setTitleStr(I18nUtil.getMessage(ScheduleTitle.getByOrdinal(schedule.getTitle()).getI18n()));
            schedule.setOperationStr(I18nUtil.getMessage(ScheduleOperation.getByOrdinal(schedule.getOperation()).getI18n()));
        }
    }

    @Override
    public List<QdDeviceScheduleEntity> getScheduleByTime() {
        String time = DateUtils.getHourAndMinute();
        int nowWeek = DateUtils.getNowWeek();
       // The run-time condition is dropped when the time string is blank; week is matched with
       // LIKE, so on weekday 3 any week value containing 3 matches, and only NOLMAL tasks are
       // returned.
       return this.selectList(new EntityWrapper<QdDeviceScheduleEntity>()
               .eq(StringUtils.isNotBlank(time), "run_time", time)
               .like("week", String.valueOf(nowWeek))
               .eq("status", NOLMAL)
       );
    }

    @Override
    public List<ScheduleOptionVo> getAllOperation() {
        // The OTHER module is dropped, so the tree starts at DEVICE (ordinal 1) and TERMINAL
        // (ordinal 2).
        List<ScheduleOptionVo> result = Arrays.stream(ScheduleModule.values())
                .filter(module -> module != ScheduleModule.OTHER)
                .map(module -> ScheduleOptionVo.builder()
                        .name(I18nUtil.getMessage(module.getI18n()))
                        .ordinal(module.ordinal())
                        .build()
                ).collect(Collectors.toList());
        for(ScheduleOptionVo vo : result){
            // TERMINAL has no titles and ends with an empty children list; DEVICE keeps DEVICE_OUT
            // and DEVICE_FAN, since DEVICE_AIR_TWO is hidden.
            List<ScheduleTitle> titleList = ScheduleTitle.getTitleListByModule(ScheduleModule.getByOrdinal(vo.getOrdinal()));
            List<ScheduleOptionVo> titleChilren = new LinkedList<>();
            for(ScheduleTitle title : titleList){
                if(HIDDEN_TITLES.contains(title)){
                    // 如果在隐藏模块中则不加入
                    continue;
                }
                // Operation nodes carry the ScheduleOperation ordinal, not its command code, e.g.
                // LOW_SPEED is sent as 6 while its code is 0.
                titleChilren.add(ScheduleOptionVo.builder()
                        .name(I18nUtil.getMessage(title.getI18n()))
                        .ordinal(title.ordinal())
                        .children(title.getOperations().stream()
                            .map(operation -> ScheduleOptionVo.builder()
                                    .name(I18nUtil.getMessage(operation.getI18n()))
                                    .ordinal(operation.ordinal())
                                    .build()).collect(Collectors.toList()))
                        .build()
                );
            }
            vo.setChildren(titleChilren);
        }
        return result;
    }

    @Override
    public List<String> getAllDeviceSn(Integer deviceType) {
        // Only the device type returns data, the serial number of every device row; any other type
        // gives an empty list.
        if(deviceType == Constant.DeviceType.DEVICE.getValue()){
            List<QdDeviceEntity> list = qdDeviceDao.selectList(null);
            return list.stream().map(QdDeviceEntity::getSerialNumber).collect(Collectors.toList());
        }else if(deviceType == Constant.DeviceType.TERMINATE.getValue()){
            return new ArrayList<>();
        }
        return new ArrayList<>();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean insertSchedule(QdDeviceScheduleEntity schedule) {
        return this.insert(schedule);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean switchStatus(List<Long> ids) {
        List<QdDeviceScheduleEntity> list = new LinkedList<>();
        for(Long id : ids){
            QdDeviceScheduleEntity entity = this.selectById(id);
            // Any status other than NOLMAL, including a missing one, becomes NOLMAL; a NOLMAL task
            // becomes DEACTIVATE.
            entity.setStatus(NOLMAL.equals(entity.getStatus())?DEACTIVATE:NOLMAL);
            list.add(entity);
        }
        // All toggles are written in one batch inside the transaction, so an exception rolls back
        // every change.
        return this.updateBatchById(list);
    }

    @Override
    public void execute(List<Long> ids) {
        // Ids with no stored task are not returned by the batch select and are skipped; each found
        // task is wrapped and queued without changing its status.
        List<QdDeviceScheduleEntity> schedules = this.selectBatchIds(ids);
        for (QdDeviceScheduleEntity schedule : schedules) {
            scheduleQueue.addTask(new ScheduleDelayed(schedule));
        }

    }
}
