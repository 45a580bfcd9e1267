/*
 * Keeps a rolling per-device history of loop current and voltage readings and turns it into
 * line-chart series. insertDataToRedisList appends a JSON snapshot holding the readings list and a
 * timestamp to a Redis list capped near 30 entries, refusing writes within 60 seconds of the last
 * one. Before appending, it calls insertHistoryData, which writes a database batch only between
 * 12:00 and 12:02, guarded by a two-minute Redis flag. getHistoryData reads the Redis list back,
 * names each loop from the first snapshot, and groups elec and cella values per name;
 * getChartArray then shapes those groups into series. selectDeviceLogList builds the same chart
 * shape from dated log folders, reading per-device .log files through getFileByDeviceNo and
 * getFileTxt.
 */
package com.jl.modules.sys.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.RedisKeys;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.job.task.TxtLogger2;
import com.jl.modules.sys.dao.QdDeviceDao;
import com.jl.modules.sys.dao.QdEcHistoryDao;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdEcHistoryEntity;
import com.jl.modules.sys.service.QdEcHistoryService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("qdEcHistoryService")
public class QdEcHistoryServiceImpl extends ServiceImpl<QdEcHistoryDao, QdEcHistoryEntity> implements QdEcHistoryService {
    private static final Logger log = LoggerFactory.getLogger(QdEcHistoryServiceImpl.class);

    @Autowired
    private RedisUtils redisUtils;

    @Resource
    private QdEcHistoryDao qdEcHistoryDao;

    @Resource
    private QdDeviceDao qdDeviceDao;
    /**
     * Minimum gap in milliseconds (60,000) between two snapshots in the same Redis list.
     */
    private static final long SAVE_TIME = 1000 * 60L;

    @Override
    public List<String> queryPno(Long deviceId, int type) {
        return this.qdEcHistoryDao.queryPno(deviceId, type);
    }


    /**
     * 历史记录存入redis
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean insertDataToRedisList(List<?> mapList, QdDeviceEntity deviceEntity, int type) {
        try {
            String key = RedisKeys.getHistoryKey(deviceEntity.getSerialNumber(), type);
            long nowTime = System.currentTimeMillis();
            // 控制前端相隔时间间隔最少60秒
            Object o = redisUtils.lGetIndex(key, -1);
            JSONObject json = JSON.parseObject((String) o);
            if (null != json) {
                Object lastTime = json.get("timestamp");
                if (lastTime != null) {
                    // Example: last timestamp 1,000,000 and now 1,050,000 gives 990,000 <
                    // 1,000,000, so the write is rejected; at now 1,060,000 the difference equals
                    // 1,000,000, which is not smaller, so the write goes ahead.
                    if (nowTime - SAVE_TIME < (Long) lastTime) {
                        return false;
                    }
                }
            }
            // Only one entry is popped per call, from the left, before the new one is added, which
            // keeps the list length around 30.
            if (redisUtils.lGetListSize(key) >= 30) {
                redisUtils.lLeftPop(key);
            }
            // The round trip through a JSON string turns the entity objects into plain JSON
            // objects whose field names (acNo, pno, elec, cella, type) are the keys getHistoryData
            // reads later.
            JSONArray list = JSONArray.parseArray(JSON.toJSONString(mapList));
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("timestamp", nowTime);
            //向数据库添加历史数据
            insertHistoryData(mapList, deviceEntity, type);
            return redisUtils.lSet(key, data.toJSONString());
        } catch (Exception e) {
            log.error("历史记录添加失败！" + e.getMessage());
            return false;
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertHistoryData(List<?> saveList, QdDeviceEntity deviceEntity, int type) {
        // Only minutes 0 to 2 of hour 12 in server local time qualify; at any other time the call
        // does nothing.
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) == 12 && calendar.get(Calendar.MINUTE) <= 2) {
            // The key holds no type, so one flag covers both loop types of the device during the
            // window.
            String redisKey = "chart:"
                    + deviceEntity.getSerialNumber()
                    + ":"
                    + deviceEntity.getSerialNumber();
            // 避免重复插入，2分钟内只插入一次
            if (redisUtils.hasKey(redisKey + "_day")) {
                return;
            }
            // A single Date is shared, so every row in the batch carries the same time.
            Date now = new Date();
            List<QdEcHistoryEntity> list = new ArrayList<>();
            for (Object o : saveList) {
                QdEcHistoryEntity q = new QdEcHistoryEntity();
                // For a type other than 1 or 2 the element is not read: pno stays null and
                // electric and voltage stay empty strings. Type 1 expects QdDeviceAcEntity
                // elements and type 2 QdDeviceOutEntity, otherwise the cast throws.
                Integer pno = null;
                String electric = "";
                String voltage = "";
                if (type == 1) {
                    QdDeviceAcEntity qdDeviceAcEntity =
                            (QdDeviceAcEntity) o;
                    pno = qdDeviceAcEntity.getAcNo();
                    electric = qdDeviceAcEntity.getElec();
                    voltage = qdDeviceAcEntity.getCella();
                } else if (type == 2) {
                    QdDeviceOutEntity qdDeviceOutEntity =
                            (QdDeviceOutEntity) o;
                    pno = qdDeviceOutEntity.getPno();
                    electric = qdDeviceOutEntity.getElec();
                    voltage = qdDeviceOutEntity.getCella();
                }
                q.setDeviceId(deviceEntity.getDeviceId());
                q.setSerialNumber(deviceEntity.getSerialNumber());
                q.setType(type);
                q.setPno(pno);
                q.setElectric(electric);
                q.setVoltage(voltage);
                q.setNowTimestamp(now.getTime());
                q.setNowTime(now);
                list.add(q);
            }
            this.insertBatch(list);
            // The flag is written only after the batch insert returns and expires after 120
            // seconds, long enough to outlast the window for a write made at its start.
            redisUtils.set(redisKey + "_day",
                    "ok", 60 * 2);
        }
    }

    /**
     * 封装电流折线图数据
     */
    @Override
    public JSONObject getHistoryData(Long deviceId, int type) {
        JSONObject result = new JSONObject();
        try {
            // A missing device makes getSerialNumber throw a NullPointerException, which the catch
            // below turns into an empty result.
            QdDeviceEntity qdDeviceEntity =
                    this.qdDeviceDao.selectById(deviceId);
            List<Object> data =
                    redisUtils.lGet(RedisKeys.getHistoryKey(qdDeviceEntity.getSerialNumber(), type),
                            0, -1);
            // An empty history returns null, while errors return an empty JSONObject; callers see
            // two different "no data" values.
            if (data.isEmpty()) {
                return null;
            }
            List<String> pnoList = new LinkedList<>();
            List<String> dateList = new LinkedList<>();
            JSONObject elecList = new JSONObject();
            JSONObject cellList = new JSONObject();
            Map<String, String> pnoJson = new HashMap<>();
            // Loop names come only from the snapshot at index 0; the other snapshots supply
            // values.
            JSONArray list =
                    JSON.parseObject(data.get(0).toString()).getJSONArray("list");
            // Type 1 snapshots hold loop numbers under acNo, type 2 under pno, and type 3 under
            // no.
            String noKey = type == 1 ? "acNo" : (type == 2 ? "pno" : "no");
            if (type == 1) {
                for (int i = 0; i < list.size(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // 根据type字段确定回路名称
                    int mode = item.getIntValue("type");
                    String key = item.getString(noKey);
                    String name = "";
                    if (mode == 0) {
                        name = I18nUtil.getMessage("device.overview.16");
                    } else if (mode == 1) {
                        name = I18nUtil.getMessage("device.overview.18");
                    } else {
                        name = I18nUtil.getMessage("device.overview.17");
                    }
                    pnoList.add(name + key);
                    pnoJson.put(key, name + key);
                }
            } else if (type == 2) {
                // Loop numbers up to acOutCount get label 16 and higher ones label 17; for
                // example, with acOutCount 4, pno 5 gets label 17.
                Integer acOutCount = qdDeviceEntity.getAcOutCount();
                for (int i = 0; i < list.size(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // 根据pno确定回路名称
                    int key = item.getIntValue("pno");
                    String name = "";
                    if (acOutCount.intValue() >= key) {
                        name = I18nUtil.getMessage("device.overview.16");
                        pnoList.add(name + key);
                        pnoJson.put(String.valueOf(key), name + key);
                    } else {
                        name = I18nUtil.getMessage("device.overview.17");
                        pnoList.add(name + key);
                        pnoJson.put(String.valueOf(key), name + key);
                    }
                }
            } else if (type == 3) {
                // Type 3 uses the raw loop numbers as names and adds nothing to pnoJson.
                for (int i = 0; i < list.size(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    pnoList.add(item.getString(noKey));
                }
            } else {
                return null;
            }
            // Each snapshot adds one date label (MM-dd HH:mm:ss) and appends each loop's elec and
            // cella to the arrays under that loop's name. Position k in every series therefore
            // lines up with dateList[k] as long as each snapshot lists every loop.
            data.forEach((e) -> {
                JSONObject json =
                        JSON.parseObject(e.toString());
                dateList.add(DateUtils.format(new Date(json.getLong("timestamp")), "MM-dd HH:mm:ss"));
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String pno = item.getString(noKey);
                    String elec = item.getString("elec");
                    String cell = item.getString("cella");
                    if (elecList.containsKey(pnoJson.get(pno))) {
                        JSONArray jsonArray = elecList.getJSONArray(pnoJson.get(pno));
                        jsonArray.add(elec);
                    } else {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.add(elec);
                        elecList.put(pnoJson.get(pno), jsonArray);
                    }
                    if (cellList.containsKey(pnoJson.get(pno))) {
                        JSONArray jsonArray = cellList.getJSONArray(pnoJson.get(pno));
                        jsonArray.add(cell);
                    } else {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.add(cell);
                        cellList.put(pnoJson.get(pno), jsonArray);
                    }
                }
            });
            result.put("pnoList", pnoList);
            result.put("dateList", dateList);
            result.put("elecList", getChartArray(pnoList, elecList));
            result.put("cellList", getChartArray(pnoList, cellList));
        } catch (NullPointerException e) {
            return result;
        } catch (Exception e) {
            log.error("获取数据失败！" + e.getMessage());
            return result;
        }
        return result;
    }

    /**
     * Builds one {name, type: "line", data} series per entry of no, in that order, skipping names
     * with no values in list.
     */
    private JSONArray getChartArray(List<String> no, JSONObject list) {
        JSONArray result = new JSONArray();
        no.forEach((e) -> {
            if (list.containsKey(e)) {
                JSONObject item = new JSONObject();
                item.put("name", e);
                item.put("type", "line");
                item.put("data", list.getJSONArray(e));
                result.add(item);
            }
        });
        return result;
    }

    /**
     * 查询历史文件
     *
     * @param timeString 时间列表
     * @param deviceNo   设备号
     * @return {@link JSONObject}
     */
    @Override
    public JSONObject selectDeviceLogList(List<String> timeString, String deviceNo, String type) {
        // The base folder is the working directory with "%20" turned into spaces plus
        // TxtLogger2.dirName; only subfolders whose names equal a requested time string are read.
        String deviceLogUrl = System.getProperty("user.dir").replace("%20", " ") + TxtLogger2.dirName;
        File folder = new File(deviceLogUrl);
        List<String> list = new ArrayList<>();
        if (folder.exists()) {
            File[] files = folder.listFiles();
            // The outer loop runs over folder entries, so records come in listFiles order, not in
            // timeString order.
            for (File file : files) {
                for (String time : timeString) {
                    if (file.getName().equals(time)) {
                        list.addAll(getFileByDeviceNo(file, deviceNo, type));
                    }
                }
            }
        }
        JSONObject result = new JSONObject();
        List<String> noList = new LinkedList<>();
        List<String> dateList = new LinkedList<>();
        JSONObject elecList = new JSONObject();
        JSONObject cellList = new JSONObject();
        QdDeviceEntity device = qdDeviceDao.selectByMacNo(deviceNo);
        if (!CollectionUtil.isEmpty(list)) {
            for (String hTxt : list) {
                // Each record is split on four spaces: field 0 is the date label, field 1 the
                // type, field 2 the loop count n, and fields 3 to 2+n are "number,cell,elec". For
                // example, "t    2    1    1,220,5" adds 220 to the cell series and 5 to the elec
                // series for loop 1.
                String[] txt = hTxt.split("    ");
                dateList.add(txt[0]);
                int noCount = new Integer(txt[2]);
                Integer acOutCount = device.getAcOutCount();
                Integer acInCount = device.getAcInCount();
                for (int i = 1; i <= noCount; i++) {
                    String[] no = txt[2 + i].split(",");
                    String name = "";
                    // The label is chosen by loop position i, not by the number in no[0]. For type
                    // "2", positions above acOutCount get label 17; for any other type, positions
                    // up to acInCount get label 16 and the rest label 18.
                    if ("2".equals(type)) {// 输出回路
                        if (i > acOutCount) {
                            name = I18nUtil.getMessage("device.overview.17");
                        } else {
                            name = I18nUtil.getMessage("device.overview.16");
                        }
                    } else {
                        if (acInCount >= i) {
                            name = I18nUtil.getMessage("device.overview.16");
                        } else {
                            name = I18nUtil.getMessage("device.overview.18");
                        }
                    }
                    if (cellList.containsKey(name + no[0])) {
                        JSONArray jsonArray = cellList.getJSONArray(name + no[0]);
                        jsonArray.add(no[1]);
                    } else {
                        JSONArray leList = new JSONArray();
                        leList.add(no[1]);
                        cellList.put(name + no[0], leList);
                    }
                    if (elecList.containsKey(name + no[0])) {
                        JSONArray jsonArray = elecList.getJSONArray(name + no[0]);
                        jsonArray.add(no[2]);
                    } else {
                        // Names enter noList only when they are first seen in elecList, so each
                        // name appears once, in first-seen order.
                        List<String> leList = new ArrayList<>();
                        leList.add(no[2]);
                        elecList.put(name + no[0], leList);
                        noList.add(name + no[0]);
                    }
                }
            }
        }

        result.put("pnoList", noList);
        result.put("dateList", dateList);
        result.put("elecList", getChartArray(noList, elecList));
        result.put("cellList", getChartArray(noList, cellList));
        return result;
    }

    /**
     * 根据设备号查询记录
     *
     * @param folder   文件夹
     * @param deviceNo 设备号
     * @param type     类型
     * @return {@link List}<{@link String}>
     */
    public List<String> getFileByDeviceNo(File folder, String deviceNo, String type) {
        File[] files = folder.listFiles();
        List<String> list = new ArrayList<>();
        for (File file : files) {
            // Only a file named exactly deviceNo + ".log" is read.
            if (file.getName().equals(deviceNo + ".log")) {
                list.addAll(getFileTxt(file, type));
            }
        }
        return list;
    }

    /**
     * 获取log 历史记录
     *
     * @param file 文件
     * @param type type
     * @return {@link List}<{@link String}>
     */
    public List<String> getFileTxt(File file, String type) {
        //  获取通道
        try (FileInputStream input = new FileInputStream(file.getPath());
             FileChannel channel = input.getChannel()) {
            // Reads 38 KiB at a time; a line cut at a chunk boundary is kept in str and joined to
            // the front of the next chunk.
            ByteBuffer buffer = ByteBuffer.allocate(38 * 1024);
            String str = "";
            List<String> list = new ArrayList<>();
            while (true) {
                // 从通道中读取数据到Buffer中
                int len = channel.read(buffer);
                // At end of file the leftover fragment is the last line, kept if its second field
                // equals type.
                if (len == -1) {
                    // 最后一行留在str中等待拼接，读完时补上
                    if (!str.isEmpty() && type.equals(str.split("    ")[1])) {
                        list.add(str);
                    }
                    break;
                }
                // 切换Buffer为读模式
                buffer.flip();
                // 只取limit以内的字节，避免末尾出现空字节
                String bufferStr = new String(buffer.array(), 0, buffer.limit());
                // 上一次截取后剩余的字符串加上这次读取的字符串
                bufferStr = str + bufferStr;
                // 按换行符截取返回字符串数组
                String[] strings = bufferStr.split(TxtLogger2.enterString);

                // 会出现只有一行数据的情况，特殊处理；否则最后一段可能不是完整的一行，留到下一次循环拼接
                if (bufferStr.indexOf(TxtLogger2.enterString) > -1 && strings.length < 2) {
                    str = "";
                    for (String s : strings) {
                        String[] hTxt = s.split("    ");
                        if (type.equals(hTxt[1])) {
                            list.add(s);
                        }
                    }
                } else {
                    // 获取最后一个数组元素放入下一次循环相加
                    str = strings[strings.length - 1];
                    // 获取有效数组元素
                    strings = Arrays.copyOf(strings, strings.length - 1);

                    for (String s : strings) {
                        String[] hTxt = s.split("    ");
                        // 过滤type
                        if (type.equals(hTxt[1])) {
                            list.add(s);
                        }
                    }
                }
                // 清空缓冲区以便下次读取
                buffer.clear();
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException the stack trace is printed and an empty list is returned.
        return new ArrayList<>();
    }

}
