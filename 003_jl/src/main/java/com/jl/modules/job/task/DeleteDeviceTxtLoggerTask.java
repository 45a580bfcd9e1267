/*
 * Handles the device text logs kept by TxtLogger2. Each minute it moves every cached file item
 * from the shared map into its queue and clears the map. Each midnight it deletes entries of the
 * device log folder that have not been modified for over thirty days.
 */
package com.jl.modules.job.task;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 设备日志删除
 */
@Component
@Transactional
public class DeleteDeviceTxtLoggerTask {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000); the daily job multiplies it by 30 to get the
     * retention window.
     */
    public static final Long saveTime=86400000l;

    //每分钟将缓存的日志文件项移入队列
    @Scheduled(cron = "0 */1 * * * ?")
    public void addConcurrentLinkedQueue(){
        Iterator<Map.Entry<String, TxtLogger2.FileItem>> iter = TxtLogger2.logMap.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<String, TxtLogger2.FileItem> entry = iter.next();
            TxtLogger2.concurrentLinkedQueue.add(entry.getValue());
        }
        TxtLogger2.logMap.clear();
    }

    @Scheduled(cron = "0 0 0 * * ?")
    public void deleteDeviceLog() {
        long currentTime = System.currentTimeMillis();
        /**
         * 保留30天的数据
         */
        long retentionTime = saveTime* 30L;
        //获取设备文件夹
        String deviceLogUrl = System.getProperty("user.dir").replace("%20", " ") + TxtLogger2.dirName;
        File folder = new File(deviceLogUrl);
        if (folder.exists()) {

            File[] files = folder.listFiles();
            for (File file : files) {
                /**
                 * 设备文件的最新修改时间
                 */
                long lastModifiedTime = file.lastModified();
                // Age counts from the last modification time. A folder's direct children are
                // deleted first, because File.delete fails on a directory that still has contents.
                if (currentTime - lastModifiedTime > retentionTime) {
                    //删除30天前的文件
                    deleteFiles(file);
                    file.delete();
                }
            }
        }
    }

    public void deleteFiles(File folder) {
        File[] files = folder.listFiles();
        for (File file : files) {
            file.delete();
        }
    }




}
