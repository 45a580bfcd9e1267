/*
 * REST endpoints under /ec serve device voltage and current history for charts, reports and Excel
 * export. The live chart endpoints read Redis keys built as "chart:" + serial + ":" + serial + "_"
 * + type + "_" + port + "_" + time. queryTime and queryRedisData both pass the number of keys
 * found for port 1 to gen, so the X-axis labels and each Y series are built from the same time
 * slots. queryLegend lists port numbers from the output or AC port tables. The report endpoints
 * read stored history and log files through the services, and export writes database rows to an
 * Excel download.
 */
package com.jl.modules.sys.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.jl.common.utils.DateUtils;
import com.jl.common.utils.ExportExcelUtils;
import com.jl.common.utils.I18nUtil;
import com.jl.common.utils.R;
import com.jl.common.utils.RedisUtils;
import com.jl.modules.job.task.TxtLogger2;
import com.jl.modules.log.annotation.Log;
import com.jl.modules.log.enums.LogActionType;
import com.jl.modules.log.enums.LogModuleType;
import com.jl.modules.log.enums.LogTitleType;
import com.jl.modules.sys.entity.QdDeviceAcEntity;
import com.jl.modules.sys.entity.QdDeviceEntity;
import com.jl.modules.sys.entity.QdDeviceIpEntity;
import com.jl.modules.sys.entity.QdDeviceOutEntity;
import com.jl.modules.sys.entity.QdEcHistoryEntity;
import com.jl.modules.sys.service.QdDeviceAcService;
import com.jl.modules.sys.service.QdDeviceIpService;
import com.jl.modules.sys.service.QdDeviceOutService;
import com.jl.modules.sys.service.QdDeviceService;
import com.jl.modules.sys.service.QdEcHistoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电压历史表
 *
 */
@Api(tags = "电压历史数据接口")
@RestController
@RequestMapping("/ec")
@RequiredArgsConstructor
public class QdEcHistoryController {

    private static final Logger log = LoggerFactory.getLogger(QdEcHistoryController.class);

    /**
     * Backs the database history queries: chart data, report logs, energy port lists and the
     * export rows.
     */
    private final QdEcHistoryService qdEcHistoryService;

    /**
     * Holds the per-minute chart samples that queryTime and queryRedisData read by key.
     */
    private final RedisUtils redisUtils;

    private final QdDeviceService qdDeviceService;
    private final QdDeviceOutService qdDeviceOutService;
    private final QdDeviceAcService qdDeviceAcService;

    private final QdDeviceIpService qdDeviceIpService;

    @ApiOperation(value = "查询设备历史数据", notes = "根据设备号和类型查询设备历史数据（30条最近折线图数据 1、输入 2、输出 3、重合闸）")
    @GetMapping("/getHistoryData/{deviceId}/{type}")
    public R getHistoryData(@PathVariable("deviceId") Long deviceId, @PathVariable("type") int type) {

        // The service builds the whole chart payload, so type is passed on unchanged (1 input, 2
        // output, 3 reclosing as the API notes say).
        JSONObject result = qdEcHistoryService.getHistoryData(deviceId, type);

        return R.ok().put("data", result);
    }

    @ApiOperation(value = "报表查询电压电流", notes = "报表查询电压电流历史记录")
    @PostMapping("/getHistoryTxtData")
    public R getHistoryTxtData(@RequestBody Map<String, Object> params) {

        // The unchecked cast expects "dayTimes" to be a JSON array of strings; other shapes fail
        // only when the list is used.
        List<String> days = (List<String>) params.get("dayTimes");
        // Concatenating with "" turns a missing key into the text "null" instead of a null
        // reference.
        String deviceNo = params.get("deviceNo") + "";
        String type = params.get("type") + "";

        JSONObject jsonObject = qdEcHistoryService.selectDeviceLogList(days, deviceNo, type);

        List<QdDeviceIpEntity> qdDeviceIpEntities = qdDeviceIpService.selectList(new EntityWrapper<QdDeviceIpEntity>()
                .eq("serial_number", deviceNo)
        );

        // The "ip" key is always present, holding an empty entity when no row matches the serial
        // number, so the client need not check for it.
        if (qdDeviceIpEntities.isEmpty()) {
            jsonObject.put("ip", new QdDeviceIpEntity());
        } else {
            jsonObject.put("ip", qdDeviceIpEntities.get(0));
        }

        return R.ok().put("data", jsonObject);
    }

    @ApiOperation(value = "报表电压电流 时间选择器", notes = "报表电压电流 时间选择器")
    @GetMapping("/getDayTimeFile")
    public R getDayTimeFile() {
        // The log folder sits under the working directory; "%20" is turned back into a space so
        // paths with spaces resolve.
        String deviceLogUrl = System.getProperty("user.dir").replace("%20", " ") + TxtLogger2.dirName;

        File folder = new File(deviceLogUrl);
        List<Map<String, Object>> list = new ArrayList<>();

        // A missing folder yields an empty list rather than an error.
        if (folder.exists()) {
            File[] files = folder.listFiles();

            for (File file : files) {
                Map<String, Object> map = new HashMap<>();

                // Each entry's file name serves as both the label and the value of a selector
                // option.
                map.put("name", file.getName());
                map.put("value", file.getName());

                list.add(map);
            }
        }

        return R.ok().put("list", list);
    }

    @ApiOperation(value = "查询端口", notes = "查询端口（折线图）")
    @GetMapping("/queryLegend/{deviceId}/{type}")
    public R queryLegend(@PathVariable("deviceId") Long deviceId, @PathVariable("type") int type) {

        List<String> strings = new ArrayList<>();

        // Type 2 lists output port numbers (pno); every other type, including 3, lists AC port
        // numbers.
        if (type == 2) {
            List<QdDeviceOutEntity> list = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>()
                    .eq("device_id", deviceId)
            );
            list.forEach(e -> strings.add(String.valueOf(e.getPno())));
        } else {
            List<QdDeviceAcEntity> list = qdDeviceAcService.selectList(new EntityWrapper<QdDeviceAcEntity>()
                    .eq("device_id", deviceId)
            );
            list.forEach(e -> strings.add(String.valueOf(e.getAcNo())));
        }

        return R.ok().put("data", strings);
    }

    @ApiOperation(value = "查询时间", notes = "查询时间（折线图X轴）")
    @GetMapping("/queryTime/{deviceId}/{type}")
    public R queryTime(@PathVariable("deviceId") Long deviceId, @PathVariable("type") int type) {

        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);

        // Reclosing (3) shares the input (1) Redis keys, matching the mapping in queryRedisData so
        // both endpoints count the same keys.
        if (type == 3) {
            type = 1;
        }

        Set<String> keys = redisUtils.keys("chart:" + qdDeviceEntity.getSerialNumber() + ":" +
                qdDeviceEntity.getSerialNumber() + "_" + type + "_1");

        // The number of labels equals the port-1 key count, with one label when there are none.
        List<String> strings = Arrays.asList(gen(keys.size()));

        return R.ok().put("data", strings);
    }

    @ApiOperation(value = "查询电压折线图", notes = "查询电压折线图（折线图Y轴）")
    @GetMapping("/queryRedisData/{deviceId}/{type}")
    public R queryRedisData(@PathVariable("deviceId") Long deviceId, @PathVariable("type") int type) {

        boolean flag = false;

        // flag remembers the reclosing request after type is rewritten, so values can later be
        // converted to power instead of shown raw.
        if (type == 3) {
            type = 1;

            flag = true;
        }

        QdDeviceEntity qdDeviceEntity = qdDeviceService.selectById(deviceId);

        Set<String> keys = redisUtils.keys("chart:" + qdDeviceEntity.getSerialNumber() + ":" +
                qdDeviceEntity.getSerialNumber() + "_" + type + "_1");

        // An empty result returns an error message instead of empty series.
        if (keys.isEmpty()) {
            return R.error(I18nUtil.getMessage("data.is.empty.30"));
        }

        String[] strings = gen(keys.size());

        int size = 0;

        // One series is built per port, counted from the same table queryLegend uses, so series
        // names 1..size line up with the legend order.
        if(type == 2){
            size = qdDeviceOutService.selectList(new EntityWrapper<QdDeviceOutEntity>()
                    .eq("device_id", deviceId)).size();
        }else {
            size = qdDeviceAcService.selectList(new EntityWrapper<QdDeviceAcEntity>()
                    .eq("device_id", deviceId)).size();
        }

        JSONArray jsonArray = new JSONArray();

        for (int j = 1; j <= size; j++) {

            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();

            json.put("name", j);
            json.put("type", "line");

            for (int i = 0; i < keys.size(); i++) {

                // The key suffix is the gen label with ":" removed, e.g. "9:58" becomes "958" and
                // "10:0" becomes "100".
                if (redisUtils.hasKey("chart:" + qdDeviceEntity.getSerialNumber() + ":" +
                        qdDeviceEntity.getSerialNumber() + "_" + type + "_" + j + "_" + strings[i].replace(":", ""))) {

                    String s = redisUtils.get("chart:" + qdDeviceEntity.getSerialNumber() + ":" +
                            qdDeviceEntity.getSerialNumber() + "_" + type + "_" + j + "_" + strings[i].replace(":", ""));

                    if (flag) {
                        // The stored value is a comma-separated pair; the first field is the
                        // multiplier and the second the displayed reading.
                        double a = Double.parseDouble((s.split(",")[0]));


                        // Readings below 1000 are replaced by 800, e.g. "500,5" gives 800 * 5 /
                        // 1000 = "4.00" while "1200,5" gives "6.00".
                        if (a < 1000) {
                            a = 800;
                        }

                        array.add(String.format("%.2f", a * Double.parseDouble((s.split(",")[1])) / 1000));
                    } else {
                        array.add((s.split(",")[1]));
                    }

                } else {

                    // A missing slot repeats the previous value only once the series has two or
                    // more points; earlier gaps add nothing, so the series can be shorter than the
                    // labels and get(i - 1) can point past its end, which the empty catch absorbs
                    // by skipping that slot.
                    try {
                        if (array.size() > 1) {
                            array.add(array.get(i - 1));
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                }

            }

            json.put("data", array);
            jsonArray.add(json);
        }

        // The series are returned as a JSON string, not as nested objects.
        return R.ok().put("data", jsonArray.toJSONString());
    }

    @ApiOperation(value = "查询能耗曲线", notes = "查询能耗曲线（折线图Y轴）")
    @GetMapping("/queryEnergy/{deviceId}/{type}")
    public R queryEnergy(@PathVariable("deviceId") Long deviceId, @PathVariable("type") int type) {

        // One line series is produced for each port number the service returns for this device and
        // type.
        List<String> pno = qdEcHistoryService.queryPno(deviceId, type);

        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < pno.size(); i++) {

            String no = pno.get(i);

            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();

            List<QdEcHistoryEntity> list = qdEcHistoryService.selectList(new EntityWrapper<QdEcHistoryEntity>()
                    .eq("device_id", deviceId)
                    .eq("type",  type)
                    .eq("pno", no)
                    .orderBy("now_time")
            );

            json.put("name",  no);
            json.put("type", "line");

            // Each point is voltage times current / 1000 with two decimals, e.g. 220 and 500 give
            // "110.00", in now_time order.
            list.forEach(e -> array.add(String.format("%.2f",
                    Double.parseDouble(e.getVoltage()) * (Double.parseDouble(e.getElectric()) / 1000))));

            json.put("data", array);
            jsonArray.add(json);
        }

        return R.ok().put("data", jsonArray.toJSONString());
    }

    /**
     * Builds size "H:m" minute labels without zero padding, starting one minute after now minus
     * size minutes, or after now minus 30 minutes when size is 30 or more. With now 10:00 and size
     * 3 the start is 9:57, giving "9:58", "9:59", "10:0".
     */
    public static String[] gen(int size) {

        long l;
        if (size < 30) {
            l = System.currentTimeMillis() - (60 * 1000 * size);
        } else {
            l = System.currentTimeMillis() - (1800 * 1000);
        }

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(l);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        int min = calendar.get(Calendar.MINUTE);

        String[] array = new String[size == 0 ? 1 : size];

        // When size is 0, this loop still runs once, for one label.
        for (int i = 0; i < (size == 0 ? 1 : size); i++) {

            // A minute rollover sets the label to the next full hour. Past 23:59 the label wraps
            // to "0:0", and later labels continue from midnight.
            if ((min + 1) >= 60) {

                if (hour == 23) {
                    min = 0;
                    hour = 0;

                    array[i] = "0:0";
                } else {
                    min = 0;
                    hour++;

                    array[i] = hour + ":" + "0";
                }

            } else {
                min++;

                array[i] = hour + ":" + min;
            }
        }

        return array;
    }

    @Log(moduleType = LogModuleType.DEVICE, title = LogTitleType.DEVICE_VOLTAGE_HISTORY, actionType = LogActionType.EXPORT)
    @ApiOperation(value = "下载历史记录", notes = "下载历史记录")
    @GetMapping("/export/{deviceId}")
    public void export(@PathVariable("deviceId") Long deviceId, HttpServletResponse response) throws Exception {
        // String.valueOf never returns a blank string, so the device_id filter is always applied;
        // rows come out grouped by type, then by port.
        List<QdEcHistoryEntity> list = qdEcHistoryService.selectList(new EntityWrapper<QdEcHistoryEntity>()
                .eq(StringUtils.isNotBlank(String.valueOf(deviceId)), "device_id", deviceId)
                .orderBy("type")
                .orderBy("pno")
        );

        // peek fills dateStr on the same entities so the "dateStr" export column has formatted
        // text.
        List<QdEcHistoryEntity> collect = list.stream().peek(e -> e.setDateStr(DateUtils.format(e.getNowTime(), "yyyy-MM-dd HH:mm:ss"))).collect(Collectors.toList());

        // headers and fields are matched by position, so both arrays must keep the same order and
        // length.
        String[] headers = {"SN", I18nUtil.getMessage("port.number"), I18nUtil.getMessage("voltage"), I18nUtil.getMessage("record.time")};
        String[] fields = {"serialNumber", "pno", "voltage", "dateStr"};

        ExportExcelUtils.export(response, collect,
                I18nUtil.getMessage("historical.voltage.data") + DateUtils.format(new Date(), "yyyyMMddHHmmss"),
                headers,
                fields);
    }
}
